/*
 * Binds the multi-use web view layout, a LinearLayout root holding the shared toolbar and a
 * WebView. inflate loads the layout and hands its root to bind. bind requires both children,
 * checking the toolbar before the WebView, and throws with the resource name of whichever is
 * missing first.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ActivityWebviewMultiUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout activityWebviewMultiUsage;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final WebView webview;

  private ActivityWebviewMultiUsageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityWebviewMultiUsage, @NonNull LayoutToolbarBinding toolbar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.activityWebviewMultiUsage = activityWebviewMultiUsage;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewMultiUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewMultiUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params; the root is attached below so that bind sees this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_webview_multi_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewMultiUsageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // instead of the missing-view error.
      LinearLayout activityWebviewMultiUsage = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's inner views are resolved by LayoutToolbarBinding.bind, not here.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.webview;
      // The match is cast to WebView, so a view of another class under this id throws
      // ClassCastException.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWebviewMultiUsageBinding((LinearLayout) rootView,
          activityWebviewMultiUsage, binding_toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
