package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

/**
 * A view binding class for the layout file <code>view_call_customer.xml</code>.
 */
public final class ViewCallCustomerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCall;

  private ViewCallCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCall) {
    this.rootView = rootView;
    this.ivCall = ivCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static ViewCallCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource and optionally attaches it
   * to {@code parent}.
   */
  @NonNull
  public static ViewCallCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.view_call_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the specified <code>View</code> to a new instance of the
   * {@link ViewCallCustomerBinding} class.
   */
  @NonNull
  public static ViewCallCustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCall;
      // This bind is also used on an included view, where rootView is that include's root rather
      // than a freshly inflated hierarchy.
      AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      // The layout's top-level element must be a RelativeLayout. Any other root type throws
      // ClassCastException after ivCall is found.
      return new ViewCallCustomerBinding((RelativeLayout) rootView, ivCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
