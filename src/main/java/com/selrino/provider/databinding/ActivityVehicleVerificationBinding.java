/*
 * Holds typed references to every view of the vehicle verification layout, so callers reach them
 * as fields instead of repeating id lookups. A caller either inflates the layout through inflate,
 * which always ends in bind, or calls bind on a view already inflated from that layout. bind looks
 * up each required view by id in a fixed order and builds the object only when all of them are
 * found. The first missing view makes it throw with that view's resource name. The toolbar is
 * wrapped in its own LayoutToolbarBinding, and the root is also exposed as llRootView.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ActivityVehicleVerificationBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is the same LinearLayout object as llRootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardDisclaimer;

  @NonNull
  public final AppCompatImageView ivVehicleBrand;

  @NonNull
  public final AppCompatImageView ivVehicleColor;

  @NonNull
  public final AppCompatImageView ivVehiclePlate;

  @NonNull
  public final AppCompatImageView ivVehicleService;

  @NonNull
  public final AppCompatImageView ivVehicleServiceRequest;

  @NonNull
  public final AppCompatImageView ivVehicleVin;

  @NonNull
  public final LinearLayout llMatchedVehicle;

  /**
   * Not looked up by id: bind casts the root to LinearLayout and stores it here, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final LinearLayout llUnmatchedVehicle;

  /**
   * A nested binding built from the toolbar child view, not the view itself; the toolbar's own
   * views are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final AppCompatTextView tvVehicleColor;

  @NonNull
  public final AppCompatTextView tvVehicleColorTitle;

  @NonNull
  public final AppCompatTextView tvVehicleName;

  @NonNull
  public final AppCompatTextView tvVehiclePlateNumber;

  @NonNull
  public final AppCompatTextView tvVehiclePlateTitle;

  @NonNull
  public final AppCompatTextView tvVehicleService;

  @NonNull
  public final AppCompatTextView tvVehicleServiceRequest;

  @NonNull
  public final AppCompatTextView tvVehicleServiceRequestTitle;

  @NonNull
  public final AppCompatTextView tvVehicleServiceTitle;

  @NonNull
  public final AppCompatTextView tvVehicleVin;

  @NonNull
  public final AppCompatTextView tvVehicleVinTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null for
   * the life of the object.
   */
  private ActivityVehicleVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardDisclaimer, @NonNull AppCompatImageView ivVehicleBrand,
      @NonNull AppCompatImageView ivVehicleColor, @NonNull AppCompatImageView ivVehiclePlate,
      @NonNull AppCompatImageView ivVehicleService,
      @NonNull AppCompatImageView ivVehicleServiceRequest, @NonNull AppCompatImageView ivVehicleVin,
      @NonNull LinearLayout llMatchedVehicle, @NonNull LinearLayout llRootView,
      @NonNull LinearLayout llUnmatchedVehicle, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView tvDisclaimer, @NonNull AppCompatTextView tvVehicleColor,
      @NonNull AppCompatTextView tvVehicleColorTitle, @NonNull AppCompatTextView tvVehicleName,
      @NonNull AppCompatTextView tvVehiclePlateNumber,
      @NonNull AppCompatTextView tvVehiclePlateTitle,
      @NonNull AppCompatTextView tvVehicleService,
      @NonNull AppCompatTextView tvVehicleServiceRequest,
      @NonNull AppCompatTextView tvVehicleServiceRequestTitle,
      @NonNull AppCompatTextView tvVehicleServiceTitle,
      @NonNull AppCompatTextView tvVehicleVin,
      @NonNull AppCompatTextView tvVehicleVinTitle) {
    this.rootView = rootView;
    this.cardDisclaimer = cardDisclaimer;
    this.ivVehicleBrand = ivVehicleBrand;
    this.ivVehicleColor = ivVehicleColor;
    this.ivVehiclePlate = ivVehiclePlate;
    this.ivVehicleService = ivVehicleService;
    this.ivVehicleServiceRequest = ivVehicleServiceRequest;
    this.ivVehicleVin = ivVehicleVin;
    this.llMatchedVehicle = llMatchedVehicle;
    this.llRootView = llRootView;
    this.llUnmatchedVehicle = llUnmatchedVehicle;
    this.toolbar = toolbar;
    this.tvDisclaimer = tvDisclaimer;
    this.tvVehicleColor = tvVehicleColor;
    this.tvVehicleColorTitle = tvVehicleColorTitle;
    this.tvVehicleName = tvVehicleName;
    this.tvVehiclePlateNumber = tvVehiclePlateNumber;
    this.tvVehiclePlateTitle = tvVehiclePlateTitle;
    this.tvVehicleService = tvVehicleService;
    this.tvVehicleServiceRequest = tvVehicleServiceRequest;
    this.tvVehicleServiceRequestTitle = tvVehicleServiceRequestTitle;
    this.tvVehicleServiceTitle = tvVehicleServiceTitle;
    this.tvVehicleVin = tvVehicleVin;
    this.tvVehicleVinTitle = tvVehicleVinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static ActivityVehicleVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params for the root, while attaching is done
    // below by hand so that bind always receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_vehicle_verification, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleVerificationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The labelled block ends either in the return at its bottom or in a break, and only a break
    // reaches the throw below, with id still holding the id of the view that failed. Lookups run
    // in this fixed order, so if both ivVehicleColor and tvVehicleVin were absent, only
    // ivVehicleColor would be reported.
    missingId: {
      id = R.id.card_disclaimer;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; the result is assigned to the declared type, so a view of another class under that id
      // fails with ClassCastException, not the missing-view error.
      CardView cardDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (cardDisclaimer == null) {
        break missingId;
      }

      id = R.id.ivVehicleBrand;
      AppCompatImageView ivVehicleBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleBrand == null) {
        break missingId;
      }

      id = R.id.ivVehicleColor;
      AppCompatImageView ivVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleColor == null) {
        break missingId;
      }

      id = R.id.ivVehiclePlate;
      AppCompatImageView ivVehiclePlate = ViewBindings.findChildViewById(rootView, id);
      if (ivVehiclePlate == null) {
        break missingId;
      }

      id = R.id.ivVehicleService;
      AppCompatImageView ivVehicleService = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleService == null) {
        break missingId;
      }

      id = R.id.ivVehicleServiceRequest;
      AppCompatImageView ivVehicleServiceRequest = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleServiceRequest == null) {
        break missingId;
      }

      id = R.id.ivVehicleVin;
      AppCompatImageView ivVehicleVin = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleVin == null) {
        break missingId;
      }

      id = R.id.llMatchedVehicle;
      LinearLayout llMatchedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (llMatchedVehicle == null) {
        break missingId;
      }

      // The root itself, cast rather than searched for; if the layout's top view is not a
      // LinearLayout, this throws ClassCastException before any later lookup runs.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.llUnmatchedVehicle;
      LinearLayout llUnmatchedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (llUnmatchedVehicle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it is handed straight to LayoutToolbarBinding.bind, which
      // resolves the toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvVehicleColor;
      AppCompatTextView tvVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleColor == null) {
        break missingId;
      }

      id = R.id.tvVehicleColorTitle;
      AppCompatTextView tvVehicleColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleColorTitle == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      AppCompatTextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = R.id.tvVehiclePlateNumber;
      AppCompatTextView tvVehiclePlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehiclePlateNumber == null) {
        break missingId;
      }

      id = R.id.tvVehiclePlateTitle;
      AppCompatTextView tvVehiclePlateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehiclePlateTitle == null) {
        break missingId;
      }

      id = R.id.tvVehicleService;
      AppCompatTextView tvVehicleService = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleService == null) {
        break missingId;
      }

      id = R.id.tvVehicleServiceRequest;
      AppCompatTextView tvVehicleServiceRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleServiceRequest == null) {
        break missingId;
      }

      id = R.id.tvVehicleServiceRequestTitle;
      AppCompatTextView tvVehicleServiceRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleServiceRequestTitle == null) {
        break missingId;
      }

      id = R.id.tvVehicleServiceTitle;
      AppCompatTextView tvVehicleServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleServiceTitle == null) {
        break missingId;
      }

      id = R.id.tvVehicleVin;
      AppCompatTextView tvVehicleVin = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleVin == null) {
        break missingId;
      }

      id = R.id.tvVehicleVinTitle;
      AppCompatTextView tvVehicleVinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleVinTitle == null) {
        break missingId;
      }

      // The root is cast again here, so the first constructor argument is the same object already
      // stored in llRootView.
      return new ActivityVehicleVerificationBinding((LinearLayout) rootView, cardDisclaimer,
          ivVehicleBrand, ivVehicleColor, ivVehiclePlate, ivVehicleService, ivVehicleServiceRequest,
          ivVehicleVin, llMatchedVehicle, llRootView, llUnmatchedVehicle, binding_toolbar,
          tvDisclaimer, tvVehicleColor, tvVehicleColorTitle, tvVehicleName, tvVehiclePlateNumber,
          tvVehiclePlateTitle, tvVehicleService, tvVehicleServiceRequest,
          tvVehicleServiceRequestTitle, tvVehicleServiceTitle, tvVehicleVin, tvVehicleVinTitle);
    }
    // Turns the numeric id into its resource name, for example one ending in id/tvVehicleVinTitle,
    // so the message names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
