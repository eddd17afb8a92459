/*
 * Wraps the inflated dialog_layout view tree, whose root must be a CardView, and exposes its two
 * buttons, icon, message and title as typed fields. Callers get an instance from inflate, which
 * inflates the layout and hands the root to bind, or from bind directly on a tree that is already
 * inflated. bind resolves each child by resource id in a fixed order and fails on the first one it
 * cannot find, so every field is set once the constructor runs.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDialogNegative;

  @NonNull
  public final Button btnDialogPositive;

  /**
   * Holds the same CardView as rootView, because bind passes the cast root for both rather than
   * looking up a child.
   */
  @NonNull
  public final CardView cvDialogContainer;

  @NonNull
  public final AppCompatImageView dialogIcon;

  @NonNull
  public final AppCompatTextView dialogMsg;

  @NonNull
  public final AppCompatTextView dialogTitle;

  private DialogLayoutBinding(@NonNull CardView rootView, @NonNull Button btnDialogNegative,
      @NonNull Button btnDialogPositive, @NonNull CardView cvDialogContainer,
      @NonNull AppCompatImageView dialogIcon, @NonNull AppCompatTextView dialogMsg,
      @NonNull AppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.btnDialogNegative = btnDialogNegative;
    this.btnDialogPositive = btnDialogPositive;
    this.cvDialogContainer = cvDialogContainer;
    this.dialogIcon = dialogIcon;
    this.dialogMsg = dialogMsg;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached;
    // the caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so the returned root is the
    // layout's own CardView and not the parent; addView below then attaches it.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view. For example, if btn_dialog_positive and dialog_title are both absent, the error names
    // btn_dialog_positive.
    missingId: {
      id = R.id.btn_dialog_negative;
      Button btnDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNegative == null) {
        break missingId;
      }

      id = R.id.btn_dialog_positive;
      Button btnDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPositive == null) {
        break missingId;
      }

      // The root itself becomes the container field; the cast throws ClassCastException if the
      // layout root is not a CardView.
      CardView rootCardView = (CardView) rootView;

      id = R.id.dialog_icon;
      AppCompatImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      AppCompatTextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogLayoutBinding((CardView) rootView, btnDialogNegative, btnDialogPositive,
          rootCardView, dialogIcon, dialogMsg, dialogTitle);
    }
    // Turns the numeric id into its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
