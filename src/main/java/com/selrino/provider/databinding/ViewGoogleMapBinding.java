/*
 * Gives typed access to the map image and destination text of a layout whose root is a
 * RelativeLayout. Both inflate forms create the view and then call bind. bind checks that both
 * children exist, casts the root, and returns a binding whose getRoot is that RelativeLayout.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ViewGoogleMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final AppCompatTextView tvDestination;

  private ViewGoogleMapBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivMap,
      @NonNull AppCompatTextView tvDestination) {
    this.rootView = rootView;
    this.ivMap = ivMap;
    this.tvDestination = tvDestination;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form inflates with no parent, so the root is left detached and the caller
    // has to add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while leaving attachment to the next step. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.view_google_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoogleMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first of the two ids that cannot be found is left in id for the error. For example, if
    // ivMap is absent, tvDestination is never searched.
    missingId: {
      id = R.id.ivMap;
      AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      AppCompatTextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout. A root of another type fails
      // here with a ClassCastException even after both children were found.
      return new ViewGoogleMapBinding((RelativeLayout) rootView, ivMap, tvDestination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
