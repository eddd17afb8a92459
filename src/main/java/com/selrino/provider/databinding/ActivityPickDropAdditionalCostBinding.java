/*
 * Binds the additional-cost screen, whose root is a RelativeLayout. inflate builds
 * R.layout.activity_pick_drop_additional_cost, and bind looks up eight children in a fixed order,
 * stopping at the first missing one. The fields give code typed access to the cost input, the
 * currency and title texts, the buttons and their containers. Unlike the other bindings here, it
 * has no toolbar binding and does not expose the root as a field.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ActivityPickDropAdditionalCostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatTextView, not Button, so the view under this id in the layout must be that
   * class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnHide;

  @NonNull
  public final Button btnSendCost;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final AppCompatEditText edtCost;

  @NonNull
  public final FrameLayout frAdditionalCost;

  @NonNull
  public final LinearLayout layButtons;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityPickDropAdditionalCostBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnHide, @NonNull Button btnSendCost, @NonNull Button btnSkip,
      @NonNull AppCompatEditText edtCost, @NonNull FrameLayout frAdditionalCost,
      @NonNull LinearLayout layButtons, @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnHide = btnHide;
    this.btnSendCost = btnSendCost;
    this.btnSkip = btnSkip;
    this.edtCost = edtCost;
    this.frAdditionalCost = frAdditionalCost;
    this.layButtons = layButtons;
    this.tvCurrency = tvCurrency;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickDropAdditionalCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickDropAdditionalCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and never attaches there. Attachment, when
    // asked for, is the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pick_drop_additional_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickDropAdditionalCostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so the exception always names the earliest missing id. Example:
    // if both btnSkip and tvTitle are absent, the break happens at btnSkip and tvTitle is never
    // searched.
    missingId: {
      id = R.id.btnHide;
      AppCompatTextView btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.btnSendCost;
      Button btnSendCost = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCost == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.edtCost;
      AppCompatEditText edtCost = ViewBindings.findChildViewById(rootView, id);
      if (edtCost == null) {
        break missingId;
      }

      id = R.id.frAdditionalCost;
      FrameLayout frAdditionalCost = ViewBindings.findChildViewById(rootView, id);
      if (frAdditionalCost == null) {
        break missingId;
      }

      id = R.id.layButtons;
      LinearLayout layButtons = ViewBindings.findChildViewById(rootView, id);
      if (layButtons == null) {
        break missingId;
      }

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

      // The root is cast to RelativeLayout, matching getRoot. Passing bind a root of another type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ActivityPickDropAdditionalCostBinding((RelativeLayout) rootView, btnHide,
          btnSendCost, btnSkip, edtCost, frAdditionalCost, layButtons, tvCurrency, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never hold a partly bound screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
