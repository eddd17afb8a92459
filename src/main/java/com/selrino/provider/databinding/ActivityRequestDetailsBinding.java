/*
 * Binds the activity_request_details layout, a LinearLayout tree with a toolbar, a receipt list,
 * notes input, pickup and destination text, map and marker images, and five rating rows, each an
 * image paired with a text view. Either inflate overload creates the tree and passes it to bind.
 * bind resolves twenty-six child views by id in field order and wraps the toolbar in
 * LayoutToolbarBinding. The first lookup that returns null stops the process with a
 * NullPointerException naming that id. Only after every lookup succeeds does bind cast the root
 * and pass everything to the private constructor, so a returned binding never holds a null view.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ActivityRequestDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands it out, and it is distinct from
   * llRootView below, which is found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * The notes input; reading its text is left to callers, and this class only holds the reference.
   */
  @NonNull
  public final AppCompatEditText edtNotes;

  /**
   * Resolved from the resource id ic_black_marker, so the field name and the id differ in
   * spelling.
   */
  @NonNull
  public final AppCompatImageView icBlackMarker;

  /**
   * Resolved from the resource id ic_red_marker.
   */
  @NonNull
  public final AppCompatImageView icRedMarker;

  /**
   * The first of five rating images (bad, low, medium, good, excellent), each matched by a text
   * field of the same suffix further down.
   */
  @NonNull
  public final AppCompatImageView ivBadRate;

  @NonNull
  public final AppCompatImageView ivExcellentRate;

  @NonNull
  public final AppCompatImageView ivGoodRate;

  @NonNull
  public final AppCompatImageView ivLowRate;

  @NonNull
  public final AppCompatImageView ivMediumRate;

  @NonNull
  public final AppCompatImageView ivRequestMap;

  @NonNull
  public final AppCompatImageView ivServiceIcon;

  @NonNull
  public final LinearLayout layDestinationLineContainer;

  /**
   * Unlike the activity bindings whose llRootView is the root cast, this one is looked up by id,
   * so the layout needs a view with that id beneath the root.
   */
  @NonNull
  public final LinearLayout llRootView;

  /**
   * Resolved from the resource id markers_container.
   */
  @NonNull
  public final LinearLayout markersContainer;

  /**
   * The list for receipt entries; setting an adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView rcvReceiptElements;

  /**
   * The nested binding for the toolbar, built from the toolbar view found in bind.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * The text counterpart of ivBadRate; the other rating text fields follow the same pairing by
   * suffix.
   */
  @NonNull
  public final AppCompatTextView tvBadRate;

  @NonNull
  public final AppCompatTextView tvDestinationLocation;

  @NonNull
  public final AppCompatTextView tvExcellentRate;

  @NonNull
  public final AppCompatTextView tvGoodRate;

  @NonNull
  public final AppCompatTextView tvLowRate;

  @NonNull
  public final AppCompatTextView tvMediumRate;

  @NonNull
  public final AppCompatTextView tvPickUpLocation;

  @NonNull
  public final AppCompatTextView tvRequestDate;

  @NonNull
  public final AppCompatTextView tvRequestStatus;

  @NonNull
  public final AppCompatTextView tvServiceName;

  @NonNull
  public final AppCompatTextView tvVatNumber;

  /**
   * Parameters are positional, and many neighbours share a type, such as the nine image views and
   * the eleven text views. Swapping two of them in a call still compiles but wires the wrong
   * views, so the argument list in bind has to keep this exact order.
   */
  private ActivityRequestDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull AppCompatEditText edtNotes, @NonNull AppCompatImageView icBlackMarker,
      @NonNull AppCompatImageView icRedMarker, @NonNull AppCompatImageView ivBadRate,
      @NonNull AppCompatImageView ivExcellentRate, @NonNull AppCompatImageView ivGoodRate,
      @NonNull AppCompatImageView ivLowRate, @NonNull AppCompatImageView ivMediumRate,
      @NonNull AppCompatImageView ivRequestMap, @NonNull AppCompatImageView ivServiceIcon,
      @NonNull LinearLayout layDestinationLineContainer, @NonNull LinearLayout llRootView,
      @NonNull LinearLayout markersContainer, @NonNull RecyclerView rcvReceiptElements,
      @NonNull LayoutToolbarBinding toolbar, @NonNull AppCompatTextView tvBadRate,
      @NonNull AppCompatTextView tvDestinationLocation, @NonNull AppCompatTextView tvExcellentRate,
      @NonNull AppCompatTextView tvGoodRate, @NonNull AppCompatTextView tvLowRate,
      @NonNull AppCompatTextView tvMediumRate, @NonNull AppCompatTextView tvPickUpLocation,
      @NonNull AppCompatTextView tvRequestDate, @NonNull AppCompatTextView tvRequestStatus,
      @NonNull AppCompatTextView tvServiceName, @NonNull AppCompatTextView tvVatNumber) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.edtNotes = edtNotes;
    this.icBlackMarker = icBlackMarker;
    this.icRedMarker = icRedMarker;
    this.ivBadRate = ivBadRate;
    this.ivExcellentRate = ivExcellentRate;
    this.ivGoodRate = ivGoodRate;
    this.ivLowRate = ivLowRate;
    this.ivMediumRate = ivMediumRate;
    this.ivRequestMap = ivRequestMap;
    this.ivServiceIcon = ivServiceIcon;
    this.layDestinationLineContainer = layDestinationLineContainer;
    this.llRootView = llRootView;
    this.markersContainer = markersContainer;
    this.rcvReceiptElements = rcvReceiptElements;
    this.toolbar = toolbar;
    this.tvBadRate = tvBadRate;
    this.tvDestinationLocation = tvDestinationLocation;
    this.tvExcellentRate = tvExcellentRate;
    this.tvGoodRate = tvGoodRate;
    this.tvLowRate = tvLowRate;
    this.tvMediumRate = tvMediumRate;
    this.tvPickUpLocation = tvPickUpLocation;
    this.tvRequestDate = tvRequestDate;
    this.tvRequestStatus = tvRequestStatus;
    this.tvServiceName = tvServiceName;
    this.tvVatNumber = tvVatNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so its layout params stay unset until it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent only shapes layout params, and
    // attaching happens below, which needs parent non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_request_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup and breaks out on null, so the code after the block
    // always knows which view was missing. For example, if everything up to ivRequestMap is found
    // but ivServiceIcon is not, id holds the ivServiceIcon id and none of the later views are
    // searched.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edtNotes;
      AppCompatEditText edtNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtNotes == null) {
        break missingId;
      }

      // The resource ids here use snake_case while the fields use camelCase, so renaming an id in
      // the layout also means changing this lookup.
      id = R.id.ic_black_marker;
      AppCompatImageView icBlackMarker = ViewBindings.findChildViewById(rootView, id);
      if (icBlackMarker == null) {
        break missingId;
      }

      id = R.id.ic_red_marker;
      AppCompatImageView icRedMarker = ViewBindings.findChildViewById(rootView, id);
      if (icRedMarker == null) {
        break missingId;
      }

      id = R.id.ivBadRate;
      AppCompatImageView ivBadRate = ViewBindings.findChildViewById(rootView, id);
      if (ivBadRate == null) {
        break missingId;
      }

      id = R.id.ivExcellentRate;
      AppCompatImageView ivExcellentRate = ViewBindings.findChildViewById(rootView, id);
      if (ivExcellentRate == null) {
        break missingId;
      }

      id = R.id.ivGoodRate;
      AppCompatImageView ivGoodRate = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodRate == null) {
        break missingId;
      }

      id = R.id.ivLowRate;
      AppCompatImageView ivLowRate = ViewBindings.findChildViewById(rootView, id);
      if (ivLowRate == null) {
        break missingId;
      }

      id = R.id.ivMediumRate;
      AppCompatImageView ivMediumRate = ViewBindings.findChildViewById(rootView, id);
      if (ivMediumRate == null) {
        break missingId;
      }

      id = R.id.ivRequestMap;
      AppCompatImageView ivRequestMap = ViewBindings.findChildViewById(rootView, id);
      if (ivRequestMap == null) {
        break missingId;
      }

      id = R.id.ivServiceIcon;
      AppCompatImageView ivServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceIcon == null) {
        break missingId;
      }

      id = R.id.layDestinationLineContainer;
      LinearLayout layDestinationLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (layDestinationLineContainer == null) {
        break missingId;
      }

      // This searches the tree for llRootView instead of reusing the root, so the root and this
      // view are separate objects.
      id = R.id.llRootView;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      // The id is markers_container even though the field is markersContainer.
      id = R.id.markers_container;
      LinearLayout markersContainer = ViewBindings.findChildViewById(rootView, id);
      if (markersContainer == null) {
        break missingId;
      }

      id = R.id.rcvReceiptElements;
      RecyclerView rcvReceiptElements = ViewBindings.findChildViewById(rootView, id);
      if (rcvReceiptElements == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, because only the nested binding knows the toolbar layout's own
      // children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind surfaces here, before tvBadRate is looked up.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvBadRate;
      AppCompatTextView tvBadRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBadRate == null) {
        break missingId;
      }

      id = R.id.tvDestinationLocation;
      AppCompatTextView tvDestinationLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationLocation == null) {
        break missingId;
      }

      id = R.id.tvExcellentRate;
      AppCompatTextView tvExcellentRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExcellentRate == null) {
        break missingId;
      }

      id = R.id.tvGoodRate;
      AppCompatTextView tvGoodRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodRate == null) {
        break missingId;
      }

      id = R.id.tvLowRate;
      AppCompatTextView tvLowRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLowRate == null) {
        break missingId;
      }

      id = R.id.tvMediumRate;
      AppCompatTextView tvMediumRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumRate == null) {
        break missingId;
      }

      id = R.id.tvPickUpLocation;
      AppCompatTextView tvPickUpLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpLocation == null) {
        break missingId;
      }

      id = R.id.tvRequestDate;
      AppCompatTextView tvRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDate == null) {
        break missingId;
      }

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

      id = R.id.tvVatNumber;
      AppCompatTextView tvVatNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVatNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all twenty-six lookups pass,
      // and the arguments follow the constructor's parameter order one for one.
      return new ActivityRequestDetailsBinding((LinearLayout) rootView, btnDone, edtNotes,
          icBlackMarker, icRedMarker, ivBadRate, ivExcellentRate, ivGoodRate, ivLowRate, ivMediumRate,
          ivRequestMap, ivServiceIcon, layDestinationLineContainer, llRootView, markersContainer,
          rcvReceiptElements, binding_toolbar, tvBadRate, tvDestinationLocation, tvExcellentRate,
          tvGoodRate, tvLowRate, tvMediumRate, tvPickUpLocation, tvRequestDate, tvRequestStatus,
          tvServiceName, tvVatNumber);
    }
    // Reached only through a break, so id is the failed lookup and getResourceName turns it into
    // the readable name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
