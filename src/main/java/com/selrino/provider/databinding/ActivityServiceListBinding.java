/*
 * Holds typed references to the views of the activity_service_list layout, so callers read fields
 * instead of searching the tree by id. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by id in a fixed order, wraps the no-result and
 * toolbar subtrees in their own binding objects, and then builds the instance. If a required view
 * is missing, it throws an exception naming that id rather than returning a partly filled binding.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ActivityServiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoResultBinding layNoResults;

  /**
   * Same object as the root returned by getRoot(); bind casts the root into this field instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RecyclerView rcvServices;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityServiceListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoResultBinding layNoResults, @NonNull LinearLayout llRootView,
      @NonNull RecyclerView rcvServices, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.layNoResults = layNoResults;
    this.llRootView = llRootView;
    this.rcvServices = rcvServices;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below, so passing
    // true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // the block, id still names the missing view for the message below. Example: if rcvServices is
    // absent, id holds R.id.rcvServices at the break.
    missingId: {
      id = R.id.layNoResults;
      View layNoResults = ViewBindings.findChildViewById(rootView, id);
      if (layNoResults == null) {
        break missingId;
      }
      LayoutNoResultBinding binding_layNoResults = LayoutNoResultBinding.bind(layNoResults);

      // findChildViewById searches only the root's descendants, so the root itself is cast here
      // rather than found; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.rcvServices;
      RecyclerView rcvServices = ViewBindings.findChildViewById(rootView, id);
      if (rcvServices == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new ActivityServiceListBinding((LinearLayout) rootView, binding_layNoResults,
          llRootView, rcvServices, binding_toolbar);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
