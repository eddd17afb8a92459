/*
 * Maps the wallet layout's views to typed fields: a pay button, the current and due balance rows
 * with their text views, a separator and the shared toolbar. inflate loads the layout and always
 * ends in bind. bind looks up each required view by id in order and throws with the resource name
 * of the first one that is missing. The root RelativeLayout can be reached two ways, through
 * getRoot and through llPhotoContainer. The toolbar view is wrapped in its own
 * LayoutToolbarBinding.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPay;

  /**
   * This is the root RelativeLayout itself, the same object getRoot returns, not a child found by
   * id.
   */
  @NonNull
  public final RelativeLayout llPhotoContainer;

  @NonNull
  public final RelativeLayout rlCurrentBalance;

  @NonNull
  public final RelativeLayout rlDueBalance;

  /**
   * A nested binding over the toolbar child view; the toolbar's views are reached through this
   * object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBanksTransfers;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvCurrentBalance;

  @NonNull
  public final AppCompatTextView tvDueBalance;

  @NonNull
  public final AppCompatTextView tvDueBalanceAmount;

  @NonNull
  public final AppCompatTextView tvDueCurrency;

  @NonNull
  public final AppCompatTextView tvPayOrCharge;

  @NonNull
  public final AppCompatTextView tvPreviousTransfers;

  /**
   * Held as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Reached only from bind once every lookup succeeds, so every field is non-null.
   */
  private ActivityWalletBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPay,
      @NonNull RelativeLayout llPhotoContainer, @NonNull RelativeLayout rlCurrentBalance,
      @NonNull RelativeLayout rlDueBalance, @NonNull LayoutToolbarBinding toolbar,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvBanksTransfers,
      @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatTextView tvCurrentBalance,
      @NonNull AppCompatTextView tvDueBalance, @NonNull AppCompatTextView tvDueBalanceAmount,
      @NonNull AppCompatTextView tvDueCurrency, @NonNull AppCompatTextView tvPayOrCharge,
      @NonNull AppCompatTextView tvPreviousTransfers, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.llPhotoContainer = llPhotoContainer;
    this.rlCurrentBalance = rlCurrentBalance;
    this.rlDueBalance = rlDueBalance;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvBanksTransfers = tvBanksTransfers;
    this.tvCurrency = tvCurrency;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvDueBalance = tvDueBalance;
    this.tvDueBalanceAmount = tvDueBalanceAmount;
    this.tvDueCurrency = tvDueCurrency;
    this.tvPayOrCharge = tvPayOrCharge;
    this.tvPreviousTransfers = tvPreviousTransfers;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; adding the view to it happens
    // below so that bind gets the wallet root rather than the parent.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. For example, if rlDueBalance is absent, btnPay and rlCurrentBalance have already
    // passed and the error names rlDueBalance.
    missingId: {
      id = R.id.btnPay;
      // Searches the root's descendants; a view under this id that is not a Button fails with
      // ClassCastException rather than the missing-view error.
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, so it can never trigger the missing-view error; a root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout llPhotoContainer = (RelativeLayout) rootView;

      id = R.id.rlCurrentBalance;
      RelativeLayout rlCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentBalance == null) {
        break missingId;
      }

      id = R.id.rlDueBalance;
      RelativeLayout rlDueBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlDueBalance == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Lookups inside the toolbar happen in LayoutToolbarBinding.bind, after this layout's own
      // check for the toolbar view has passed.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvBalance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBanksTransfers;
      AppCompatTextView tvBanksTransfers = ViewBindings.findChildViewById(rootView, id);
      if (tvBanksTransfers == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvCurrentBalance;
      AppCompatTextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tvDueBalance;
      AppCompatTextView tvDueBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvDueBalance == null) {
        break missingId;
      }

      id = R.id.tvDueBalanceAmount;
      AppCompatTextView tvDueBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDueBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tvDueCurrency;
      AppCompatTextView tvDueCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvDueCurrency == null) {
        break missingId;
      }

      id = R.id.tvPayOrCharge;
      AppCompatTextView tvPayOrCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOrCharge == null) {
        break missingId;
      }

      id = R.id.tvPreviousTransfers;
      AppCompatTextView tvPreviousTransfers = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousTransfers == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      // Any View type is accepted for this id, so only its absence can make this lookup fail.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new ActivityWalletBinding((RelativeLayout) rootView, btnPay, llPhotoContainer,
          rlCurrentBalance, rlDueBalance, binding_toolbar, tvBalance, tvBanksTransfers, tvCurrency,
          tvCurrentBalance, tvDueBalance, tvDueBalanceAmount, tvDueCurrency, tvPayOrCharge,
          tvPreviousTransfers, viewSeparator);
    }
    // Reached only by a break; getResourceName turns id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
