/*
 * Binds the item_transaction layout: a CardView root holding a RelativeLayout and five text views.
 * inflate creates the tree from the layout resource, attaches it only when asked, and passes it to
 * bind. bind resolves the six children in a fixed order and builds the holder only when every one
 * is found. The chain stops at the first missing child and the exception names only that id, even
 * if later ones are also absent.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout rlBottomPart;

  @NonNull
  public final AppCompatTextView tvPaymentGetWay;

  @NonNull
  public final AppCompatTextView tvReceiptAmount;

  @NonNull
  public final AppCompatTextView tvReceiptDate;

  @NonNull
  public final AppCompatTextView tvReceiptNumber;

  @NonNull
  public final AppCompatTextView tvReceiptNumberTitle;

  private ItemTransactionBinding(@NonNull CardView rootView, @NonNull RelativeLayout rlBottomPart,
      @NonNull AppCompatTextView tvPaymentGetWay, @NonNull AppCompatTextView tvReceiptAmount,
      @NonNull AppCompatTextView tvReceiptDate, @NonNull AppCompatTextView tvReceiptNumber,
      @NonNull AppCompatTextView tvReceiptNumberTitle) {
    this.rootView = rootView;
    this.rlBottomPart = rlBottomPart;
    this.tvPaymentGetWay = tvPaymentGetWay;
    this.tvReceiptAmount = tvReceiptAmount;
    this.tvReceiptDate = tvReceiptDate;
    this.tvReceiptNumber = tvReceiptNumber;
    this.tvReceiptNumberTitle = tvReceiptNumberTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. A true attachToParent with a null
    // parent makes the addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order: rlBottomPart, tvPaymentGetWay, tvReceiptAmount, tvReceiptDate,
    // tvReceiptNumber, tvReceiptNumberTitle. If both tvReceiptDate and tvReceiptNumber were
    // absent, id would still be R.id.tvReceiptDate at the break, and only that name would appear
    // in the message.
    missingId: {
      id = R.id.rlBottomPart;
      RelativeLayout rlBottomPart = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomPart == null) {
        break missingId;
      }

      id = R.id.tvPaymentGetWay;
      AppCompatTextView tvPaymentGetWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentGetWay == null) {
        break missingId;
      }

      id = R.id.tvReceiptAmount;
      AppCompatTextView tvReceiptAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptAmount == null) {
        break missingId;
      }

      id = R.id.tvReceiptDate;
      AppCompatTextView tvReceiptDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptDate == null) {
        break missingId;
      }

      id = R.id.tvReceiptNumber;
      AppCompatTextView tvReceiptNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptNumber == null) {
        break missingId;
      }

      id = R.id.tvReceiptNumberTitle;
      AppCompatTextView tvReceiptNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptNumberTitle == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException here, even
      // after all six lookups succeed.
      return new ItemTransactionBinding((CardView) rootView, rlBottomPart, tvPaymentGetWay,
          tvReceiptAmount, tvReceiptDate, tvReceiptNumber, tvReceiptNumberTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This point
    // is reached only by a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
