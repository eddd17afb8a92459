/*
 * Gathers typed references to the in-route screen's views: request action containers, fuel-type
 * and payment rows, customer notes, and two included layouts. inflate places the layout's views
 * into the caller's parent and binds against that parent, so the parent becomes the root. bind
 * looks up seventeen views directly, in a fixed order. It either returns a complete binding or
 * throws at the first view it cannot find. The two included layouts are then bound by their own
 * classes, which do further lookups of their own.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ViewInrouteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout frRootView;

  /**
   * Field names are camel case, while some ids use underscores, so this field is read from
   * R.id.fuel_type_container. If an id is renamed in the layout, the R constant that bind uses
   * changes with it.
   */
  @NonNull
  public final RelativeLayout fuelTypeContainer;

  @NonNull
  public final AppCompatImageView ivFuelType;

  @NonNull
  public final AppCompatImageView ivPayment;

  @NonNull
  public final LinearLayout llAcceptRequest;

  @NonNull
  public final LinearLayout llCancelRequest;

  @NonNull
  public final LinearLayout llConfirmArrival;

  @NonNull
  public final RelativeLayout paymentContainer;

  @NonNull
  public final RelativeLayout rlCustomerNotes;

  @NonNull
  public final AppCompatTextView tvCustomerNotes;

  @NonNull
  public final AppCompatTextView tvCustomerNotesTitle;

  @NonNull
  public final AppCompatTextView tvFuelType;

  @NonNull
  public final AppCompatTextView tvFuelTypeTitle;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvPaymentTitle;

  /**
   * Binding for the included call-customer layout, created by that layout's own bind on the found
   * child view.
   */
  @NonNull
  public final ViewCallCustomerBinding viewCallCustomer;

  /**
   * ViewGoogleMapBinding.bind casts the found view to RelativeLayout, so the element with id
   * view_google_map must have that type of root.
   */
  @NonNull
  public final ViewGoogleMapBinding viewGoogleMap;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found or built.
   */
  private ViewInrouteBinding(@NonNull View rootView, @NonNull LinearLayout frRootView,
      @NonNull RelativeLayout fuelTypeContainer, @NonNull AppCompatImageView ivFuelType,
      @NonNull AppCompatImageView ivPayment, @NonNull LinearLayout llAcceptRequest,
      @NonNull LinearLayout llCancelRequest, @NonNull LinearLayout llConfirmArrival,
      @NonNull RelativeLayout paymentContainer, @NonNull RelativeLayout rlCustomerNotes,
      @NonNull AppCompatTextView tvCustomerNotes, @NonNull AppCompatTextView tvCustomerNotesTitle,
      @NonNull AppCompatTextView tvFuelType, @NonNull AppCompatTextView tvFuelTypeTitle,
      @NonNull AppCompatTextView tvPaymentMethod, @NonNull AppCompatTextView tvPaymentTitle,
      @NonNull ViewCallCustomerBinding viewCallCustomer, @NonNull ViewGoogleMapBinding viewGoogleMap) {
    this.rootView = rootView;
    this.frRootView = frRootView;
    this.fuelTypeContainer = fuelTypeContainer;
    this.ivFuelType = ivFuelType;
    this.ivPayment = ivPayment;
    this.llAcceptRequest = llAcceptRequest;
    this.llCancelRequest = llCancelRequest;
    this.llConfirmArrival = llConfirmArrival;
    this.paymentContainer = paymentContainer;
    this.rlCustomerNotes = rlCustomerNotes;
    this.tvCustomerNotes = tvCustomerNotes;
    this.tvCustomerNotesTitle = tvCustomerNotesTitle;
    this.tvFuelType = tvFuelType;
    this.tvFuelTypeTitle = tvFuelTypeTitle;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentTitle = tvPaymentTitle;
    this.viewCallCustomer = viewCallCustomer;
    this.viewGoogleMap = viewGoogleMap;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInrouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step puts its id in id before searching, and a null result breaks out to the throw
    // below with that id still set. For example, if llCancelRequest is absent, the first five
    // views are found, the search stops at the sixth, and the remaining eleven are never searched.
    // The error then names llCancelRequest.
    missingId: {
      id = R.id.frRootView;
      LinearLayout frRootView = ViewBindings.findChildViewById(rootView, id);
      if (frRootView == null) {
        break missingId;
      }

      id = R.id.fuel_type_container;
      RelativeLayout fuelTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeContainer == null) {
        break missingId;
      }

      id = R.id.iv_fuel_type;
      AppCompatImageView ivFuelType = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelType == null) {
        break missingId;
      }

      id = R.id.ivPayment;
      AppCompatImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      id = R.id.llAcceptRequest;
      LinearLayout llAcceptRequest = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptRequest == null) {
        break missingId;
      }

      id = R.id.llCancelRequest;
      LinearLayout llCancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (llCancelRequest == null) {
        break missingId;
      }

      id = R.id.llConfirmArrival;
      LinearLayout llConfirmArrival = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmArrival == null) {
        break missingId;
      }

      id = R.id.payment_container;
      RelativeLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.rlCustomerNotes;
      RelativeLayout rlCustomerNotes = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerNotes == null) {
        break missingId;
      }

      id = R.id.tvCustomerNotes;
      AppCompatTextView tvCustomerNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNotes == null) {
        break missingId;
      }

      id = R.id.tvCustomerNotesTitle;
      AppCompatTextView tvCustomerNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNotesTitle == null) {
        break missingId;
      }

      id = R.id.tv_fuel_type;
      AppCompatTextView tvFuelType = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelType == null) {
        break missingId;
      }

      id = R.id.tv_fuel_type_title;
      AppCompatTextView tvFuelTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      AppCompatTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      AppCompatTextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.view_call_customer;
      View viewCallCustomer = ViewBindings.findChildViewById(rootView, id);
      if (viewCallCustomer == null) {
        break missingId;
      }
      // The nested bind runs before view_google_map is searched. A view missing inside the
      // call-customer layout throws from that bind and names the inner id.
      ViewCallCustomerBinding binding_viewCallCustomer = ViewCallCustomerBinding.bind(viewCallCustomer);

      id = R.id.view_google_map;
      View viewGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (viewGoogleMap == null) {
        break missingId;
      }
      // If ivMap or tvDestination is missing inside the map layout, the exception comes from
      // ViewGoogleMapBinding.bind with that inner id, not through this method's break.
      ViewGoogleMapBinding binding_viewGoogleMap = ViewGoogleMapBinding.bind(viewGoogleMap);

      return new ViewInrouteBinding(rootView, frRootView, fuelTypeContainer, ivFuelType, ivPayment,
          llAcceptRequest, llCancelRequest, llConfirmArrival, paymentContainer, rlCustomerNotes,
          tvCustomerNotes, tvCustomerNotesTitle, tvFuelType, tvFuelTypeTitle, tvPaymentMethod,
          tvPaymentTitle, binding_viewCallCustomer, binding_viewGoogleMap);
    }
    // This line is reached only when a lookup came back null, and it resolves the stored id to a
    // name such as package:id/llCancelRequest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewInrouteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this explicit test stops a null parent before
    // inflation with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this inflate call attach the layout's views to parent. bind then
    // finds them by searching under parent.
    inflater.inflate(R.layout.view_inroute, parent);
    return bind(parent);
  }
}
