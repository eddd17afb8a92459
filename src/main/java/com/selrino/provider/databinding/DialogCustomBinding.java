/*
 * Gives typed access to the views of a general-purpose dialog layout: an action button, dismiss
 * and icon images, an inner LinearLayout and three text views inside a ScrollView root. inflate
 * loads the layout and passes its root to bind. bind finds all seven children by id, in field
 * order, and constructs the instance only when each one is present. When any is absent, it throws
 * an exception carrying that view's resource name.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final AppCompatImageView ivDismiss;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final AppCompatTextView tvFirstText;

  @NonNull
  public final AppCompatTextView tvNeverShowAgain;

  @NonNull
  public final AppCompatTextView tvSecondText;

  /**
   * Reachable only through bind, once all seven views have been found.
   */
  private DialogCustomBinding(@NonNull ScrollView rootView, @NonNull Button btnAction,
      @NonNull AppCompatImageView ivDismiss, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout llRootView, @NonNull AppCompatTextView tvFirstText,
      @NonNull AppCompatTextView tvNeverShowAgain, @NonNull AppCompatTextView tvSecondText) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivDismiss = ivDismiss;
    this.ivIcon = ivIcon;
    this.llRootView = llRootView;
    this.tvFirstText = tvFirstText;
    this.tvNeverShowAgain = tvNeverShowAgain;
    this.tvSecondText = tvSecondText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent only provides layout params,
    // and attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    // parent must be non-null whenever attachToParent is true, or this call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the view that
    // was missing; btnAction is checked first, tvSecondText last.
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivDismiss;
      AppCompatImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Despite its name this is a child found by id, not the ScrollView root.
      id = R.id.llRootView;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.tvFirstText;
      AppCompatTextView tvFirstText = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstText == null) {
        break missingId;
      }

      id = R.id.tvNeverShowAgain;
      AppCompatTextView tvNeverShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvNeverShowAgain == null) {
        break missingId;
      }

      id = R.id.tvSecondText;
      AppCompatTextView tvSecondText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other type throws
      // ClassCastException here even after every child was found.
      return new DialogCustomBinding((ScrollView) rootView, btnAction, ivDismiss, ivIcon,
          llRootView, tvFirstText, tvNeverShowAgain, tvSecondText);
    }
    // The int id is resolved to a readable resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
