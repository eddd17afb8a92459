/*
 * Gives typed access to every view that the vehicle transportation layout needs, so callers don't
 * have to look each one up by id. Both inflate overloads inflate the layout and pass its root to
 * bind, and a caller can also pass an existing tree to bind directly. bind finds each required
 * child in a fixed order, wraps the included toolbar in its own LayoutToolbarBinding and calls the
 * private constructor only when every lookup succeeds; otherwise it throws. Every field is final
 * and set once, so the references never change after construction, although the views themselves
 * stay mutable.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.selrino.provider.R;

public final class ActivityVehicleTransportationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClassic;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnDamaged;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final Button btnUsed;

  @NonNull
  public final AppCompatEditText edtPlateNumber;

  @NonNull
  public final AppCompatEditText edtPlateNumberUAE;

  @NonNull
  public final LinearLayout llPlateNumber;

  @NonNull
  public final RecyclerView rcvInspectionElements;

  @NonNull
  public final LinearLayout rlSAPlat;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final AppCompatSpinner spColor;

  @NonNull
  public final AppCompatSpinner spPlateChar1;

  @NonNull
  public final AppCompatSpinner spPlateChar2;

  @NonNull
  public final AppCompatSpinner spPlateChar3;

  @NonNull
  public final AppCompatSpinner spVehicleMake;

  @NonNull
  public final AppCompatSpinner spVehicleModel;

  @NonNull
  public final SwitchCompat swPlateNumber;

  @NonNull
  public final MaterialButtonToggleGroup tgConditions;

  /**
   * Holds a nested binding rather than a View, so the toolbar's child views are reached through
   * this object's own fields instead of through this class.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * The text view fields are typed AppCompatTextView, but findChildViewById is generic and checks
   * no type. If the layout declares a different view class under one of these ids, a
   * ClassCastException is thrown at the matching assignment in bind, not here.
   */
  @NonNull
  public final AppCompatTextView tvClearPad;

  @NonNull
  public final AppCompatTextView tvConditionErr;

  @NonNull
  public final AppCompatTextView tvErrColor;

  @NonNull
  public final AppCompatTextView tvErrPlateNumber;

  @NonNull
  public final AppCompatTextView tvErrVehicleMake;

  @NonNull
  public final AppCompatTextView tvErrVehicleModel;

  @NonNull
  public final AppCompatTextView tvInspectionsErr;

  @NonNull
  public final AppCompatTextView tvSignatureErr;

  /**
   * Private, so an instance can only come from bind, which passes a non-null view for every
   * parameter. Many parameters share a type: thirteen are AppCompatSpinner or AppCompatTextView
   * views in a row. Swapping two of them in the call from bind would still compile but would
   * silently point fields at the wrong views, so the argument order there must match this list.
   */
  private ActivityVehicleTransportationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClassic, @NonNull Button btnContinue, @NonNull Button btnDamaged,
      @NonNull Button btnNew, @NonNull Button btnUsed, @NonNull AppCompatEditText edtPlateNumber,
      @NonNull AppCompatEditText edtPlateNumberUAE, @NonNull LinearLayout llPlateNumber,
      @NonNull RecyclerView rcvInspectionElements, @NonNull LinearLayout rlSAPlat,
      @NonNull SignaturePad signaturePad, @NonNull AppCompatSpinner spColor,
      @NonNull AppCompatSpinner spPlateChar1, @NonNull AppCompatSpinner spPlateChar2,
      @NonNull AppCompatSpinner spPlateChar3, @NonNull AppCompatSpinner spVehicleMake,
      @NonNull AppCompatSpinner spVehicleModel, @NonNull SwitchCompat swPlateNumber,
      @NonNull MaterialButtonToggleGroup tgConditions, @NonNull LayoutToolbarBinding toolbar,
      @NonNull AppCompatTextView tvClearPad, @NonNull AppCompatTextView tvConditionErr,
      @NonNull AppCompatTextView tvErrColor, @NonNull AppCompatTextView tvErrPlateNumber,
      @NonNull AppCompatTextView tvErrVehicleMake, @NonNull AppCompatTextView tvErrVehicleModel,
      @NonNull AppCompatTextView tvInspectionsErr, @NonNull AppCompatTextView tvSignatureErr) {
    this.rootView = rootView;
    this.btnClassic = btnClassic;
    this.btnContinue = btnContinue;
    this.btnDamaged = btnDamaged;
    this.btnNew = btnNew;
    this.btnUsed = btnUsed;
    this.edtPlateNumber = edtPlateNumber;
    this.edtPlateNumberUAE = edtPlateNumberUAE;
    this.llPlateNumber = llPlateNumber;
    this.rcvInspectionElements = rcvInspectionElements;
    this.rlSAPlat = rlSAPlat;
    this.signaturePad = signaturePad;
    this.spColor = spColor;
    this.spPlateChar1 = spPlateChar1;
    this.spPlateChar2 = spPlateChar2;
    this.spPlateChar3 = spPlateChar3;
    this.spVehicleMake = spVehicleMake;
    this.spVehicleModel = spVehicleModel;
    this.swPlateNumber = swPlateNumber;
    this.tgConditions = tgConditions;
    this.toolbar = toolbar;
    this.tvClearPad = tvClearPad;
    this.tvConditionErr = tvConditionErr;
    this.tvErrColor = tvErrColor;
    this.tvErrPlateNumber = tvErrPlateNumber;
    this.tvErrVehicleMake = tvErrVehicleMake;
    this.tvErrVehicleModel = tvErrVehicleModel;
    this.tvInspectionsErr = tvInspectionsErr;
    this.tvSignatureErr = tvSignatureErr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleTransportationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleTransportationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true. If the inflater attached the
    // view, it would return the parent instead of the layout's root, and bind would then look up
    // ids under the wrong view. The parent is still passed so the root's layout attributes are
    // turned into LayoutParams for that parent.
    View root = inflater.inflate(R.layout.activity_vehicle_transportation, parent, false);
    // attachToParent may be true only with a non-null parent; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleTransportationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that could not be found.
    int id;
    // Each step assigns id before its lookup, so after a break id still holds the lookup that
    // failed. Lookups run in field order, so only the first gap is reported. For example, if both
    // btnNew and spColor are missing, the message names btnNew and spColor is never searched.
    missingId: {
      id = R.id.btnClassic;
      Button btnClassic = ViewBindings.findChildViewById(rootView, id);
      if (btnClassic == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnDamaged;
      Button btnDamaged = ViewBindings.findChildViewById(rootView, id);
      if (btnDamaged == null) {
        break missingId;
      }

      id = R.id.btnNew;
      Button btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btnUsed;
      Button btnUsed = ViewBindings.findChildViewById(rootView, id);
      if (btnUsed == null) {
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

      id = R.id.llPlateNumber;
      LinearLayout llPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPlateNumber == null) {
        break missingId;
      }

      id = R.id.rcvInspectionElements;
      RecyclerView rcvInspectionElements = ViewBindings.findChildViewById(rootView, id);
      if (rcvInspectionElements == null) {
        break missingId;
      }

      id = R.id.rlSAPlat;
      LinearLayout rlSAPlat = ViewBindings.findChildViewById(rootView, id);
      if (rlSAPlat == null) {
        break missingId;
      }

      id = R.id.signaturePad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.spColor;
      AppCompatSpinner spColor = ViewBindings.findChildViewById(rootView, id);
      if (spColor == null) {
        break missingId;
      }

      id = R.id.spPlateChar1;
      AppCompatSpinner spPlateChar1 = ViewBindings.findChildViewById(rootView, id);
      if (spPlateChar1 == null) {
        break missingId;
      }

      id = R.id.spPlateChar2;
      AppCompatSpinner spPlateChar2 = ViewBindings.findChildViewById(rootView, id);
      if (spPlateChar2 == null) {
        break missingId;
      }

      id = R.id.spPlateChar3;
      AppCompatSpinner spPlateChar3 = ViewBindings.findChildViewById(rootView, id);
      if (spPlateChar3 == null) {
        break missingId;
      }

      id = R.id.spVehicleMake;
      AppCompatSpinner spVehicleMake = ViewBindings.findChildViewById(rootView, id);
      if (spVehicleMake == null) {
        break missingId;
      }

      id = R.id.spVehicleModel;
      AppCompatSpinner spVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (spVehicleModel == null) {
        break missingId;
      }

      id = R.id.swPlateNumber;
      SwitchCompat swPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (swPlateNumber == null) {
        break missingId;
      }

      id = R.id.tgConditions;
      MaterialButtonToggleGroup tgConditions = ViewBindings.findChildViewById(rootView, id);
      if (tgConditions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is looked up as a plain View because the field stores a binding; a null here
      // means the include itself is absent.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar immediately, before the remaining lookups. If a later view is missing,
      // this nested binding is discarded along with everything else when bind throws.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvClearPad;
      AppCompatTextView tvClearPad = ViewBindings.findChildViewById(rootView, id);
      if (tvClearPad == null) {
        break missingId;
      }

      id = R.id.tvConditionErr;
      AppCompatTextView tvConditionErr = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionErr == null) {
        break missingId;
      }

      id = R.id.tvErrColor;
      AppCompatTextView tvErrColor = ViewBindings.findChildViewById(rootView, id);
      if (tvErrColor == null) {
        break missingId;
      }

      id = R.id.tvErrPlateNumber;
      AppCompatTextView tvErrPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvErrPlateNumber == null) {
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

      id = R.id.tvInspectionsErr;
      AppCompatTextView tvInspectionsErr = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionsErr == null) {
        break missingId;
      }

      id = R.id.tvSignatureErr;
      AppCompatTextView tvSignatureErr = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureErr == null) {
        break missingId;
      }

      // The only exit that returns normally. It is reached only when all twenty-eight child
      // lookups found a view.
      return new ActivityVehicleTransportationBinding((LinearLayout) rootView, btnClassic,
          btnContinue, btnDamaged, btnNew, btnUsed, edtPlateNumber, edtPlateNumberUAE,
          llPlateNumber, rcvInspectionElements, rlSAPlat, signaturePad, spColor, spPlateChar1,
          spPlateChar2, spPlateChar3, spVehicleMake, spVehicleModel, swPlateNumber, tgConditions,
          binding_toolbar, tvClearPad, tvConditionErr, tvErrColor, tvErrPlateNumber, tvErrVehicleMake,
          tvErrVehicleModel, tvInspectionsErr, tvSignatureErr);
    }
    // Reached only through break missingId, so id holds an R.id constant of this app and resolves
    // to a full name such as "com.selrino.provider:id/btnClassic". A NullPointerException is
    // thrown instead of returning a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
