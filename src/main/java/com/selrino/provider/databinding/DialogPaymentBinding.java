/*
 * Binds the dialog_payment layout, rooted at a ScrollView, and exposes only the wallet button and
 * the dismiss image. inflate produces the tree and calls bind, which requires both views and
 * otherwise throws with the missing id's resource name.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class DialogPaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOpenWallet;

  @NonNull
  public final AppCompatImageView ivDismiss;

  private DialogPaymentBinding(@NonNull ScrollView rootView, @NonNull Button btnOpenWallet,
      @NonNull AppCompatImageView ivDismiss) {
    this.rootView = rootView;
    this.btnOpenWallet = btnOpenWallet;
    this.ivDismiss = ivDismiss;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    int id;
    // btnOpenWallet is checked first, so if both views are absent the error names btnOpenWallet.
    missingId: {
      id = R.id.btnOpenWallet;
      Button btnOpenWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenWallet == null) {
        break missingId;
      }

      id = R.id.ivDismiss;
      AppCompatImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException.
      return new DialogPaymentBinding((ScrollView) rootView, btnOpenWallet, ivDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name of whichever id broke out of the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
