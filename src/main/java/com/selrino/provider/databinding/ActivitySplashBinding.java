/*
 * Binds the four views of the activity_splash layout to final fields: a circle view, a logo image,
 * a logo label and a map image, all under a ConstraintLayout root. inflate builds the tree and
 * hands it to bind. bind finds each child by id and either returns a fully populated instance or
 * throws, naming the first id it could not find.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View circleView;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final AppCompatTextView logoLabel;

  @NonNull
  public final AppCompatImageView mapImageView;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull View circleView,
      @NonNull AppCompatImageView logoImageView, @NonNull AppCompatTextView logoLabel,
      @NonNull AppCompatImageView mapImageView) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.logoImageView = logoImageView;
    this.logoLabel = logoLabel;
    this.mapImageView = mapImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means bind always receives the inflated
    // root itself; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first null; ids later in the list are never
    // checked, so only one missing view is reported per call.
    missingId: {
      id = R.id.circleView;
      View circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      // The result type follows the variable, so a view with this id that is not an
      // AppCompatImageView fails with ClassCastException rather than the missing-view exception.
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.logoLabel;
      AppCompatTextView logoLabel = ViewBindings.findChildViewById(rootView, id);
      if (logoLabel == null) {
        break missingId;
      }

      id = R.id.mapImageView;
      AppCompatImageView mapImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapImageView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here,
      // after all four children were already found.
      return new ActivitySplashBinding((ConstraintLayout) rootView, circleView, logoImageView,
          logoLabel, mapImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
