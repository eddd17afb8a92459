/*
 * Gives typed access to the views of the activity_onboarding layout: a ViewPager2, three
 * ImageViews, a TextView and a footer container. inflate expands the layout and hands it to bind.
 * bind treats the root itself as clContainer and looks up the remaining views among its
 * descendants before constructing the instance. It throws on the first required view it cannot
 * find, so a returned binding never has a null field.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrino.provider.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the root for both; getRoot() and clContainer
   * are interchangeable.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ImageView dotsIndicator;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ViewPager2 onboardingViewPager;

  @NonNull
  public final TextView tvSkip;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clFooter,
      @NonNull ImageView dotsIndicator, @NonNull ImageView ivLanguage, @NonNull ImageView ivNext,
      @NonNull ViewPager2 onboardingViewPager, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clFooter = clFooter;
    this.dotsIndicator = dotsIndicator;
    this.ivLanguage = ivLanguage;
    this.ivNext = ivNext;
    this.onboardingViewPager = onboardingViewPager;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here. Attaching happens separately below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Breaking out with id set reports the first absent view in lookup order. For example, if
    // iv_next and tv_skip were both absent, the message would name iv_next.
    missingId: {
      // The root is taken directly rather than searched for, because findChildViewById only
      // searches descendants and would not match the root. This cast runs before any lookup, so a
      // root of another type throws ClassCastException before any missing-view check.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Ids use the layout's own spelling, such as cl_footer for the field clFooter, so each
      // lookup depends on the layout keeping that exact id.
      id = R.id.cl_footer;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      ImageView dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.onboardingViewPager;
      ViewPager2 onboardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPager == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivityOnboardingBinding((ConstraintLayout) rootView, clContainer, clFooter,
          dotsIndicator, ivLanguage, ivNext, onboardingViewPager, tvSkip);
    }
    // Only a break reaches here, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
