/*
 * Binds the payment-methods card: a CardView root holding two RelativeLayout options, three image
 * views and two plain views. The inflate overloads create the layout and pass its root to bind.
 * bind casts the root, then finds six children by id and throws naming the first missing id.
 * cardPaymentOptions is the root itself, so that field and getRoot return the same card.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ViewPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardPaymentOptions;

  @NonNull
  public final AppCompatImageView ivMadaOption;

  @NonNull
  public final AppCompatImageView ivMasterCard;

  @NonNull
  public final AppCompatImageView ivVisa;

  @NonNull
  public final RelativeLayout rlCreditCardOption;

  @NonNull
  public final RelativeLayout rlMadaOption;

  /**
   * view1 and view2 are typed as plain View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ViewPaymentMethodsBinding(@NonNull CardView rootView,
      @NonNull CardView cardPaymentOptions, @NonNull AppCompatImageView ivMadaOption,
      @NonNull AppCompatImageView ivMasterCard, @NonNull AppCompatImageView ivVisa,
      @NonNull RelativeLayout rlCreditCardOption, @NonNull RelativeLayout rlMadaOption,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.cardPaymentOptions = cardPaymentOptions;
    this.ivMadaOption = ivMadaOption;
    this.ivMasterCard = ivMasterCard;
    this.ivVisa = ivVisa;
    this.rlCreditCardOption = rlCreditCardOption;
    this.rlMadaOption = rlMadaOption;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Lookup order is iv_mada_option, iv_master_card, iv_visa, rl_credit_card_option,
   * rl_mada_option, view_1, view_2, and the exception names the earliest absent one. Example: a
   * layout lacking both iv_visa and view_2 reports iv_visa.
   */
  @NonNull
  public static ViewPaymentMethodsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a CardView throws ClassCastException before
      // any lookup, instead of the missing-view exception.
      CardView cardPaymentOptions = (CardView) rootView;

      id = R.id.iv_mada_option;
      AppCompatImageView ivMadaOption = ViewBindings.findChildViewById(rootView, id);
      if (ivMadaOption == null) {
        break missingId;
      }

      id = R.id.iv_master_card;
      AppCompatImageView ivMasterCard = ViewBindings.findChildViewById(rootView, id);
      if (ivMasterCard == null) {
        break missingId;
      }

      id = R.id.iv_visa;
      AppCompatImageView ivVisa = ViewBindings.findChildViewById(rootView, id);
      if (ivVisa == null) {
        break missingId;
      }

      id = R.id.rl_credit_card_option;
      RelativeLayout rlCreditCardOption = ViewBindings.findChildViewById(rootView, id);
      if (rlCreditCardOption == null) {
        break missingId;
      }

      id = R.id.rl_mada_option;
      RelativeLayout rlMadaOption = ViewBindings.findChildViewById(rootView, id);
      if (rlMadaOption == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as cardPaymentOptions, so the private
      // root and that public field are identical.
      return new ViewPaymentMethodsBinding((CardView) rootView, cardPaymentOptions, ivMadaOption,
          ivMasterCard, ivVisa, rlCreditCardOption, rlMadaOption, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No parent: the card is inflated unattached, with no layout params taken from a parent.
   */
  @NonNull
  public static ViewPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and then calling addView gives the card parent-derived layout
   * params, while bind still gets the card rather than parent. attachToParent true with a null
   * parent throws on addView.
   */
  @NonNull
  public static ViewPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
