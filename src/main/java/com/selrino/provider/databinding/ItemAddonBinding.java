/*
 * Binds the item_addon layout, rooted at a RelativeLayout, and exposes a check box plus text views
 * for name, price, current amount, decrease and increase. The three-argument inflate takes a
 * parent for layout params without having to attach to it, then bind resolves each view by id. The
 * first id that is not found stops binding with an exception naming it, so a returned instance has
 * every field set.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ItemAddonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAddon;

  @NonNull
  public final AppCompatTextView tvAddonName;

  @NonNull
  public final AppCompatTextView tvAddonPrice;

  @NonNull
  public final AppCompatTextView tvCurrentAmount;

  /**
   * A plain AppCompatTextView; this binding attaches no click handling, so any decrease or
   * increase behavior must be wired by whoever uses it.
   */
  @NonNull
  public final AppCompatTextView tvDecreaseAmount;

  @NonNull
  public final AppCompatTextView tvIncreaseAmount;

  private ItemAddonBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox cbAddon,
      @NonNull AppCompatTextView tvAddonName, @NonNull AppCompatTextView tvAddonPrice,
      @NonNull AppCompatTextView tvCurrentAmount, @NonNull AppCompatTextView tvDecreaseAmount,
      @NonNull AppCompatTextView tvIncreaseAmount) {
    this.rootView = rootView;
    this.cbAddon = cbAddon;
    this.tvAddonName = tvAddonName;
    this.tvAddonPrice = tvAddonPrice;
    this.tvCurrentAmount = tvCurrentAmount;
    this.tvDecreaseAmount = tvDecreaseAmount;
    this.tvIncreaseAmount = tvIncreaseAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attach false keeps the inflated
    // RelativeLayout as the returned view.
    View root = inflater.inflate(R.layout.item_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddonBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order cbAddon, tvAddonName, tvAddonPrice, tvCurrentAmount,
    // tvDecreaseAmount, tvIncreaseAmount. If tvAddonPrice and tvIncreaseAmount are both absent,
    // the error reports tvAddonPrice.
    missingId: {
      id = R.id.cbAddon;
      AppCompatCheckBox cbAddon = ViewBindings.findChildViewById(rootView, id);
      if (cbAddon == null) {
        break missingId;
      }

      id = R.id.tvAddonName;
      AppCompatTextView tvAddonName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddonName == null) {
        break missingId;
      }

      id = R.id.tvAddonPrice;
      AppCompatTextView tvAddonPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddonPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentAmount;
      AppCompatTextView tvCurrentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAmount == null) {
        break missingId;
      }

      id = R.id.tvDecreaseAmount;
      AppCompatTextView tvDecreaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDecreaseAmount == null) {
        break missingId;
      }

      id = R.id.tvIncreaseAmount;
      AppCompatTextView tvIncreaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseAmount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemAddonBinding((RelativeLayout) rootView, cbAddon, tvAddonName, tvAddonPrice,
          tvCurrentAmount, tvDecreaseAmount, tvIncreaseAmount);
    }
    // Reports the missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
