/*
 * Keeps typed references to the views of the full-solution layout once that layout has been placed
 * inside a caller's group. inflate adds the layout's views to the given parent, and then bind
 * looks up each required view under that parent. Three of those views are nested layouts, and each
 * is handed to its own binding class. Every field is set once by the private constructor, so bind
 * either returns a fully filled instance or throws, with no partial result.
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

public final class ViewFullSolutionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This is a LinearLayout child found by id. It is separate from rootView and is typed by its
   * declared class, so a view of another class under this id fails at the assignment in bind.
   */
  @NonNull
  public final LinearLayout frRootView;

  @NonNull
  public final AppCompatImageView ivMap2;

  @NonNull
  public final AppCompatImageView ivMap3;

  @NonNull
  public final RelativeLayout rlDestArrival;

  @NonNull
  public final RelativeLayout rlDestNavigation;

  @NonNull
  public final AppCompatTextView tvDestArrivalTitle;

  @NonNull
  public final AppCompatTextView tvDestNavTitle;

  /**
   * Binding for the included call-customer layout, built by ViewCallCustomerBinding.bind on the
   * found child, which gives access to its inner views through this field.
   */
  @NonNull
  public final ViewCallCustomerBinding viewCallCustomer;

  @NonNull
  public final ViewMeterBinding viewMeter;

  @NonNull
  public final ViewTimerBinding viewTimer;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ViewFullSolutionBinding(@NonNull View rootView, @NonNull LinearLayout frRootView,
      @NonNull AppCompatImageView ivMap2, @NonNull AppCompatImageView ivMap3,
      @NonNull RelativeLayout rlDestArrival, @NonNull RelativeLayout rlDestNavigation,
      @NonNull AppCompatTextView tvDestArrivalTitle, @NonNull AppCompatTextView tvDestNavTitle,
      @NonNull ViewCallCustomerBinding viewCallCustomer, @NonNull ViewMeterBinding viewMeter,
      @NonNull ViewTimerBinding viewTimer) {
    this.rootView = rootView;
    this.frRootView = frRootView;
    this.ivMap2 = ivMap2;
    this.ivMap3 = ivMap3;
    this.rlDestArrival = rlDestArrival;
    this.rlDestNavigation = rlDestNavigation;
    this.tvDestArrivalTitle = tvDestArrivalTitle;
    this.tvDestNavTitle = tvDestNavTitle;
    this.viewCallCustomer = viewCallCustomer;
    this.viewMeter = viewMeter;
    this.viewTimer = viewTimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullSolutionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before it searches, so when a break leaves this block, id
    // still holds the first missing view's id. For example, if ivMap2 is absent, frRootView has
    // been found, the search stops at ivMap2, and the message names ivMap2 in the form
    // package:id/ivMap2. Views later in the order are never looked up.
    missingId: {
      id = R.id.frRootView;
      LinearLayout frRootView = ViewBindings.findChildViewById(rootView, id);
      if (frRootView == null) {
        break missingId;
      }

      id = R.id.ivMap2;
      AppCompatImageView ivMap2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMap2 == null) {
        break missingId;
      }

      id = R.id.ivMap3;
      AppCompatImageView ivMap3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMap3 == null) {
        break missingId;
      }

      id = R.id.rlDestArrival;
      RelativeLayout rlDestArrival = ViewBindings.findChildViewById(rootView, id);
      if (rlDestArrival == null) {
        break missingId;
      }

      id = R.id.rlDestNavigation;
      RelativeLayout rlDestNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rlDestNavigation == null) {
        break missingId;
      }

      id = R.id.tvDestArrivalTitle;
      AppCompatTextView tvDestArrivalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDestArrivalTitle == null) {
        break missingId;
      }

      id = R.id.tvDestNavTitle;
      AppCompatTextView tvDestNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDestNavTitle == null) {
        break missingId;
      }

      id = R.id.view_call_customer;
      View viewCallCustomer = ViewBindings.findChildViewById(rootView, id);
      if (viewCallCustomer == null) {
        break missingId;
      }
      // The nested bind does its own lookups. It may throw its own missing-view error naming an id
      // inside the call-customer layout, and it does so before viewMeter is searched.
      ViewCallCustomerBinding binding_viewCallCustomer = ViewCallCustomerBinding.bind(viewCallCustomer);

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

      return new ViewFullSolutionBinding(rootView, frRootView, ivMap2, ivMap3, rlDestArrival,
          rlDestNavigation, tvDestArrivalTitle, tvDestNavTitle, binding_viewCallCustomer,
          binding_viewMeter, binding_viewTimer);
    }
    // This line is reached only through a break, and it turns the stored id into its resource name
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewFullSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the new views to parent. Its
    // return value is ignored because bind then searches under parent itself.
    inflater.inflate(R.layout.view_full_solution, parent);
    return bind(parent);
  }
}
