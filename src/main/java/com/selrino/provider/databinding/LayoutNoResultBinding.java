/*
 * Wraps the layout_no_result layout, whose only bound view, layNoResults, is the LinearLayout root
 * itself. Because of that, bind makes no child lookups, and the only failures are a null view or a
 * root of another type.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrino.provider.R;

public final class LayoutNoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layNoResults;

  private LayoutNoResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layNoResults) {
    this.rootView = rootView;
    this.layNoResults = layNoResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoResultBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only null guard, and its
    // message names just the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layNoResults and the root are the same object. The cast throws ClassCastException if the
    // layout root is not a LinearLayout.
    LinearLayout layNoResults = (LinearLayout) rootView;

    return new LayoutNoResultBinding((LinearLayout) rootView, layNoResults);
  }
}
