/*
 * Holds typed references to the views of the activity_mobile_insertion layout, so callers can
 * reach them without repeated lookups. Either inflate overload expands the layout and hands the
 * root to bind. bind finds each required child by id, wraps the included toolbar in its own
 * LayoutToolbarNewBinding, and then builds the instance through the private constructor. Every
 * reference is fixed at construction and points into that one view tree, which callers reach
 * through getRoot(). If any required child is absent, bind throws rather than returning a partial
 * binding.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.selrino.provider.R;

public final class ActivityMobileInsertionBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is kept private and exposed only through getRoot, which narrows
   * the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGetOTP;

  @NonNull
  public final CountryCodePicker ccpPicker;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatEditText edtMobileNumber;

  @NonNull
  public final LinearLayout layTerms;

  /**
   * Not a view but the binding of the included toolbar layout, so the toolbar's children are
   * reached as fields of this object; its root is the view found under R.id.toolbar.
   */
  @NonNull
  public final LayoutToolbarNewBinding toolbar;

  @NonNull
  public final AppCompatTextView txCounterTitle;

  @NonNull
  public final AppCompatTextView txCountry;

  @NonNull
  public final AppCompatTextView txvHelper;

  @NonNull
  public final AppCompatTextView txvPhoneError;

  @NonNull
  public final AppCompatTextView txvTerms;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityMobileInsertionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnGetOTP, @NonNull CountryCodePicker ccpPicker,
      @NonNull CheckBox checkBox, @NonNull AppCompatEditText edtMobileNumber,
      @NonNull LinearLayout layTerms, @NonNull LayoutToolbarNewBinding toolbar,
      @NonNull AppCompatTextView txCounterTitle, @NonNull AppCompatTextView txCountry,
      @NonNull AppCompatTextView txvHelper, @NonNull AppCompatTextView txvPhoneError,
      @NonNull AppCompatTextView txvTerms) {
    this.rootView = rootView;
    this.btnGetOTP = btnGetOTP;
    this.ccpPicker = ccpPicker;
    this.checkBox = checkBox;
    this.edtMobileNumber = edtMobileNumber;
    this.layTerms = layTerms;
    this.toolbar = toolbar;
    this.txCounterTitle = txCounterTitle;
    this.txCountry = txCountry;
    this.txvHelper = txvHelper;
    this.txvPhoneError = txvPhoneError;
    this.txvTerms = txvTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileInsertionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root keeps only the layout params its layout declares and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileInsertionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching LayoutParams for the root,
    // and attaching is done by hand below. Passing false also makes the inflater return the layout
    // root rather than the parent, which is what bind needs. With attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_mobile_insertion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileInsertionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Each null result breaks out of this labeled block with id still holding the failed lookup,
    // so checks run in field order and only the first absent view is reported. For example, if
    // txCountry and txvTerms were both absent, the message would name txCountry.
    missingId: {
      id = R.id.btnGetOTP;
      AppCompatButton btnGetOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOTP == null) {
        break missingId;
      }

      id = R.id.ccpPicker;
      CountryCodePicker ccpPicker = ViewBindings.findChildViewById(rootView, id);
      if (ccpPicker == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.edtMobileNumber;
      AppCompatEditText edtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.layTerms;
      LinearLayout layTerms = ViewBindings.findChildViewById(rootView, id);
      if (layTerms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is looked up as a plain View and bound by its own class, whose bind can throw
      // for its own children before the remaining lookups here run.
      LayoutToolbarNewBinding binding_toolbar = LayoutToolbarNewBinding.bind(toolbar);

      id = R.id.txCounterTitle;
      AppCompatTextView txCounterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txCounterTitle == null) {
        break missingId;
      }

      id = R.id.txCountry;
      AppCompatTextView txCountry = ViewBindings.findChildViewById(rootView, id);
      if (txCountry == null) {
        break missingId;
      }

      id = R.id.txvHelper;
      AppCompatTextView txvHelper = ViewBindings.findChildViewById(rootView, id);
      if (txvHelper == null) {
        break missingId;
      }

      id = R.id.txvPhoneError;
      AppCompatTextView txvPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (txvPhoneError == null) {
        break missingId;
      }

      id = R.id.txvTerms;
      AppCompatTextView txvTerms = ViewBindings.findChildViewById(rootView, id);
      if (txvTerms == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup succeeds; a root of another type
      // throws ClassCastException here, not the missing-view error.
      return new ActivityMobileInsertionBinding((LinearLayout) rootView, btnGetOTP, ccpPicker,
          checkBox, edtMobileNumber, layTerms, binding_toolbar, txCounterTitle, txCountry,
          txvHelper, txvPhoneError, txvTerms);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
