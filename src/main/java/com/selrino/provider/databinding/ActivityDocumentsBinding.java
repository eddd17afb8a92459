/*
 * Binds the views of the activity_documents layout to typed final fields in one pass so callers
 * can use them directly. inflate builds the view tree and passes it to bind. bind finds each
 * required child and wraps the toolbar include in a LayoutToolbarBinding. It constructs the
 * instance only when all children are present, and otherwise throws a NullPointerException naming
 * the first missing ID.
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

public final class ActivityDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final AppCompatImageView ivMeterStart;

  /**
   * The same object as the root: bind assigns it by casting rootView, not by a lookup.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RecyclerView rcvDocuments;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvMobileNumber;

  private ActivityDocumentsBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull AppCompatImageView ivMeterStart, @NonNull LinearLayout llRootView,
      @NonNull RecyclerView rcvDocuments, @NonNull LayoutToolbarBinding toolbar,
      @NonNull AppCompatTextView tvMobileNumber) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivMeterStart = ivMeterStart;
    this.llRootView = llRootView;
    this.rcvDocuments = rcvDocuments;
    this.toolbar = toolbar;
    this.tvMobileNumber = tvMobileNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed here is false, so the returned view is the layout root; the caller's
    // attachToParent is honored by the explicit addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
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

      // The root is cast rather than searched for, because ViewBindings.findChildViewById looks
      // only in rootView's children and would not match the root itself. A root that is not a
      // LinearLayout throws ClassCastException here, before rcvDocuments and later views are
      // checked.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.rcvDocuments;
      RecyclerView rcvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rcvDocuments == null) {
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

      return new ActivityDocumentsBinding((LinearLayout) rootView, btnContinue, ivMeterStart,
          llRootView, rcvDocuments, binding_toolbar, tvMobileNumber);
    }
    // id still holds the last ID tried. For example, it is R.id.rcvDocuments if the RecyclerView
    // is absent, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
