package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

/**
 * Holds typed references to the views of R.layout.item_document, rooted at a LinearLayout. The
 * photo area is an included layout with its own binding.
 */
public final class ItemDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDismiss;

  @NonNull
  public final AppCompatTextView tvPhotoTitle;

  @NonNull
  public final ViewPhotoContainerBinding viewPhotoContainer;

  private ItemDocumentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivDismiss,
      @NonNull AppCompatTextView tvPhotoTitle,
      @NonNull ViewPhotoContainerBinding viewPhotoContainer) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.tvPhotoTitle = tvPhotoTitle;
    this.viewPhotoContainer = viewPhotoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent only supplies layout params; attaching, when
    // asked for, happens below.
    View root = inflater.inflate(R.layout.item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so a break reports the first missing view.
    int id;
    missingId: {
      id = R.id.ivDismiss;
      AppCompatImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.tvPhotoTitle;
      AppCompatTextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      id = R.id.view_photo_container;
      View viewPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPhotoContainer == null) {
        break missingId;
      }
      ViewPhotoContainerBinding binding_viewPhotoContainer = ViewPhotoContainerBinding.bind(viewPhotoContainer);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemDocumentBinding((LinearLayout) rootView, ivDismiss, tvPhotoTitle,
          binding_viewPhotoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
