/*
 * Wraps the layout_progress_dialog layout, whose root is a ProgressBar with no children to look
 * up. bind exposes that same ProgressBar both as the root and as progressbarDownloading. inflate
 * creates the view, attaches it only when asked, and then calls bind.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrino.provider.R;

public final class LayoutProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressbarDownloading;

  private LayoutProgressDialogBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressbarDownloading) {
    this.rootView = rootView;
    this.progressbarDownloading = progressbarDownloading;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressDialogBinding bind(@NonNull View rootView) {
    // This null check is the only guard, since no lookup can fail when the bound view is the root
    // itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView. The cast throws ClassCastException if the root is not a
    // ProgressBar.
    ProgressBar progressbarDownloading = (ProgressBar) rootView;

    return new LayoutProgressDialogBinding((ProgressBar) rootView, progressbarDownloading);
  }
}
