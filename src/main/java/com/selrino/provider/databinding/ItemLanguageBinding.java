package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

/**
 * Holds typed references to the views of R.layout.item_language, rooted at a LinearLayout. The
 * image IDs start with a capital letter (IvFlag, IvSelect), and so do their fields.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView IvFlag;

  @NonNull
  public final AppCompatImageView IvSelect;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView IvFlag,
      @NonNull AppCompatImageView IvSelect, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.IvFlag = IvFlag;
    this.IvSelect = IvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent only supplies layout params; attaching, when
    // asked for, happens below.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so a break reports the first missing view.
    int id;
    missingId: {
      id = R.id.IvFlag;
      AppCompatImageView IvFlag = ViewBindings.findChildViewById(rootView, id);
      if (IvFlag == null) {
        break missingId;
      }

      id = R.id.IvSelect;
      AppCompatImageView IvSelect = ViewBindings.findChildViewById(rootView, id);
      if (IvSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemLanguageBinding((LinearLayout) rootView, IvFlag, IvSelect, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
