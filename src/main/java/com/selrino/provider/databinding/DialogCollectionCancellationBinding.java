/*
 * Binds the collection-cancellation dialog layout, whose LinearLayout root holds a RadioGroup,
 * four RadioButtons and cancel and send buttons. inflate loads the layout and passes its root to
 * bind. bind looks up each required child by id and either throws with the name of the first
 * missing one or builds an instance with every field set. layNoResults is not looked up: it is the
 * root itself, so that field and getRoot return the same object.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class DialogCollectionCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final LinearLayout layNoResults;

  @NonNull
  public final RadioButton rbCustomer;

  @NonNull
  public final RadioButton rbLargeAmount;

  @NonNull
  public final RadioButton rbNegativeAmount;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioGroup rgReasons;

  /**
   * Only bind calls this, after every lookup has found its view.
   */
  private DialogCollectionCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSend, @NonNull LinearLayout layNoResults,
      @NonNull RadioButton rbCustomer, @NonNull RadioButton rbLargeAmount,
      @NonNull RadioButton rbNegativeAmount, @NonNull RadioButton rbOther,
      @NonNull RadioGroup rgReasons) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.layNoResults = layNoResults;
    this.rbCustomer = rbCustomer;
    this.rbLargeAmount = rbLargeAmount;
    this.rbNegativeAmount = rbNegativeAmount;
    this.rbOther = rbOther;
    this.rgReasons = rgReasons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectionCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and without layout params from a container; the caller attaches
    // it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectionCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so the method
    // always returns the layout's own root.
    View root = inflater.inflate(R.layout.dialog_collection_cancellation, parent, false);
    // Throws if attachToParent is true while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectionCancellationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and id tracks the current one, so the error names the first
    // absent view, starting with btnCancel.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // No lookup happens here, so this step never takes the missing-id exit; a root that is not a
      // LinearLayout throws ClassCastException here before the radio lookups run.
      LinearLayout layNoResults = (LinearLayout) rootView;

      id = R.id.rbCustomer;
      RadioButton rbCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rbCustomer == null) {
        break missingId;
      }

      id = R.id.rbLargeAmount;
      RadioButton rbLargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (rbLargeAmount == null) {
        break missingId;
      }

      id = R.id.rbNegativeAmount;
      RadioButton rbNegativeAmount = ViewBindings.findChildViewById(rootView, id);
      if (rbNegativeAmount == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rgReasons;
      RadioGroup rgReasons = ViewBindings.findChildViewById(rootView, id);
      if (rgReasons == null) {
        break missingId;
      }

      // Reached only when all six child lookups succeeded; the same root cast is repeated for the
      // rootView field.
      return new DialogCollectionCancellationBinding((LinearLayout) rootView, btnCancel, btnSend,
          layNoResults, rbCustomer, rbLargeAmount, rbNegativeAmount, rbOther, rgReasons);
    }
    // Converts the failing int id into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
