/*
 * Binds the photo container layout: a RelativeLayout root with an icon image, a selected-photo
 * image and an inner add-photo RelativeLayout. inflate creates the layout and hands its root to
 * bind. bind finds the three children by id in that order and returns a holder, or throws naming
 * the first one missing.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ViewPhotoContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPhotoIcon;

  @NonNull
  public final AppCompatImageView ivSelectedPhoto;

  /**
   * Found by id beneath the root, so it is a different RelativeLayout from rootView.
   */
  @NonNull
  public final RelativeLayout rlAddPhoto;

  private ViewPhotoContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPhotoIcon, @NonNull AppCompatImageView ivSelectedPhoto,
      @NonNull RelativeLayout rlAddPhoto) {
    this.rootView = rootView;
    this.ivPhotoIcon = ivPhotoIcon;
    this.ivSelectedPhoto = ivSelectedPhoto;
    this.rlAddPhoto = rlAddPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a RelativeLayout. The cast runs only after all three lookups succeed, so a
   * missing child is reported before a wrong root type.
   */
  @NonNull
  public static ViewPhotoContainerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.iv_photo_icon;
      AppCompatImageView ivPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected_photo;
      AppCompatImageView ivSelectedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPhoto == null) {
        break missingId;
      }

      id = R.id.rl_add_photo;
      RelativeLayout rlAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPhoto == null) {
        break missingId;
      }

      return new ViewPhotoContainerBinding((RelativeLayout) rootView, ivPhotoIcon, ivSelectedPhoto,
          rlAddPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPhotoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The root is added after inflation so that bind
   * receives it rather than parent.
   */
  @NonNull
  public static ViewPhotoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_photo_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
