/*
 * Binds the timer layout, a LinearLayout root holding a single text view, tvMeterTimer. inflate
 * creates the layout and passes the root to bind, which either returns the holder or throws naming
 * the missing id.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ViewTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMeterTimer;

  private ViewTimerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvMeterTimer) {
    this.rootView = rootView;
    this.tvMeterTimer = tvMeterTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after the break it names the absent text view in the exception.
    int id;
    missingId: {
      id = R.id.tvMeterTimer;
      AppCompatTextView tvMeterTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterTimer == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds; a root that is not a LinearLayout then
      // throws ClassCastException.
      return new ViewTimerBinding((LinearLayout) rootView, tvMeterTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies layout params during inflation. addView attaches the root only when asked, and
   * parent must then be non-null.
   */
  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
