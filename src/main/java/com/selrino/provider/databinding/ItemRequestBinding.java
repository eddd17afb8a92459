/*
 * Wraps item_request in a typed holder for the map image and the date, status and service-name
 * texts. inflate creates the root without attaching it, attaches it on request, then calls bind.
 * bind resolves the four views in a fixed order and constructs the binding only when every one
 * exists, else throws naming the first gap.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

/**
 * Holds typed references to the views of R.layout.item_request, rooted at a LinearLayout: the
 * trip map image and three text views.
 */
public final class ItemRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRequestMap;

  @NonNull
  public final AppCompatTextView tvRequestDate;

  @NonNull
  public final AppCompatTextView tvRequestStatus;

  @NonNull
  public final AppCompatTextView tvServiceName;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private ItemRequestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRequestMap, @NonNull AppCompatTextView tvRequestDate,
      @NonNull AppCompatTextView tvRequestStatus, @NonNull AppCompatTextView tvServiceName) {
    this.rootView = rootView;
    this.ivRequestMap = ivRequestMap;
    this.tvRequestDate = tvRequestDate;
    this.tvRequestStatus = tvRequestStatus;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout_ attributes from the XML
    // have nothing to apply to and are lost.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent only supplies layout params; attaching, when
    // asked for, happens below.
    View root = inflater.inflate(R.layout.item_request, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so a break reports the first missing view.
    int id;
    missingId: {
      // A view with this ID but another class makes the typed lookup throw ClassCastException
      // rather than reach the break.
      id = R.id.ivRequestMap;
      AppCompatImageView ivRequestMap = ViewBindings.findChildViewById(rootView, id);
      if (ivRequestMap == null) {
        break missingId;
      }

      id = R.id.tvRequestDate;
      AppCompatTextView tvRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDate == null) {
        break missingId;
      }

      // Checked third, so if both status and service name are missing, the message names
      // tvRequestStatus and tvServiceName is never looked up.
      id = R.id.tvRequestStatus;
      AppCompatTextView tvRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestStatus == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      AppCompatTextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; a different root fails here, only after all
      // four lookups succeed.
      return new ItemRequestBinding((LinearLayout) rootView, ivRequestMap, tvRequestDate,
          tvRequestStatus, tvServiceName);
    }
    // Example: when only ivRequestMap is missing, the first check breaks with id still
    // R.id.ivRequestMap, and the message ends in "<package>:id/ivRequestMap".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
