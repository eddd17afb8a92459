/*
 * Binds the pick-and-drop in-service layout: a confirm-arrival container, customer notes, and the
 * included call-customer and map layouts. inflate adds the layout's views to the caller's parent
 * and then binds against that parent, so getRoot returns the parent. bind looks up seven views in
 * a fixed order, delegates the two included layouts to their own bind methods, and throws at the
 * first view it cannot find.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ViewInservicePickDropBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Here frRootView is a FrameLayout. The generic lookup result is cast to the declared local
   * type, so a view of another class under this id fails with a ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout frRootView;

  @NonNull
  public final LinearLayout llConfirmArrival;

  @NonNull
  public final RelativeLayout rlCustomerNotes;

  @NonNull
  public final AppCompatTextView tvCustomerNotes;

  @NonNull
  public final AppCompatTextView tvCustomerNotesTitle;

  /**
   * Filled by ViewCallCustomerBinding.bind on the found child, which gives access to the
   * call-customer layout's views.
   */
  @NonNull
  public final ViewCallCustomerBinding viewCallCustomer;

  @NonNull
  public final ViewGoogleMapBinding viewGoogleMap;

  /**
   * The constructor is private and is called only from bind, once every view and nested binding
   * exists.
   */
  private ViewInservicePickDropBinding(@NonNull View rootView, @NonNull FrameLayout frRootView,
      @NonNull LinearLayout llConfirmArrival, @NonNull RelativeLayout rlCustomerNotes,
      @NonNull AppCompatTextView tvCustomerNotes, @NonNull AppCompatTextView tvCustomerNotesTitle,
      @NonNull ViewCallCustomerBinding viewCallCustomer, @NonNull ViewGoogleMapBinding viewGoogleMap) {
    this.rootView = rootView;
    this.frRootView = frRootView;
    this.llConfirmArrival = llConfirmArrival;
    this.rlCustomerNotes = rlCustomerNotes;
    this.tvCustomerNotes = tvCustomerNotes;
    this.tvCustomerNotesTitle = tvCustomerNotesTitle;
    this.viewCallCustomer = viewCallCustomer;
    this.viewGoogleMap = viewGoogleMap;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInservicePickDropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the id being searched, so a break carries the first missing one to the throw. For
    // example, if tvCustomerNotes is absent, the first three views are found, the lookup ends
    // there, and the included layouts are never bound.
    missingId: {
      id = R.id.frRootView;
      FrameLayout frRootView = ViewBindings.findChildViewById(rootView, id);
      if (frRootView == null) {
        break missingId;
      }

      id = R.id.llConfirmArrival;
      LinearLayout llConfirmArrival = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmArrival == null) {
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

      id = R.id.view_call_customer;
      View viewCallCustomer = ViewBindings.findChildViewById(rootView, id);
      if (viewCallCustomer == null) {
        break missingId;
      }
      ViewCallCustomerBinding binding_viewCallCustomer = ViewCallCustomerBinding.bind(viewCallCustomer);

      id = R.id.view_google_map;
      View viewGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (viewGoogleMap == null) {
        break missingId;
      }
      // The found view is cast to RelativeLayout inside ViewGoogleMapBinding.bind. A missing child
      // there throws with the inner id.
      ViewGoogleMapBinding binding_viewGoogleMap = ViewGoogleMapBinding.bind(viewGoogleMap);

      return new ViewInservicePickDropBinding(rootView, frRootView, llConfirmArrival,
          rlCustomerNotes, tvCustomerNotes, tvCustomerNotesTitle, binding_viewCallCustomer,
          binding_viewGoogleMap);
    }
    // This line runs only after a break, and it names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewInservicePickDropBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly because the @NonNull annotation is not enforced at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this call attaches the new views to it, and bind then searches
    // under parent.
    inflater.inflate(R.layout.view_inservice_pick_drop, parent);
    return bind(parent);
  }
}
