/*
 * Connects the personal-info screen layout to typed view references. inflate builds
 * R.layout.activity_personal_info and hands the root to bind. bind looks up each required child by
 * id, in the order the fields are declared, and passes them all to the private constructor. The
 * result exposes the root through getRoot, and every input, spinner, error text and the nested
 * toolbar binding as final fields. If any required view is missing, bind throws a
 * NullPointerException naming that id, so a partly filled instance is never returned.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.selrino.provider.R;

/**
 * Holds one reference for each view that bind found, and each field is set once. A view added to
 * the layout that code must reach therefore needs a matching field, a constructor parameter and a
 * lookup step in bind.
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Kept private and typed LinearLayout because bind casts the given root to LinearLayout, so
   * getRoot can return it without a further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final AppCompatEditText edtBirthDate;

  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final AppCompatEditText edtFirstName;

  @NonNull
  public final AppCompatEditText edtIban;

  @NonNull
  public final AppCompatEditText edtLastName;

  @NonNull
  public final AppCompatEditText edtLicenceExp;

  @NonNull
  public final AppCompatEditText edtNationalId;

  @NonNull
  public final AppCompatEditText edtNationalIdExp;

  @NonNull
  public final AppCompatImageView ivMeterStart;

  @NonNull
  public final SmartMaterialSpinner spCity;

  @NonNull
  public final SmartMaterialSpinner spNationality;

  /**
   * Not a View but the binding of the toolbar layout. It is built in bind from the view found
   * under R.id.toolbar, so the toolbar's own children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvErrBirthDate;

  @NonNull
  public final AppCompatTextView tvErrCity;

  @NonNull
  public final AppCompatTextView tvErrEmail;

  @NonNull
  public final AppCompatTextView tvErrFirstName;

  @NonNull
  public final AppCompatTextView tvErrIban;

  @NonNull
  public final AppCompatTextView tvErrLastName;

  @NonNull
  public final AppCompatTextView tvErrLicence;

  @NonNull
  public final AppCompatTextView tvErrNationalId;

  @NonNull
  public final AppCompatTextView tvErrNationalIdExp;

  @NonNull
  public final AppCompatTextView tvErrNationality;

  @NonNull
  public final AppCompatTextView tvMobileNumber;

  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull AppCompatEditText edtBirthDate, @NonNull AppCompatEditText edtEmail,
      @NonNull AppCompatEditText edtFirstName, @NonNull AppCompatEditText edtIban,
      @NonNull AppCompatEditText edtLastName, @NonNull AppCompatEditText edtLicenceExp,
      @NonNull AppCompatEditText edtNationalId, @NonNull AppCompatEditText edtNationalIdExp,
      @NonNull AppCompatImageView ivMeterStart, @NonNull SmartMaterialSpinner spCity,
      @NonNull SmartMaterialSpinner spNationality, @NonNull LayoutToolbarBinding toolbar,
      @NonNull AppCompatTextView tvErrBirthDate, @NonNull AppCompatTextView tvErrCity,
      @NonNull AppCompatTextView tvErrEmail, @NonNull AppCompatTextView tvErrFirstName,
      @NonNull AppCompatTextView tvErrIban, @NonNull AppCompatTextView tvErrLastName,
      @NonNull AppCompatTextView tvErrLicence, @NonNull AppCompatTextView tvErrNationalId,
      @NonNull AppCompatTextView tvErrNationalIdExp, @NonNull AppCompatTextView tvErrNationality,
      @NonNull AppCompatTextView tvMobileNumber) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtBirthDate = edtBirthDate;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtIban = edtIban;
    this.edtLastName = edtLastName;
    this.edtLicenceExp = edtLicenceExp;
    this.edtNationalId = edtNationalId;
    this.edtNationalIdExp = edtNationalIdExp;
    this.ivMeterStart = ivMeterStart;
    this.spCity = spCity;
    this.spNationality = spNationality;
    this.toolbar = toolbar;
    this.tvErrBirthDate = tvErrBirthDate;
    this.tvErrCity = tvErrCity;
    this.tvErrEmail = tvErrEmail;
    this.tvErrFirstName = tvErrFirstName;
    this.tvErrIban = tvErrIban;
    this.tvErrLastName = tvErrLastName;
    this.tvErrLicence = tvErrLicence;
    this.tvErrNationalId = tvErrNationalId;
    this.tvErrNationalIdExp = tvErrNationalIdExp;
    this.tvErrNationality = tvErrNationality;
    this.tvMobileNumber = tvMobileNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated tree gets no layout params from a parent and is not
    // attached, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // attachToParent is forced false here, so attachment happens below through addView, and bind
    // then runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the
    // one that failed and later lookups are skipped. Example: if the layout lacks edtEmail but has
    // btnContinue and edtBirthDate, the third step breaks with id = R.id.edtEmail.
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById returns a generic type that is cast at this assignment. A view with this
      // id but of a different class therefore throws ClassCastException here rather than breaking
      // out.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtBirthDate;
      AppCompatEditText edtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthDate == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      AppCompatEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      AppCompatEditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtIban;
      AppCompatEditText edtIban = ViewBindings.findChildViewById(rootView, id);
      if (edtIban == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      AppCompatEditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edtLicenceExp;
      AppCompatEditText edtLicenceExp = ViewBindings.findChildViewById(rootView, id);
      if (edtLicenceExp == null) {
        break missingId;
      }

      id = R.id.edtNationalId;
      AppCompatEditText edtNationalId = ViewBindings.findChildViewById(rootView, id);
      if (edtNationalId == null) {
        break missingId;
      }

      id = R.id.edtNationalIdExp;
      AppCompatEditText edtNationalIdExp = ViewBindings.findChildViewById(rootView, id);
      if (edtNationalIdExp == null) {
        break missingId;
      }

      id = R.id.ivMeterStart;
      AppCompatImageView ivMeterStart = ViewBindings.findChildViewById(rootView, id);
      if (ivMeterStart == null) {
        break missingId;
      }

      id = R.id.spCity;
      SmartMaterialSpinner spCity = ViewBindings.findChildViewById(rootView, id);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.spNationality;
      SmartMaterialSpinner spNationality = ViewBindings.findChildViewById(rootView, id);
      if (spNationality == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only its binding is stored. LayoutToolbarBinding.bind runs
      // on it right here, before tvErrBirthDate is checked, so anything that call throws surfaces
      // before the later lookups.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvErrBirthDate;
      AppCompatTextView tvErrBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvErrBirthDate == null) {
        break missingId;
      }

      id = R.id.tvErrCity;
      AppCompatTextView tvErrCity = ViewBindings.findChildViewById(rootView, id);
      if (tvErrCity == null) {
        break missingId;
      }

      id = R.id.tvErrEmail;
      AppCompatTextView tvErrEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrEmail == null) {
        break missingId;
      }

      id = R.id.tvErrFirstName;
      AppCompatTextView tvErrFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrFirstName == null) {
        break missingId;
      }

      id = R.id.tvErrIban;
      AppCompatTextView tvErrIban = ViewBindings.findChildViewById(rootView, id);
      if (tvErrIban == null) {
        break missingId;
      }

      id = R.id.tvErrLastName;
      AppCompatTextView tvErrLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrLastName == null) {
        break missingId;
      }

      id = R.id.tvErrLicence;
      AppCompatTextView tvErrLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvErrLicence == null) {
        break missingId;
      }

      id = R.id.tvErrNationalId;
      AppCompatTextView tvErrNationalId = ViewBindings.findChildViewById(rootView, id);
      if (tvErrNationalId == null) {
        break missingId;
      }

      id = R.id.tvErrNationalIdExp;
      AppCompatTextView tvErrNationalIdExp = ViewBindings.findChildViewById(rootView, id);
      if (tvErrNationalIdExp == null) {
        break missingId;
      }

      id = R.id.tvErrNationality;
      AppCompatTextView tvErrNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvErrNationality == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      AppCompatTextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to LinearLayout throws
      // ClassCastException if bind was handed a root of another type, even when every child was
      // found.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, btnContinue, edtBirthDate,
          edtEmail, edtFirstName, edtIban, edtLastName, edtLicenceExp, edtNationalId,
          edtNationalIdExp, ivMeterStart, spCity, spNationality, binding_toolbar, tvErrBirthDate,
          tvErrCity, tvErrEmail, tvErrFirstName, tvErrIban, tvErrLastName, tvErrLicence,
          tvErrNationalId, tvErrNationalIdExp, tvErrNationality, tvMobileNumber);
    }
    // The full resource name, e.g. "com.selrino.provider:id/edtIban", so the message names the id
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull return contract; the message
    // is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
