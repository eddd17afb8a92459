/*
 * Binds the new-request view, whose children include pick-up, drop-off and payment sections,
 * accept and reject layouts, and service, time and status texts. Its only inflate adds the
 * layout's views straight into a required parent and then binds that parent, so getRoot returns
 * the caller's ViewGroup rather than a newly inflated view. bind finds twenty-one children by id
 * in a fixed order and throws on the first one missing. A binding that is built therefore never
 * holds a null field.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ViewNewRequestBinding implements ViewBinding {
  /**
   * Typed as plain View because bind never casts it. It is whatever view bind received, which is
   * the parent when the binding comes from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout dropOffContainer;

  @NonNull
  public final AppCompatImageView ivDropOffPin;

  @NonNull
  public final AppCompatImageView ivPayment;

  @NonNull
  public final AppCompatImageView ivPin;

  @NonNull
  public final AppCompatImageView ivServiceIcon;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final LinearLayout llAcceptButton;

  @NonNull
  public final LinearLayout llAcceptRequest;

  @NonNull
  public final LinearLayout llRejectRequest;

  /**
   * A child found by id beneath the root, a different view from rootView.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RelativeLayout paymentContainer;

  @NonNull
  public final RelativeLayout pickUpContainer;

  @NonNull
  public final AppCompatTextView tvDropOffLocation;

  @NonNull
  public final AppCompatTextView tvDropOffTitle;

  @NonNull
  public final AppCompatTextView tvEstimationTime;

  @NonNull
  public final AppCompatTextView tvLocationTitle;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvPaymentTitle;

  @NonNull
  public final AppCompatTextView tvRequestLocation;

  @NonNull
  public final AppCompatTextView tvServiceName;

  @NonNull
  public final AppCompatTextView tvStatusMsg;

  private ViewNewRequestBinding(@NonNull View rootView, @NonNull RelativeLayout dropOffContainer,
      @NonNull AppCompatImageView ivDropOffPin, @NonNull AppCompatImageView ivPayment,
      @NonNull AppCompatImageView ivPin, @NonNull AppCompatImageView ivServiceIcon,
      @NonNull AppCompatImageView ivTime, @NonNull LinearLayout llAcceptButton,
      @NonNull LinearLayout llAcceptRequest, @NonNull LinearLayout llRejectRequest,
      @NonNull LinearLayout llRootView, @NonNull RelativeLayout paymentContainer,
      @NonNull RelativeLayout pickUpContainer, @NonNull AppCompatTextView tvDropOffLocation,
      @NonNull AppCompatTextView tvDropOffTitle, @NonNull AppCompatTextView tvEstimationTime,
      @NonNull AppCompatTextView tvLocationTitle, @NonNull AppCompatTextView tvPaymentMethod,
      @NonNull AppCompatTextView tvPaymentTitle, @NonNull AppCompatTextView tvRequestLocation,
      @NonNull AppCompatTextView tvServiceName, @NonNull AppCompatTextView tvStatusMsg) {
    this.rootView = rootView;
    this.dropOffContainer = dropOffContainer;
    this.ivDropOffPin = ivDropOffPin;
    this.ivPayment = ivPayment;
    this.ivPin = ivPin;
    this.ivServiceIcon = ivServiceIcon;
    this.ivTime = ivTime;
    this.llAcceptButton = llAcceptButton;
    this.llAcceptRequest = llAcceptRequest;
    this.llRejectRequest = llRejectRequest;
    this.llRootView = llRootView;
    this.paymentContainer = paymentContainer;
    this.pickUpContainer = pickUpContainer;
    this.tvDropOffLocation = tvDropOffLocation;
    this.tvDropOffTitle = tvDropOffTitle;
    this.tvEstimationTime = tvEstimationTime;
    this.tvLocationTitle = tvLocationTitle;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvRequestLocation = tvRequestLocation;
    this.tvServiceName = tvServiceName;
    this.tvStatusMsg = tvStatusMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView can be any View since it is never cast. The lookup helper only searches a ViewGroup's
   * descendants, so a non-group root fails at the first id, drop_off_container. A view found under
   * an id but of another class than its field throws ClassCastException at that assignment.
   */
  @NonNull
  public static ViewNewRequestBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups go in this order, so when several ids are absent only the earliest is reported;
      // fixing one can expose the next on the following run.
      id = R.id.drop_off_container;
      RelativeLayout dropOffContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropOffContainer == null) {
        break missingId;
      }

      id = R.id.iv_drop_off_pin;
      AppCompatImageView ivDropOffPin = ViewBindings.findChildViewById(rootView, id);
      if (ivDropOffPin == null) {
        break missingId;
      }

      id = R.id.ivPayment;
      AppCompatImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      id = R.id.ivPin;
      AppCompatImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.ivServiceIcon;
      AppCompatImageView ivServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceIcon == null) {
        break missingId;
      }

      id = R.id.ivTime;
      AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.llAcceptButton;
      LinearLayout llAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptButton == null) {
        break missingId;
      }

      id = R.id.llAcceptRequest;
      LinearLayout llAcceptRequest = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptRequest == null) {
        break missingId;
      }

      id = R.id.llRejectRequest;
      LinearLayout llRejectRequest = ViewBindings.findChildViewById(rootView, id);
      if (llRejectRequest == null) {
        break missingId;
      }

      id = R.id.llRootView;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.payment_container;
      RelativeLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.pick_up_container;
      RelativeLayout pickUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickUpContainer == null) {
        break missingId;
      }

      id = R.id.tv_drop_off_location;
      AppCompatTextView tvDropOffLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDropOffLocation == null) {
        break missingId;
      }

      // Example: if the first thirteen lookups succeed but tv_drop_off_title is absent, id holds
      // R.id.tv_drop_off_title at the break. The views already found are discarded, and the
      // message ends with that id's resource name.
      id = R.id.tv_drop_off_title;
      AppCompatTextView tvDropOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDropOffTitle == null) {
        break missingId;
      }

      id = R.id.tvEstimationTime;
      AppCompatTextView tvEstimationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimationTime == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      AppCompatTextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      AppCompatTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      AppCompatTextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tvRequestLocation;
      AppCompatTextView tvRequestLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestLocation == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      AppCompatTextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvStatusMsg;
      AppCompatTextView tvStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMsg == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so their order must match the
      // constructor's parameters exactly. A swapped pair of same-typed views would still compile
      // but bind the wrong views.
      return new ViewNewRequestBinding(rootView, dropOffContainer, ivDropOffPin, ivPayment, ivPin,
          ivServiceIcon, ivTime, llAcceptButton, llAcceptRequest, llRejectRequest, llRootView,
          paymentContainer, pickUpContainer, tvDropOffLocation, tvDropOffTitle, tvEstimationTime,
          tvLocationTitle, tvPaymentMethod, tvPaymentTitle, tvRequestLocation, tvServiceName,
          tvStatusMsg);
    }
    // getResourceName gives the package-qualified name, so the message identifies the view by its
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The parent is mandatory: the layout is inflated into it and the binding wraps parent itself.
   */
  @NonNull
  public static ViewNewRequestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time, so this throws a
    // NullPointerException with message parent before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the new views to parent. Its
    // return value is not needed because the lookups run on parent.
    inflater.inflate(R.layout.view_new_request, parent);
    // bind searches parent's children in order. A view with a matching id already in parent, ahead
    // of the new ones, would be bound instead.
    return bind(parent);
  }
}
