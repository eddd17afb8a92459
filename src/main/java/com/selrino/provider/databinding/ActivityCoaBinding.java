package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

/**
 * Typed references to the views of activity_coa, rooted at a LinearLayout. The toolbar and the
 * photo area are included layouts with bindings of their own.
 */
public final class ActivityCoaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ViewPhotoContainerBinding viewPhotoContainer;

  private ActivityCoaBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull LayoutToolbarBinding toolbar,
      @NonNull ViewPhotoContainerBinding viewPhotoContainer) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.toolbar = toolbar;
    this.viewPhotoContainer = viewPhotoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent only supplies layout params; attaching, when
    // asked for, happens below.
    View root = inflater.inflate(R.layout.activity_coa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoaBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so a break reports the first missing view.
    int id;
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.view_photo_container;
      View viewPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPhotoContainer == null) {
        break missingId;
      }
      ViewPhotoContainerBinding binding_viewPhotoContainer = ViewPhotoContainerBinding.bind(viewPhotoContainer);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCoaBinding((LinearLayout) rootView, btnSend, binding_toolbar,
          binding_viewPhotoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
