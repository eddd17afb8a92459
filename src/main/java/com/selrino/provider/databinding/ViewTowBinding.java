/*
 * Binds the view_tow layout: it looks up a FrameLayout and four included sub-layouts by ID under a
 * given root, and wraps each include in its own binding. Callers either inflate the layout into a
 * parent with inflate, which then binds against that parent, or call bind on a view that is
 * already inflated. getRoot returns whichever view was bound.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

/**
 * View binding for {@code view_tow.xml}.
 */
public final class ViewTowBinding implements ViewBinding {

  /**
   * The view the lookups ran against; when the binding is created through inflate, this is the
   * parent passed in, not a view from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frRootView;

  @NonNull
  public final ViewCallCustomerBinding viewCallCustomer;

  @NonNull
  public final ViewGoogleMapBinding viewGoogleMap;

  @NonNull
  public final ViewMeterBinding viewMeter;

  @NonNull
  public final ViewTimerBinding viewTimer;

  private ViewTowBinding(@NonNull View rootView, @NonNull FrameLayout frRootView,
      @NonNull ViewCallCustomerBinding viewCallCustomer, @NonNull ViewGoogleMapBinding viewGoogleMap,
      @NonNull ViewMeterBinding viewMeter, @NonNull ViewTimerBinding viewTimer) {
    this.rootView = rootView;
    this.frRootView = frRootView;
    this.viewCallCustomer = viewCallCustomer;
    this.viewGoogleMap = viewGoogleMap;
    this.viewMeter = viewMeter;
    this.viewTimer = viewTimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block on the first
    // missing view leaves id naming that view for the error below. Lookups run in field order, and
    // a nested bind call can itself throw for a view missing inside an include.
    missingId: {
      id = R.id.frRootView;
      FrameLayout frRootView = ViewBindings.findChildViewById(rootView, id);
      if (frRootView == null) {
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
      ViewGoogleMapBinding binding_viewGoogleMap = ViewGoogleMapBinding.bind(viewGoogleMap);

      id = R.id.view_meter;
      View viewMeter = ViewBindings.findChildViewById(rootView, id);
      if (viewMeter == null) {
        break missingId;
      }
      ViewMeterBinding binding_viewMeter = ViewMeterBinding.bind(viewMeter);

      id = R.id.view_timer;
      View viewTimer = ViewBindings.findChildViewById(rootView, id);
      if (viewTimer == null) {
        break missingId;
      }
      ViewTimerBinding binding_viewTimer = ViewTimerBinding.bind(viewTimer);

      return new ViewTowBinding(rootView, frRootView, binding_viewCallCustomer,
          binding_viewGoogleMap, binding_viewMeter, binding_viewTimer);
    }
    // Turns the numeric ID into its resource name, so the exception names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views to it, which is why binding runs against
    // parent itself.
    inflater.inflate(R.layout.view_tow, parent);
    return ViewTowBinding.bind(parent);
  }
}
