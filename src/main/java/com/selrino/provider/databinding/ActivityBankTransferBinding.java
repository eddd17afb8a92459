/*
 * View binding for the activity_bank_transfer layout, built like the other bindings. inflate
 * creates the tree, bind resolves each required child by id in declaration order and nests the
 * toolbar in a LayoutToolbarBinding, and the private constructor stores every reference. Unlike
 * the other fields, llPhotoContainer is not looked up: it is the root view itself, so it and
 * getRoot return the same object. A missing child makes bind throw a NullPointerException naming
 * its resource.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ActivityBankTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUploadPhoto;

  @NonNull
  public final AppCompatImageView imgCameraIcon;

  @NonNull
  public final AppCompatImageView ivAddPhoto;

  @NonNull
  public final AppCompatImageView ivLastReceipt;

  @NonNull
  public final RelativeLayout ivRajhiLogo;

  @NonNull
  public final AppCompatImageView ivSelectedPhoto;

  /**
   * Holds the same RelativeLayout as rootView, not a separate child, because bind assigns the root
   * to it.
   */
  @NonNull
  public final RelativeLayout llPhotoContainer;

  @NonNull
  public final RelativeLayout rlAddImageHint;

  @NonNull
  public final RelativeLayout rlLastReceipt;

  @NonNull
  public final RelativeLayout rlRajhiAccountInfo;

  @NonNull
  public final RelativeLayout rlSelectImage;

  @NonNull
  public final RelativeLayout rlUploadReceipt;

  /**
   * Wraps the toolbar subtree; its inner views are reached through this nested binding's own
   * fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvAttachReceipt;

  @NonNull
  public final AppCompatTextView tvLastReceipt;

  @NonNull
  public final AppCompatTextView tvLastReceiptDate;

  @NonNull
  public final AppCompatTextView tvRajhiAccount;

  @NonNull
  public final AppCompatTextView tvToSendTransfer;

  /**
   * Private, so instances come only from bind, which has already checked that every looked-up
   * argument is non-null.
   */
  private ActivityBankTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUploadPhoto, @NonNull AppCompatImageView imgCameraIcon,
      @NonNull AppCompatImageView ivAddPhoto, @NonNull AppCompatImageView ivLastReceipt,
      @NonNull RelativeLayout ivRajhiLogo, @NonNull AppCompatImageView ivSelectedPhoto,
      @NonNull RelativeLayout llPhotoContainer, @NonNull RelativeLayout rlAddImageHint,
      @NonNull RelativeLayout rlLastReceipt, @NonNull RelativeLayout rlRajhiAccountInfo,
      @NonNull RelativeLayout rlSelectImage, @NonNull RelativeLayout rlUploadReceipt,
      @NonNull LayoutToolbarBinding toolbar, @NonNull AppCompatTextView tvAttachReceipt,
      @NonNull AppCompatTextView tvLastReceipt, @NonNull AppCompatTextView tvLastReceiptDate,
      @NonNull AppCompatTextView tvRajhiAccount, @NonNull AppCompatTextView tvToSendTransfer) {
    this.rootView = rootView;
    this.btnUploadPhoto = btnUploadPhoto;
    this.imgCameraIcon = imgCameraIcon;
    this.ivAddPhoto = ivAddPhoto;
    this.ivLastReceipt = ivLastReceipt;
    this.ivRajhiLogo = ivRajhiLogo;
    this.ivSelectedPhoto = ivSelectedPhoto;
    this.llPhotoContainer = llPhotoContainer;
    this.rlAddImageHint = rlAddImageHint;
    this.rlLastReceipt = rlLastReceipt;
    this.rlRajhiAccountInfo = rlRajhiAccountInfo;
    this.rlSelectImage = rlSelectImage;
    this.rlUploadReceipt = rlUploadReceipt;
    this.toolbar = toolbar;
    this.tvAttachReceipt = tvAttachReceipt;
    this.tvLastReceipt = tvLastReceipt;
    this.tvLastReceiptDate = tvLastReceiptDate;
    this.tvRajhiAccount = tvRajhiAccount;
    this.tvToSendTransfer = tvToSendTransfer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment; the caller places getRoot into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterwards so that root is always the layout's
    // own root view. If attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_bank_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankTransferBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view. Views
    // after that one are never searched.
    missingId: {
      id = R.id.btnUploadPhoto;
      Button btnUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadPhoto == null) {
        break missingId;
      }

      id = R.id.img_camera_icon;
      AppCompatImageView imgCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraIcon == null) {
        break missingId;
      }

      id = R.id.ivAddPhoto;
      AppCompatImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.ivLastReceipt;
      AppCompatImageView ivLastReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivLastReceipt == null) {
        break missingId;
      }

      id = R.id.ivRajhiLogo;
      RelativeLayout ivRajhiLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRajhiLogo == null) {
        break missingId;
      }

      id = R.id.ivSelectedPhoto;
      AppCompatImageView ivSelectedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPhoto == null) {
        break missingId;
      }

      // The root serves as the photo container, so no lookup or null check is needed and id is not
      // updated. A later failure still reports its own id.
      RelativeLayout llPhotoContainer = (RelativeLayout) rootView;

      id = R.id.rlAddImageHint;
      RelativeLayout rlAddImageHint = ViewBindings.findChildViewById(rootView, id);
      if (rlAddImageHint == null) {
        break missingId;
      }

      id = R.id.rlLastReceipt;
      RelativeLayout rlLastReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rlLastReceipt == null) {
        break missingId;
      }

      id = R.id.rlRajhiAccountInfo;
      RelativeLayout rlRajhiAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlRajhiAccountInfo == null) {
        break missingId;
      }

      id = R.id.rlSelectImage;
      RelativeLayout rlSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectImage == null) {
        break missingId;
      }

      id = R.id.rlUploadReceipt;
      RelativeLayout rlUploadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadReceipt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then handed to LayoutToolbarBinding.bind, which
      // resolves the toolbar's own children.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvAttachReceipt;
      AppCompatTextView tvAttachReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachReceipt == null) {
        break missingId;
      }

      id = R.id.tvLastReceipt;
      AppCompatTextView tvLastReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvLastReceipt == null) {
        break missingId;
      }

      id = R.id.tvLastReceiptDate;
      AppCompatTextView tvLastReceiptDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastReceiptDate == null) {
        break missingId;
      }

      id = R.id.tvRajhiAccount;
      AppCompatTextView tvRajhiAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRajhiAccount == null) {
        break missingId;
      }

      id = R.id.tvToSendTransfer;
      AppCompatTextView tvToSendTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvToSendTransfer == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a RelativeLayout. The same object is
      // passed twice, as rootView and as llPhotoContainer.
      return new ActivityBankTransferBinding((RelativeLayout) rootView, btnUploadPhoto,
          imgCameraIcon, ivAddPhoto, ivLastReceipt, ivRajhiLogo, ivSelectedPhoto, llPhotoContainer,
          rlAddImageHint, rlLastReceipt, rlRajhiAccountInfo, rlSelectImage, rlUploadReceipt,
          binding_toolbar, tvAttachReceipt, tvLastReceipt, tvLastReceiptDate, tvRajhiAccount,
          tvToSendTransfer);
    }
    // Reached only through a break. For example, if tvLastReceiptDate is absent, id still equals
    // R.id.tvLastReceiptDate and getResourceName turns it into the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
