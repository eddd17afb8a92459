/*
 * Wraps the layout_spinner_style_2 layout, whose root is a single CheckedTextView exposed as
 * text1. There is no child lookup, so bind only rejects a null view and casts it. inflate creates
 * the view, optionally attaches it, and calls bind.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrino.provider.R;

public final class LayoutSpinnerStyle2Binding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private LayoutSpinnerStyle2Binding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_spinner_style_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerStyle2Binding bind(@NonNull View rootView) {
    // This is the only null guard, because the bound view is the root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the same object as rootView. The cast throws ClassCastException for a root that is
    // not a CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new LayoutSpinnerStyle2Binding((CheckedTextView) rootView, text1);
  }
}
