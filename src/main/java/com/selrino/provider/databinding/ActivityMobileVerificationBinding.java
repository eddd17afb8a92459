/*
 * Gives typed access to the views of the activity_mobile_verification layout, including a
 * PinEntryEditText, a timer label and the included toolbar. inflate expands the layout and
 * delegates to bind. bind looks up each required child by id, binds the toolbar through
 * LayoutToolbarNewBinding, and only then constructs the instance. A missing child makes bind
 * throw, so a returned binding has every field set.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.selrino.provider.R;

public final class ActivityMobileVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final PinEntryEditText edtOTP;

  @NonNull
  public final LinearLayout layResendCode;

  /**
   * Binding of the included toolbar layout rather than a view; its own fields expose the toolbar's
   * children.
   */
  @NonNull
  public final LayoutToolbarNewBinding toolbar;

  @NonNull
  public final AppCompatTextView txvHelper;

  @NonNull
  public final AppCompatTextView txvResendCode;

  @NonNull
  public final AppCompatTextView txvTimer;

  /**
   * Only bind calls this, after every reference has been checked for null.
   */
  private ActivityMobileVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnVerify, @NonNull PinEntryEditText edtOTP,
      @NonNull LinearLayout layResendCode, @NonNull LayoutToolbarNewBinding toolbar,
      @NonNull AppCompatTextView txvHelper, @NonNull AppCompatTextView txvResendCode,
      @NonNull AppCompatTextView txvTimer) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.edtOTP = edtOTP;
    this.layResendCode = layResendCode;
    this.toolbar = toolbar;
    this.txvHelper = txvHelper;
    this.txvResendCode = txvResendCode;
    this.txvTimer = txvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating without a parent: the root keeps only its declared layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added manually, so bind
    // always receives the layout root rather than the parent. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_mobile_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Each failed lookup breaks out with id naming that view, and the checks run in field order.
    // If edtOTP and txvTimer were both absent, the error would name edtOTP.
    missingId: {
      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.edtOTP;
      PinEntryEditText edtOTP = ViewBindings.findChildViewById(rootView, id);
      if (edtOTP == null) {
        break missingId;
      }

      id = R.id.layResendCode;
      LinearLayout layResendCode = ViewBindings.findChildViewById(rootView, id);
      if (layResendCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind checks the toolbar's own children and may throw before the later lookups
      // run.
      LayoutToolbarNewBinding binding_toolbar = LayoutToolbarNewBinding.bind(toolbar);

      id = R.id.txvHelper;
      AppCompatTextView txvHelper = ViewBindings.findChildViewById(rootView, id);
      if (txvHelper == null) {
        break missingId;
      }

      id = R.id.txvResendCode;
      AppCompatTextView txvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (txvResendCode == null) {
        break missingId;
      }

      id = R.id.txvTimer;
      AppCompatTextView txvTimer = ViewBindings.findChildViewById(rootView, id);
      if (txvTimer == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout surfaces as ClassCastException
      // only when all children exist.
      return new ActivityMobileVerificationBinding((LinearLayout) rootView, btnVerify, edtOTP,
          layResendCode, binding_toolbar, txvHelper, txvResendCode, txvTimer);
    }
    // getResourceName turns the failed id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
