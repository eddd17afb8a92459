/*
 * Binds the lay_toolbar layout, whose root is itself a Toolbar holding an image view and a title
 * text view. bind resolves the two children by id and reuses the root for the toolbar field, so
 * getRoot() and toolbar return the same object. inflate creates the tree, attaches it only when
 * asked, and then calls bind.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class LayToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView ivEmergencyCall;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private LayToolbarBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageView ivEmergencyCall, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.ivEmergencyCall = ivEmergencyCall;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.lay_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only the two child lookups can fail, and id is set just before each one, so the error path
    // always reports the lookup that returned null.
    missingId: {
      id = R.id.iv_emergency_call;
      AppCompatImageView ivEmergencyCall = ViewBindings.findChildViewById(rootView, id);
      if (ivEmergencyCall == null) {
        break missingId;
      }

      // The toolbar is the root itself, not a child, so it needs no lookup or null check. The cast
      // throws ClassCastException if the root is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The same Toolbar instance is passed as both rootView and toolbar.
      return new LayToolbarBinding((Toolbar) rootView, ivEmergencyCall, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
