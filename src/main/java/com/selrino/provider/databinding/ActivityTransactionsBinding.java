/*
 * Gives typed access to the activity_transactions layout: a LinearLayout root containing a
 * RecyclerView, a toolbar and a no-result section, with the latter two wrapped in their own
 * bindings. Callers inflate the layout and then read the fields. bind fails fast with an exception
 * naming the first missing required id.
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

public final class ActivityTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a raw view, so the no-result section's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutNoResultBinding layNoResults;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoResultBinding layNoResults, @NonNull RecyclerView rvTransactions,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.layNoResults = layNoResults;
    this.rvTransactions = rvTransactions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transactions, parent, false);
    // The layout is attached only after it is inflated with false, so root stays the inflated
    // layout that bind expects; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order layNoResults, rvTransactions, toolbar. If both rvTransactions and
    // toolbar are missing, the message names rvTransactions, because the block exits at the first
    // null.
    missingId: {
      id = R.id.layNoResults;
      View layNoResults = ViewBindings.findChildViewById(rootView, id);
      if (layNoResults == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before the later lookups are checked.
      LayoutNoResultBinding binding_layNoResults = LayoutNoResultBinding.bind(layNoResults);

      id = R.id.rvTransactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as the no-result section: the raw toolbar view is handed to its own binding
      // before the instance is built.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new ActivityTransactionsBinding((LinearLayout) rootView, binding_layNoResults,
          rvTransactions, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id held at the break, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
