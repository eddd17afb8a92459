/*
 * Gives typed access to the views of the activity_payment layout: an amount field, a RadioGroup,
 * three RadioButtons, a pay container, text labels and two included layouts. inflate expands the
 * layout and passes it to bind. bind checks each required child by id and wraps the toolbar and
 * the payment-methods view in their own binding classes. Only then does it construct the instance.
 * Callers reach the included layouts' views through those nested bindings, and bind throws on the
 * first absent view, so every returned field is non-null.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvAmount;

  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final RadioButton rbFifty;

  @NonNull
  public final RadioButton rbOneHundred;

  @NonNull
  public final RadioButton rbTwoHundred;

  /**
   * The three RadioButtons are exposed as separate fields next to this group; the binding itself
   * reads or sets no checked state or amount.
   */
  @NonNull
  public final RadioGroup rgAmounts;

  @NonNull
  public final RelativeLayout rlPay;

  /**
   * Typed as LayToolbarBinding, which is a different class from the LayoutToolbarNewBinding used
   * by the mobile-number bindings.
   */
  @NonNull
  public final LayToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvEnterValue;

  @NonNull
  public final AppCompatTextView tvWalletTitle;

  /**
   * Binding of the included payment-methods layout, found under R.id.view_payment_methods and
   * bound by its own class.
   */
  @NonNull
  public final ViewPaymentMethodsBinding viewPaymentMethods;

  /**
   * Only bind calls this, after every view and nested binding has been obtained.
   */
  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull CardView cvAmount,
      @NonNull AppCompatEditText etAmount, @NonNull RadioButton rbFifty,
      @NonNull RadioButton rbOneHundred, @NonNull RadioButton rbTwoHundred,
      @NonNull RadioGroup rgAmounts, @NonNull RelativeLayout rlPay, @NonNull LayToolbarBinding toolbar,
      @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatTextView tvEnterValue,
      @NonNull AppCompatTextView tvWalletTitle, @NonNull ViewPaymentMethodsBinding viewPaymentMethods) {
    this.rootView = rootView;
    this.cvAmount = cvAmount;
    this.etAmount = etAmount;
    this.rbFifty = rbFifty;
    this.rbOneHundred = rbOneHundred;
    this.rbTwoHundred = rbTwoHundred;
    this.rgAmounts = rgAmounts;
    this.rlPay = rlPay;
    this.toolbar = toolbar;
    this.tvCurrency = tvCurrency;
    this.tvEnterValue = tvEnterValue;
    this.tvWalletTitle = tvWalletTitle;
    this.viewPaymentMethods = viewPaymentMethods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for LayoutParams and returns the layout root. The optional
    // attach follows and throws at addView if parent is null.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Each null breaks out with id set, so the first absent view in lookup order is reported. For
    // example, if rbOneHundred and tvCurrency were both absent, the message would name
    // rbOneHundred.
    missingId: {
      id = R.id.cvAmount;
      CardView cvAmount = ViewBindings.findChildViewById(rootView, id);
      if (cvAmount == null) {
        break missingId;
      }

      id = R.id.etAmount;
      AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.rbFifty;
      RadioButton rbFifty = ViewBindings.findChildViewById(rootView, id);
      if (rbFifty == null) {
        break missingId;
      }

      id = R.id.rbOneHundred;
      RadioButton rbOneHundred = ViewBindings.findChildViewById(rootView, id);
      if (rbOneHundred == null) {
        break missingId;
      }

      id = R.id.rbTwoHundred;
      RadioButton rbTwoHundred = ViewBindings.findChildViewById(rootView, id);
      if (rbTwoHundred == null) {
        break missingId;
      }

      id = R.id.rgAmounts;
      RadioGroup rgAmounts = ViewBindings.findChildViewById(rootView, id);
      if (rgAmounts == null) {
        break missingId;
      }

      id = R.id.rlPay;
      RelativeLayout rlPay = ViewBindings.findChildViewById(rootView, id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the toolbar can itself throw for the included layout's own children, before
      // tvCurrency and the later views are checked.
      LayToolbarBinding binding_toolbar = LayToolbarBinding.bind(toolbar);

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvEnterValue;
      AppCompatTextView tvEnterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterValue == null) {
        break missingId;
      }

      id = R.id.tvWalletTitle;
      AppCompatTextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      // The layout id is view_payment_methods while the field is viewPaymentMethods; the lookup
      // depends on that exact id.
      id = R.id.view_payment_methods;
      View viewPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentMethods == null) {
        break missingId;
      }
      // This is the last lookup; a failure inside the nested bind also stops construction.
      ViewPaymentMethodsBinding binding_viewPaymentMethods = ViewPaymentMethodsBinding.bind(viewPaymentMethods);

      // The root is cast to LinearLayout only after all lookups, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityPaymentBinding((LinearLayout) rootView, cvAmount, etAmount, rbFifty,
          rbOneHundred, rbTwoHundred, rgAmounts, rlPay, binding_toolbar, tvCurrency, tvEnterValue,
          tvWalletTitle, binding_viewPaymentMethods);
    }
    // id still holds the failed lookup, and getResourceName turns it into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
