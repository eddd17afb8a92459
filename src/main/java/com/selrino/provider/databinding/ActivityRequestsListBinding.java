/*
 * Binds the activity_requests_list layout: a LinearLayout root holding a requests list, a toolbar
 * and a no-results section. Both inflate overloads create the tree and pass it to bind. bind looks
 * up the no-results view, the list and the toolbar in that order, and wraps two of them in their
 * own nested bindings. The first missing view aborts bind with a NullPointerException naming its
 * id.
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

public final class ActivityRequestsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested binding for the no-results section; its children are reached through this object.
   */
  @NonNull
  public final LayoutNoResultBinding layNoResults;

  /**
   * The same object as rootView, since bind casts the root for both rather than searching for it.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RecyclerView rcvRequests;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityRequestsListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoResultBinding layNoResults, @NonNull LinearLayout llRootView,
      @NonNull RecyclerView rcvRequests, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.layNoResults = layNoResults;
    this.llRootView = llRootView;
    this.rcvRequests = rcvRequests;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; attaching is manual, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_requests_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The first lookup; if it fails, the message names layNoResults and nothing else is
      // searched.
      id = R.id.layNoResults;
      View layNoResults = ViewBindings.findChildViewById(rootView, id);
      if (layNoResults == null) {
        break missingId;
      }
      // The nested bind runs before rcvRequests is looked up, so a failure inside it comes first.
      LayoutNoResultBinding binding_layNoResults = LayoutNoResultBinding.bind(layNoResults);

      // A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.rcvRequests;
      RecyclerView rcvRequests = ViewBindings.findChildViewById(rootView, id);
      if (rcvRequests == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new ActivityRequestsListBinding((LinearLayout) rootView, binding_layNoResults,
          llRootView, rcvRequests, binding_toolbar);
    }
    // Reached only after a break, while id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
