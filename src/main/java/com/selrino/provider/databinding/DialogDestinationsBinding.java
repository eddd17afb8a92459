/*
 * Binds the destinations dialog layout: a LinearLayout root with a send button and a RecyclerView.
 * inflate loads the layout and passes its root to bind. bind finds the two children by id, and
 * throws with the name of the first one it could not find. layNoResults is taken from the root
 * itself rather than found, so it and getRoot refer to the same view.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class DialogDestinationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final LinearLayout layNoResults;

  @NonNull
  public final RecyclerView rcvDestinations;

  private DialogDestinationsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull LinearLayout layNoResults, @NonNull RecyclerView rcvDestinations) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.layNoResults = layNoResults;
    this.rcvDestinations = rcvDestinations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDestinationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDestinationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below so the returned view is always the layout's root, never
    // the parent.
    View root = inflater.inflate(R.layout.dialog_destinations, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDestinationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Only btnSend and rcvDestinations are looked up; id holds the one being checked so the
    // message after a break names it.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // This cast runs after btnSend was found, so a non-LinearLayout root fails here with
      // ClassCastException rather than the missing-id exception.
      LinearLayout layNoResults = (LinearLayout) rootView;

      id = R.id.rcvDestinations;
      RecyclerView rcvDestinations = ViewBindings.findChildViewById(rootView, id);
      if (rcvDestinations == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view.
      return new DialogDestinationsBinding((LinearLayout) rootView, btnSend, layNoResults,
          rcvDestinations);
    }
    // Resolves the missing int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
