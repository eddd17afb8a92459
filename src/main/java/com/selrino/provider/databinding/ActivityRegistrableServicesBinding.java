/*
 * Holds typed references to the views of the activity_registrable_services layout, so callers skip
 * repeated id lookups. Both inflate overloads build the view tree and hand it to bind; bind can
 * also be called directly on a tree that already exists. bind finds each required child by id,
 * wraps the toolbar view in its own LayoutToolbarBinding, and only then calls the private
 * constructor. If a required view is absent, bind throws NullPointerException naming the first
 * missing id, so the constructor is only ever reached with every lookup non-null.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ActivityRegistrableServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final AppCompatImageView ivMeterStart;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RecyclerView rcvServices;

  /**
   * The nested binding for the toolbar layout; the toolbar's own views are reached through this
   * object, not as fields of this class.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvMobileNumber;

  private ActivityRegistrableServicesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull AppCompatImageView ivMeterStart,
      @NonNull LinearLayout llRootView, @NonNull RecyclerView rcvServices,
      @NonNull LayoutToolbarBinding toolbar, @NonNull AppCompatTextView tvMobileNumber) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivMeterStart = ivMeterStart;
    this.llRootView = llRootView;
    this.rcvServices = rcvServices;
    this.toolbar = toolbar;
    this.tvMobileNumber = tvMobileNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrableServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrableServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only supplies layout params; attaching is
    // done by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_registrable_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrableServicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id pointing at the view that
    // was not found. For example, if btnContinue is found but ivMeterStart is not, the message
    // below names ivMeterStart and the later views are never searched.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivMeterStart;
      AppCompatImageView ivMeterStart = ViewBindings.findChildViewById(rootView, id);
      if (ivMeterStart == null) {
        break missingId;
      }

      // The root itself serves as llRootView instead of being searched for; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.rcvServices;
      RecyclerView rcvServices = ViewBindings.findChildViewById(rootView, id);
      if (rcvServices == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvMobileNumber;
      AppCompatTextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      return new ActivityRegistrableServicesBinding((LinearLayout) rootView, btnContinue,
          ivMeterStart, llRootView, rcvServices, binding_toolbar, tvMobileNumber);
    }
    // Only reached through a break, so id holds the failed lookup and its resource name makes the
    // error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
