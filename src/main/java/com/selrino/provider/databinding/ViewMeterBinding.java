/*
 * Gives typed access to the meter layout's views: two image views and a status text inside a
 * LinearLayout root. Each inflate overload creates the layout and passes its root to bind. bind
 * finds every required child by id and either returns a holder or throws naming the first id it
 * could not find.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ViewMeterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMeterStart;

  @NonNull
  public final AppCompatImageView ivMeterStop;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout llMeterContainer;

  @NonNull
  public final AppCompatTextView tvMeterStatus;

  private ViewMeterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivMeterStart,
      @NonNull AppCompatImageView ivMeterStop, @NonNull LinearLayout llMeterContainer,
      @NonNull AppCompatTextView tvMeterStatus) {
    this.rootView = rootView;
    this.ivMeterStart = ivMeterStart;
    this.ivMeterStop = ivMeterStop;
    this.llMeterContainer = llMeterContainer;
    this.tvMeterStatus = tvMeterStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order start, stop, status and stop at the first null. rootView must be a
   * LinearLayout, or the cast below throws ClassCastException after the two image views are found.
   */
  @NonNull
  public static ViewMeterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.ivMeterStart;
      AppCompatImageView ivMeterStart = ViewBindings.findChildViewById(rootView, id);
      if (ivMeterStart == null) {
        break missingId;
      }

      id = R.id.ivMeterStop;
      AppCompatImageView ivMeterStop = ViewBindings.findChildViewById(rootView, id);
      if (ivMeterStop == null) {
        break missingId;
      }

      LinearLayout llMeterContainer = (LinearLayout) rootView;

      id = R.id.tvMeterStatus;
      AppCompatTextView tvMeterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterStatus == null) {
        break missingId;
      }

      return new ViewMeterBinding((LinearLayout) rootView, ivMeterStart, ivMeterStop,
          llMeterContainer, tvMeterStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent the root is inflated unattached and gets no layout params from a parent.
   */
  @NonNull
  public static ViewMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach false and added afterwards. This lets parent supply layout
   * params while bind still receives the inflated root rather than parent. attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ViewMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
