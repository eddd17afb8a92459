/*
 * Binds the activity_vehicle_info layout to one typed field per required view: a LinearLayout root
 * and 25 children. The children are one Button, five AppCompatEditText fields, one
 * AppCompatImageView, an inner LinearLayout, seven SmartMaterialSpinner views, a nested toolbar
 * binding and nine AppCompatTextView views. Either inflate overload builds the tree and passes its
 * root to bind. bind checks every child in a fixed order and calls the private constructor only
 * when all of them were found. The instance holds nothing beyond those final references, so the
 * views stay reachable through it for as long as the caller keeps it.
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

public final class ActivityVehicleInfoBinding implements ViewBinding {
  /**
   * Reached only through getRoot(), which returns it typed as LinearLayout, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final AppCompatEditText edtCustomerId;

  @NonNull
  public final AppCompatEditText edtCustomerName;

  @NonNull
  public final AppCompatEditText edtPlateNumber;

  @NonNull
  public final AppCompatEditText edtPlateNumberUAE;

  @NonNull
  public final AppCompatEditText edtRegistrationExp;

  @NonNull
  public final AppCompatImageView ivMeterStart;

  /**
   * An inner LinearLayout that is found by id, unlike the root; it is a separate object from
   * rootView.
   */
  @NonNull
  public final LinearLayout rlSAPlat;

  /**
   * SmartMaterialSpinner comes from an external library; this binding only stores the reference
   * and sets no adapter or selection.
   */
  @NonNull
  public final SmartMaterialSpinner spColor;

  @NonNull
  public final SmartMaterialSpinner spPlateChar1;

  @NonNull
  public final SmartMaterialSpinner spPlateChar2;

  @NonNull
  public final SmartMaterialSpinner spPlateChar3;

  @NonNull
  public final SmartMaterialSpinner spVehicleMake;

  @NonNull
  public final SmartMaterialSpinner spVehicleModel;

  @NonNull
  public final SmartMaterialSpinner spYear;

  /**
   * A nested binding, not a raw view: the toolbar's own children are reached through its fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * The eight tvErr text views are bound like any other child; this class sets no text or
   * visibility on any of them.
   */
  @NonNull
  public final AppCompatTextView tvErrColor;

  @NonNull
  public final AppCompatTextView tvErrCustomerId;

  @NonNull
  public final AppCompatTextView tvErrCustomerName;

  @NonNull
  public final AppCompatTextView tvErrPlateNumber;

  @NonNull
  public final AppCompatTextView tvErrRegistrationExp;

  @NonNull
  public final AppCompatTextView tvErrVehicleMake;

  @NonNull
  public final AppCompatTextView tvErrVehicleModel;

  @NonNull
  public final AppCompatTextView tvErrYear;

  @NonNull
  public final AppCompatTextView tvMobileNumber;

  /**
   * Parameters follow the field order, and bind must pass them in exactly this order. Many share a
   * type (five edit texts, seven spinners, nine text views), so swapping two of them would compile
   * without error and silently bind the wrong views.
   */
  private ActivityVehicleInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull AppCompatEditText edtCustomerId, @NonNull AppCompatEditText edtCustomerName,
      @NonNull AppCompatEditText edtPlateNumber, @NonNull AppCompatEditText edtPlateNumberUAE,
      @NonNull AppCompatEditText edtRegistrationExp, @NonNull AppCompatImageView ivMeterStart,
      @NonNull LinearLayout rlSAPlat, @NonNull SmartMaterialSpinner spColor,
      @NonNull SmartMaterialSpinner spPlateChar1, @NonNull SmartMaterialSpinner spPlateChar2,
      @NonNull SmartMaterialSpinner spPlateChar3, @NonNull SmartMaterialSpinner spVehicleMake,
      @NonNull SmartMaterialSpinner spVehicleModel, @NonNull SmartMaterialSpinner spYear,
      @NonNull LayoutToolbarBinding toolbar, @NonNull AppCompatTextView tvErrColor,
      @NonNull AppCompatTextView tvErrCustomerId, @NonNull AppCompatTextView tvErrCustomerName,
      @NonNull AppCompatTextView tvErrPlateNumber, @NonNull AppCompatTextView tvErrRegistrationExp,
      @NonNull AppCompatTextView tvErrVehicleMake, @NonNull AppCompatTextView tvErrVehicleModel,
      @NonNull AppCompatTextView tvErrYear, @NonNull AppCompatTextView tvMobileNumber) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtCustomerId = edtCustomerId;
    this.edtCustomerName = edtCustomerName;
    this.edtPlateNumber = edtPlateNumber;
    this.edtPlateNumberUAE = edtPlateNumberUAE;
    this.edtRegistrationExp = edtRegistrationExp;
    this.ivMeterStart = ivMeterStart;
    this.rlSAPlat = rlSAPlat;
    this.spColor = spColor;
    this.spPlateChar1 = spPlateChar1;
    this.spPlateChar2 = spPlateChar2;
    this.spPlateChar3 = spPlateChar3;
    this.spVehicleMake = spVehicleMake;
    this.spVehicleModel = spVehicleModel;
    this.spYear = spYear;
    this.toolbar = toolbar;
    this.tvErrColor = tvErrColor;
    this.tvErrCustomerId = tvErrCustomerId;
    this.tvErrCustomerName = tvErrCustomerName;
    this.tvErrPlateNumber = tvErrPlateNumber;
    this.tvErrRegistrationExp = tvErrRegistrationExp;
    this.tvErrVehicleMake = tvErrVehicleMake;
    this.tvErrVehicleModel = tvErrVehicleModel;
    this.tvErrYear = tvErrYear;
    this.tvMobileNumber = tvMobileNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes the parent for layout params only; the root is attached below when
    // requested, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom through all 25 children and stop at the first null, so at most one
    // missing id is reported per call even if several are absent. Example: with spYear and
    // tvErrYear both missing, the break happens at spYear and the message names only that id.
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById searches the root's descendants, and its return type follows the
      // variable, so a view with this id of another class throws ClassCastException instead of the
      // missing-view exception.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtCustomerId;
      AppCompatEditText edtCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomerId == null) {
        break missingId;
      }

      id = R.id.edtCustomerName;
      AppCompatEditText edtCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomerName == null) {
        break missingId;
      }

      id = R.id.edtPlateNumber;
      AppCompatEditText edtPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPlateNumber == null) {
        break missingId;
      }

      id = R.id.edtPlateNumberUAE;
      AppCompatEditText edtPlateNumberUAE = ViewBindings.findChildViewById(rootView, id);
      if (edtPlateNumberUAE == null) {
        break missingId;
      }

      id = R.id.edtRegistrationExp;
      AppCompatEditText edtRegistrationExp = ViewBindings.findChildViewById(rootView, id);
      if (edtRegistrationExp == null) {
        break missingId;
      }

      id = R.id.ivMeterStart;
      AppCompatImageView ivMeterStart = ViewBindings.findChildViewById(rootView, id);
      if (ivMeterStart == null) {
        break missingId;
      }

      id = R.id.rlSAPlat;
      LinearLayout rlSAPlat = ViewBindings.findChildViewById(rootView, id);
      if (rlSAPlat == null) {
        break missingId;
      }

      id = R.id.spColor;
      SmartMaterialSpinner spColor = ViewBindings.findChildViewById(rootView, id);
      if (spColor == null) {
        break missingId;
      }

      id = R.id.spPlateChar1;
      SmartMaterialSpinner spPlateChar1 = ViewBindings.findChildViewById(rootView, id);
      if (spPlateChar1 == null) {
        break missingId;
      }

      id = R.id.spPlateChar2;
      SmartMaterialSpinner spPlateChar2 = ViewBindings.findChildViewById(rootView, id);
      if (spPlateChar2 == null) {
        break missingId;
      }

      id = R.id.spPlateChar3;
      SmartMaterialSpinner spPlateChar3 = ViewBindings.findChildViewById(rootView, id);
      if (spPlateChar3 == null) {
        break missingId;
      }

      id = R.id.spVehicleMake;
      SmartMaterialSpinner spVehicleMake = ViewBindings.findChildViewById(rootView, id);
      if (spVehicleMake == null) {
        break missingId;
      }

      id = R.id.spVehicleModel;
      SmartMaterialSpinner spVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (spVehicleModel == null) {
        break missingId;
      }

      id = R.id.spYear;
      SmartMaterialSpinner spYear = ViewBindings.findChildViewById(rootView, id);
      if (spYear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View so that LayoutToolbarBinding.bind can resolve the toolbar's
      // children next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This nested bind runs before the remaining nine text views are checked.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvErrColor;
      AppCompatTextView tvErrColor = ViewBindings.findChildViewById(rootView, id);
      if (tvErrColor == null) {
        break missingId;
      }

      id = R.id.tvErrCustomerId;
      AppCompatTextView tvErrCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (tvErrCustomerId == null) {
        break missingId;
      }

      id = R.id.tvErrCustomerName;
      AppCompatTextView tvErrCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrCustomerName == null) {
        break missingId;
      }

      id = R.id.tvErrPlateNumber;
      AppCompatTextView tvErrPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvErrPlateNumber == null) {
        break missingId;
      }

      id = R.id.tvErrRegistrationExp;
      AppCompatTextView tvErrRegistrationExp = ViewBindings.findChildViewById(rootView, id);
      if (tvErrRegistrationExp == null) {
        break missingId;
      }

      id = R.id.tvErrVehicleMake;
      AppCompatTextView tvErrVehicleMake = ViewBindings.findChildViewById(rootView, id);
      if (tvErrVehicleMake == null) {
        break missingId;
      }

      id = R.id.tvErrVehicleModel;
      AppCompatTextView tvErrVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (tvErrVehicleModel == null) {
        break missingId;
      }

      id = R.id.tvErrYear;
      AppCompatTextView tvErrYear = ViewBindings.findChildViewById(rootView, id);
      if (tvErrYear == null) {
        break missingId;
      }

      // This is the last required view; reaching the return below means every lookup succeeded.
      id = R.id.tvMobileNumber;
      AppCompatTextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById does not match the root
      // itself; the argument order must match the constructor's parameter list exactly.
      return new ActivityVehicleInfoBinding((LinearLayout) rootView, btnContinue, edtCustomerId,
          edtCustomerName, edtPlateNumber, edtPlateNumberUAE, edtRegistrationExp, ivMeterStart,
          rlSAPlat, spColor, spPlateChar1, spPlateChar2, spPlateChar3, spVehicleMake,
          spVehicleModel, spYear, binding_toolbar, tvErrColor, tvErrCustomerId, tvErrCustomerName,
          tvErrPlateNumber, tvErrRegistrationExp, tvErrVehicleMake, tvErrVehicleModel, tvErrYear,
          tvMobileNumber);
    }
    // id still holds the value set just before the failed lookup, and getResourceName renders it
    // as the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
