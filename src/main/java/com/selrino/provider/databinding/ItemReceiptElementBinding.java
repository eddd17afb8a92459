/*
 * Gives typed access to the name, value and separator views of item_receipt_element. Both inflate
 * overloads create the root without attaching it first and hand it to bind. bind checks the three
 * IDs in order and builds the binding only when all are found; otherwise it reports the first
 * missing one.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

/**
 * Holds typed references to the views of R.layout.item_receipt_element, rooted at a
 * LinearLayout: a name, a value and the separator line under them.
 */
public final class ItemReceiptElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvElementName;

  @NonNull
  public final AppCompatTextView tvElementValue;

  /**
   * Typed as plain View, so any view class carrying this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewSeparatorLine;

  /**
   * Reached only from bind, which guarantees each argument is non-null.
   */
  private ItemReceiptElementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvElementName, @NonNull AppCompatTextView tvElementValue,
      @NonNull View viewSeparatorLine) {
    this.rootView = rootView;
    this.tvElementName = tvElementName;
    this.tvElementValue = tvElementValue;
    this.viewSeparatorLine = viewSeparatorLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root keeps no layout params from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent only supplies layout params; attaching, when
    // asked for, happens below.
    View root = inflater.inflate(R.layout.item_receipt_element, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptElementBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so a break reports the first missing view.
    int id;
    missingId: {
      id = R.id.tvElementName;
      AppCompatTextView tvElementName = ViewBindings.findChildViewById(rootView, id);
      if (tvElementName == null) {
        break missingId;
      }

      // The lookup order sets which ID is reported when several are missing: with both value and
      // separator gone, the message names tvElementValue.
      id = R.id.tvElementValue;
      AppCompatTextView tvElementValue = ViewBindings.findChildViewById(rootView, id);
      if (tvElementValue == null) {
        break missingId;
      }

      id = R.id.viewSeparatorLine;
      View viewSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorLine == null) {
        break missingId;
      }

      // rootView must itself be the LinearLayout from this layout; any other root type throws
      // ClassCastException here.
      return new ItemReceiptElementBinding((LinearLayout) rootView, tvElementName, tvElementValue,
          viewSeparatorLine);
    }
    // getResourceName turns the numeric id into the "package:type/entry" form, e.g.
    // "<package>:id/viewSeparatorLine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
