/*
 * Binds the emergency_bottom_sheet layout, rooted at a CoordinatorLayout, and exposes cancel and
 * send-request buttons, a NestedScrollView, a RecyclerView and an attach-receipt text view.
 * Instances come from inflate, which inflates the layout and calls bind, or from bind on an
 * existing tree. bind fills every field or throws, so a returned binding holds no null view.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class EmergencyBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSendRequest;

  @NonNull
  public final NestedScrollView nsContainer;

  /**
   * Only the view reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcEmergency;

  @NonNull
  public final AppCompatTextView tvAttachReceipt;

  private EmergencyBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSendRequest,
      @NonNull NestedScrollView nsContainer, @NonNull RecyclerView rcEmergency,
      @NonNull AppCompatTextView tvAttachReceipt) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSendRequest = btnSendRequest;
    this.nsContainer = nsContainer;
    this.rcEmergency = rcEmergency;
    this.tvAttachReceipt = tvAttachReceipt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmergencyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned root as the CoordinatorLayout; attaching
    // happens separately through addView.
    View root = inflater.inflate(R.layout.emergency_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencyBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared order, and the first null exits the block with id still set to that
    // view. A layout without nsContainer fails there even if rcEmergency is also missing.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSendRequest;
      AppCompatButton btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.nsContainer;
      NestedScrollView nsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsContainer == null) {
        break missingId;
      }

      id = R.id.rcEmergency;
      RecyclerView rcEmergency = ViewBindings.findChildViewById(rootView, id);
      if (rcEmergency == null) {
        break missingId;
      }

      id = R.id.tvAttachReceipt;
      AppCompatTextView tvAttachReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachReceipt == null) {
        break missingId;
      }

      // The cast expects a CoordinatorLayout root; any other root type raises ClassCastException.
      return new EmergencyBottomSheetBinding((CoordinatorLayout) rootView, btnCancel, btnSendRequest,
          nsContainer, rcEmergency, tvAttachReceipt);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
