/*
 * Binds the environment dialog layout: a ScrollView root holding an OK button, two editable
 * fields, dismiss and icon images and two text views. inflate loads the layout and hands its root
 * to bind. bind finds each of the seven children by id and builds the instance only if none is
 * missing. If any lookup fails, the first missing view's resource name goes into the thrown
 * exception. Reading what was typed into the editable fields is left to the caller.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class DialogEnvironmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Editable field; its current text is read from this reference, nothing here stores or checks
   * it.
   */
  @NonNull
  public final AppCompatEditText edtServerUrl;

  @NonNull
  public final AppCompatEditText edtSocketUrl;

  @NonNull
  public final AppCompatImageView ivDismiss;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvFirstText;

  @NonNull
  public final AppCompatTextView tvSecondText;

  /**
   * Called from bind only, with every lookup already non-null.
   */
  private DialogEnvironmentBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull AppCompatEditText edtServerUrl, @NonNull AppCompatEditText edtSocketUrl,
      @NonNull AppCompatImageView ivDismiss, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvFirstText, @NonNull AppCompatTextView tvSecondText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtServerUrl = edtServerUrl;
    this.edtSocketUrl = edtSocketUrl;
    this.ivDismiss = ivDismiss;
    this.ivIcon = ivIcon;
    this.tvFirstText = tvFirstText;
    this.tvSecondText = tvSecondText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The view returned is unattached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so this always yields the layout root; a parent, if
    // present, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_environment, parent, false);
    // Calling with attachToParent true and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnvironmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The order of lookups fixes which id is reported when several views are absent: btnOk, then
    // the two edit fields, then the images and texts; id is always the one currently being
    // checked.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Typed as AppCompatEditText; a layout element of an unrelated class would fail the
      // assignment with a ClassCastException.
      id = R.id.edtServerUrl;
      AppCompatEditText edtServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtServerUrl == null) {
        break missingId;
      }

      id = R.id.edtSocketUrl;
      AppCompatEditText edtSocketUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtSocketUrl == null) {
        break missingId;
      }

      id = R.id.ivDismiss;
      AppCompatImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvFirstText;
      AppCompatTextView tvFirstText = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstText == null) {
        break missingId;
      }

      id = R.id.tvSecondText;
      AppCompatTextView tvSecondText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the ScrollView cast is the last check that
      // can fail.
      return new DialogEnvironmentBinding((ScrollView) rootView, btnOk, edtServerUrl, edtSocketUrl,
          ivDismiss, ivIcon, tvFirstText, tvSecondText);
    }
    // Turns the int id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
