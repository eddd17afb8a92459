/*
 * Holds typed references to the views of the activity_da layout so callers need no findViewById
 * calls. Both inflate overloads end in bind. bind walks the inflated tree once and resolves every
 * required child by ID. It passes them to the private constructor, so an instance exists only when
 * all views were found. The toolbar and view_photo_container includes are each wrapped in their
 * own binding, through LayoutToolbarBinding.bind and ViewPhotoContainerBinding.bind.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ActivityDaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final AppCompatEditText edtCost;

  @NonNull
  public final AppCompatEditText edtDANumber;

  @NonNull
  public final FrameLayout frAdditionalCost;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioGroup rgAmounts;

  /**
   * A nested binding built from the toolbar view, not the view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPhotoContainerBinding viewPhotoContainer;

  /**
   * Private and called only from bind after every lookup has succeeded, so no field is ever null.
   */
  private ActivityDaBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull AppCompatEditText edtCost, @NonNull AppCompatEditText edtDANumber,
      @NonNull FrameLayout frAdditionalCost, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull RadioGroup rgAmounts, @NonNull LayoutToolbarBinding toolbar,
      @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPhotoContainerBinding viewPhotoContainer) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtCost = edtCost;
    this.edtDANumber = edtDANumber;
    this.frAdditionalCost = frAdditionalCost;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgAmounts = rgAmounts;
    this.toolbar = toolbar;
    this.tvCurrency = tvCurrency;
    this.tvTitle = tvTitle;
    this.viewPhotoContainer = viewPhotoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the parent only supplies layout parameters and inflate
    // returns the layout's own root, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_da, parent, false);
    // A true flag needs a non-null parent; the single-argument overload passes a null parent with
    // false, so addView is never reached there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding exactly the ID that
    // failed, and the later lookups are skipped.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtCost;
      AppCompatEditText edtCost = ViewBindings.findChildViewById(rootView, id);
      if (edtCost == null) {
        break missingId;
      }

      id = R.id.edtDANumber;
      AppCompatEditText edtDANumber = ViewBindings.findChildViewById(rootView, id);
      if (edtDANumber == null) {
        break missingId;
      }

      id = R.id.frAdditionalCost;
      FrameLayout frAdditionalCost = ViewBindings.findChildViewById(rootView, id);
      if (frAdditionalCost == null) {
        break missingId;
      }

      id = R.id.rbNo;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rgAmounts;
      RadioGroup rgAmounts = ViewBindings.findChildViewById(rootView, id);
      if (rgAmounts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built as soon as its view is found, so if a later view is missing, this nested binding is
      // discarded along with the rest.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_photo_container;
      View viewPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPhotoContainer == null) {
        break missingId;
      }
      ViewPhotoContainerBinding binding_viewPhotoContainer = ViewPhotoContainerBinding.bind(viewPhotoContainer);

      // The LinearLayout cast runs only after all eleven lookups pass; a root of another type
      // throws ClassCastException here, not a missing-view error.
      return new ActivityDaBinding((LinearLayout) rootView, btnSend, edtCost, edtDANumber,
          frAdditionalCost, rbNo, rbYes, rgAmounts, binding_toolbar, tvCurrency, tvTitle,
          binding_viewPhotoContainer);
    }
    // Reached only by a break; getResourceName returns package:type/entry, so a missing tvTitle
    // gives a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
