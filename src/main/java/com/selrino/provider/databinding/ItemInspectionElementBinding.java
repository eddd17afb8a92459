package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

/**
 * Holds typed references to the views of R.layout.item_inspection_element, rooted at a
 * LinearLayout with a single check box.
 */
public final class ItemInspectionElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbInspectionItem;

  private ItemInspectionElementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbInspectionItem) {
    this.rootView = rootView;
    this.cbInspectionItem = cbInspectionItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectionElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectionElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent only supplies layout params; attaching, when
    // asked for, happens below.
    View root = inflater.inflate(R.layout.item_inspection_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectionElementBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so a break reports the first missing view.
    int id;
    missingId: {
      id = R.id.cbInspectionItem;
      AppCompatCheckBox cbInspectionItem = ViewBindings.findChildViewById(rootView, id);
      if (cbInspectionItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemInspectionElementBinding((LinearLayout) rootView, cbInspectionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
