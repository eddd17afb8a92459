/*
 * View binding for the activity_addons layout. inflate builds the view tree, bind looks up each
 * required child by id and wraps the toolbar in a LayoutToolbarBinding, and the constructor only
 * stores the results. Callers read the public final fields instead of searching for views. If a
 * required view is absent, bind throws a NullPointerException naming its resource, so this class
 * must match the layout.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ActivityAddonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RecyclerView rcvAddons;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvPhotoTitle;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  private ActivityAddonsBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull LinearLayout llRootView, @NonNull RecyclerView rcvAddons,
      @NonNull LayoutToolbarBinding toolbar, @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvPhotoTitle, @NonNull AppCompatTextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.llRootView = llRootView;
    this.rcvAddons = rcvAddons;
    this.toolbar = toolbar;
    this.tvCurrency = tvCurrency;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params in the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches afterwards so that root is always the inflated layout itself. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_addons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddonsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, with id
    // still holding the failing view's id. The block is left normally only by the return at its
    // end.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.llRootView;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.rcvAddons;
      RecyclerView rcvAddons = ViewBindings.findChildViewById(rootView, id);
      if (rcvAddons == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View, and its own children are then bound through
      // LayoutToolbarBinding.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvPhotoTitle;
      AppCompatTextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      AppCompatTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a LinearLayout
      // throws ClassCastException.
      return new ActivityAddonsBinding((LinearLayout) rootView, btnContinue, llRootView, rcvAddons,
          binding_toolbar, tvCurrency, tvPhotoTitle, tvTotalPrice);
    }
    // Reached only after a break. For example, if tvCurrency is missing, id still equals
    // R.id.tvCurrency and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
