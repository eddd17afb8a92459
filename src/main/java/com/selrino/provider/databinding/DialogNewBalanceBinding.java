/*
 * Holds typed references to the views of the dialog_new_balance layout, rooted at a CardView: an
 * OK button, its LinearLayout container, and text views for currency, new balance and a message.
 * inflate builds the tree and delegates to bind. bind looks up each view by id in declaration
 * order and either returns a fully populated instance or throws, naming the first id it could not
 * find.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class DialogNewBalanceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llBtnOk;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvNewBalance;

  @NonNull
  public final AppCompatTextView tvNewBalanceMsg;

  private DialogNewBalanceBinding(@NonNull CardView rootView, @NonNull Button btnOk,
      @NonNull LinearLayout llBtnOk, @NonNull TextView tvCurrency, @NonNull TextView tvNewBalance,
      @NonNull AppCompatTextView tvNewBalanceMsg) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llBtnOk = llBtnOk;
    this.tvCurrency = tvCurrency;
    this.tvNewBalance = tvNewBalance;
    this.tvNewBalanceMsg = tvNewBalanceMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the caller must place getRoot in a
    // container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done through addView, so the
    // binding's root stays the inflated CardView.
    View root = inflater.inflate(R.layout.dialog_new_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewBalanceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the jump target: any null lookup breaks out with id set to that view's
    // id and skips construction.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.llBtnOk;
      LinearLayout llBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (llBtnOk == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvNewBalance;
      TextView tvNewBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBalance == null) {
        break missingId;
      }

      id = R.id.tvNewBalanceMsg;
      AppCompatTextView tvNewBalanceMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBalanceMsg == null) {
        break missingId;
      }

      // The cast expects a CardView root; any other root type raises ClassCastException rather
      // than the missing-view error.
      return new DialogNewBalanceBinding((CardView) rootView, btnOk, llBtnOk, tvCurrency,
          tvNewBalance, tvNewBalanceMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id, such as one without tvCurrency, ends here with a
    // NullPointerException carrying that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
