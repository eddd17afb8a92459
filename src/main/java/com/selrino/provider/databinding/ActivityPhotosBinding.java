/*
 * Binds the photos screen layout. inflate builds R.layout.activity_photos and passes the root to
 * bind, which checks for the continue button, the RecyclerView and the toolbar, then builds the
 * instance. llRootView and getRoot both refer to the root view itself. A missing view ends bind
 * with a NullPointerException naming its id.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ActivityPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Same object as rootView. It is the layout's root rather than a child, so bind takes it from
   * the root, and it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RecyclerView rcvPhotos;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityPhotosBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull LinearLayout llRootView, @NonNull RecyclerView rcvPhotos,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.llRootView = llRootView;
    this.rcvPhotos = rcvPhotos;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Cast here, before rcvPhotos is searched, so a root that is not a LinearLayout throws
      // ClassCastException at this point even if later views are missing.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.rcvPhotos;
      RecyclerView rcvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rcvPhotos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new ActivityPhotosBinding((LinearLayout) rootView, btnContinue, llRootView, rcvPhotos,
          binding_toolbar);
    }
    // Example: with btnContinue present but no rcvPhotos, id holds R.id.rcvPhotos here, and the
    // message ends in that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
