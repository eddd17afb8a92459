/*
 * Wraps the layout_spinner_style layout, whose root is a single TextView exposed as
 * txtDepartmentName. bind needs no child lookups; it rejects a null view and casts the root.
 * inflate creates the view, optionally attaches it, and calls bind.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrino.provider.R;

public final class LayoutSpinnerStyleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtDepartmentName;

  private LayoutSpinnerStyleBinding(@NonNull TextView rootView,
      @NonNull TextView txtDepartmentName) {
    this.rootView = rootView;
    this.txtDepartmentName = txtDepartmentName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_spinner_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerStyleBinding bind(@NonNull View rootView) {
    // This is the only null guard, because the bound view is the root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // txtDepartmentName is the same object as rootView. The cast throws ClassCastException if the
    // root is not a TextView.
    TextView txtDepartmentName = (TextView) rootView;

    return new LayoutSpinnerStyleBinding((TextView) rootView, txtDepartmentName);
  }
}
