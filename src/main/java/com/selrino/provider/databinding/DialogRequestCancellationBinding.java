/*
 * Binds the dialog_request_cancellation layout, rooted at a LinearLayout, and exposes cancel and
 * send buttons, a details text field, a RadioGroup and five radio buttons. inflate builds the tree
 * and passes its root to bind. bind looks up the children one at a time in a fixed order and stops
 * at the first missing one by throwing with that id's resource name. layNoResults is not looked
 * up: bind assigns it the root LinearLayout, so it and getRoot return the same view.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class DialogRequestCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final AppCompatEditText edtDetails;

  /**
   * Same object as rootView, so changing it, for example its visibility, changes the whole dialog
   * root.
   */
  @NonNull
  public final LinearLayout layNoResults;

  @NonNull
  public final RadioButton rbMechanicalIssue;

  @NonNull
  public final RadioButton rbNoAccidentReport;

  @NonNull
  public final RadioButton rbNotResponding;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbTooFar;

  /**
   * Looked up last, after all five radio buttons, so a layout missing both a radio button and the
   * group reports the radio button.
   */
  @NonNull
  public final RadioGroup rgReasons;

  private DialogRequestCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSend, @NonNull AppCompatEditText edtDetails,
      @NonNull LinearLayout layNoResults, @NonNull RadioButton rbMechanicalIssue,
      @NonNull RadioButton rbNoAccidentReport, @NonNull RadioButton rbNotResponding,
      @NonNull RadioButton rbOther, @NonNull RadioButton rbTooFar, @NonNull RadioGroup rgReasons) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.edtDetails = edtDetails;
    this.layNoResults = layNoResults;
    this.rbMechanicalIssue = rbMechanicalIssue;
    this.rbNoAccidentReport = rbNoAccidentReport;
    this.rbNotResponding = rbNotResponding;
    this.rbOther = rbOther;
    this.rbTooFar = rbTooFar;
    this.rgReasons = rgReasons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; getRoot must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the view by hand, so bind always receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_request_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestCancellationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findChildViewById, and a null result breaks out with id
    // naming that view. For example, if rbOther and rgReasons are both missing, the error is for
    // rbOther.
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

      id = R.id.edtDetails;
      AppCompatEditText edtDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtDetails == null) {
        break missingId;
      }

      // The root doubles as layNoResults; this cast throws ClassCastException before any radio
      // button is checked if the root is not a LinearLayout.
      LinearLayout layNoResults = (LinearLayout) rootView;

      id = R.id.rbMechanicalIssue;
      RadioButton rbMechanicalIssue = ViewBindings.findChildViewById(rootView, id);
      if (rbMechanicalIssue == null) {
        break missingId;
      }

      id = R.id.rbNoAccidentReport;
      RadioButton rbNoAccidentReport = ViewBindings.findChildViewById(rootView, id);
      if (rbNoAccidentReport == null) {
        break missingId;
      }

      id = R.id.rbNotResponding;
      RadioButton rbNotResponding = ViewBindings.findChildViewById(rootView, id);
      if (rbNotResponding == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbTooFar;
      RadioButton rbTooFar = ViewBindings.findChildViewById(rootView, id);
      if (rbTooFar == null) {
        break missingId;
      }

      id = R.id.rgReasons;
      RadioGroup rgReasons = ViewBindings.findChildViewById(rootView, id);
      if (rgReasons == null) {
        break missingId;
      }

      // rootView and layNoResults both receive this same LinearLayout.
      return new DialogRequestCancellationBinding((LinearLayout) rootView, btnCancel, btnSend,
          edtDetails, layNoResults, rbMechanicalIssue, rbNoAccidentReport, rbNotResponding, rbOther,
          rbTooFar, rgReasons);
    }
    // Converts the int id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
