/*
 * Binds the item_destination layout, whose LinearLayout root holds one check box exposed as
 * cbDestination. inflate inflates the layout and calls bind, which throws with the resource name
 * if the check box id is absent.
 */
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

public final class ItemDestinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbDestination;

  private ItemDestinationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbDestination) {
    this.rootView = rootView;
    this.cbDestination = cbDestination;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned root as the LinearLayout; addView attaches it only when
    // requested.
    View root = inflater.inflate(R.layout.item_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDestinationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is a single lookup, so any failure here names cbDestination.
      id = R.id.cbDestination;
      AppCompatCheckBox cbDestination = ViewBindings.findChildViewById(rootView, id);
      if (cbDestination == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException otherwise.
      return new ItemDestinationBinding((LinearLayout) rootView, cbDestination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
