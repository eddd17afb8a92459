/*
 * Binds the view_fulfilled_pick_drop layout, whose views are inflated straight into a parent
 * supplied by the caller, so the binding's root is that parent rather than a view of its own.
 * inflate adds the layout to the parent and then calls bind on the parent. bind finds five plain
 * child views and two included ones by id. The included views are wrapped in
 * ViewCallCustomerBinding and ViewGoogleMapBinding through their own bind methods, so their
 * required views are checked before this instance is created.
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

/**
 * A view binding class for the layout file <code>view_fulfilled_pick_drop.xml</code>.
 */
public final class ViewFulfilledPickDropBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent the layout was inflated into, not a view
   * declared by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frRootView;

  @NonNull
  public final LinearLayout llGoingToClient;

  @NonNull
  public final RelativeLayout rlCustomerNotes;

  @NonNull
  public final AppCompatTextView tvCustomerNotes;

  @NonNull
  public final AppCompatTextView tvCustomerNotesTitle;

  /**
   * Nested binding for the included call-customer view; its image is reached as
   * viewCallCustomer.ivCall.
   */
  @NonNull
  public final ViewCallCustomerBinding viewCallCustomer;

  @NonNull
  public final ViewGoogleMapBinding viewGoogleMap;

  private ViewFulfilledPickDropBinding(@NonNull View rootView, @NonNull FrameLayout frRootView,
      @NonNull LinearLayout llGoingToClient, @NonNull RelativeLayout rlCustomerNotes,
      @NonNull AppCompatTextView tvCustomerNotes, @NonNull AppCompatTextView tvCustomerNotesTitle,
      @NonNull ViewCallCustomerBinding viewCallCustomer,
      @NonNull ViewGoogleMapBinding viewGoogleMap) {
    this.rootView = rootView;
    this.frRootView = frRootView;
    this.llGoingToClient = llGoingToClient;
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

  /**
   * Inflates a new view hierarchy from the specified xml resource into {@code parent}. Throws
   * {@link NullPointerException} if {@code parent} is null.
   */
  @NonNull
  public static ViewFulfilledPickDropBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a message
    // naming the argument instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent directly, which is why bind then
    // searches parent for them.
    inflater.inflate(R.layout.view_fulfilled_pick_drop, parent);
    return bind(parent);
  }

  /**
   * Binds the specified <code>View</code> to a new instance of the
   * {@link ViewFulfilledPickDropBinding} class.
   */
  @NonNull
  public static ViewFulfilledPickDropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frRootView;
      FrameLayout frRootView = ViewBindings.findChildViewById(rootView, id);
      if (frRootView == null) {
        break missingId;
      }

      id = R.id.llGoingToClient;
      LinearLayout llGoingToClient = ViewBindings.findChildViewById(rootView, id);
      if (llGoingToClient == null) {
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
      // If the included view lacks ivCall or is not a RelativeLayout, this nested bind throws on
      // its own, and the message below is not used for that case. The nested binding is built
      // before view_google_map is checked and is dropped if that check fails.
      ViewCallCustomerBinding binding_viewCallCustomer = ViewCallCustomerBinding.bind(viewCallCustomer);

      id = R.id.view_google_map;
      View viewGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (viewGoogleMap == null) {
        break missingId;
      }
      // Whatever ViewGoogleMapBinding.bind throws passes through uncaught; this method does not
      // wrap it.
      ViewGoogleMapBinding binding_viewGoogleMap = ViewGoogleMapBinding.bind(viewGoogleMap);

      return new ViewFulfilledPickDropBinding(rootView, frRootView, llGoingToClient,
          rlCustomerNotes, tvCustomerNotes, tvCustomerNotesTitle, binding_viewCallCustomer,
          binding_viewGoogleMap);
    }
    // Names the first missing id in lookup order, including the ids of the two included views
    // themselves. A view missing inside the call-customer layout is reported by that class's own
    // bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
