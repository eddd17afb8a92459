/*
 * Binds the language_bottom_sheet layout: a CoordinatorLayout root holding an ImageView, a
 * RecyclerView and a header text view. inflate builds the tree, attaches it only on request, and
 * delegates to bind. bind finds the three children by id and throws a NullPointerException naming
 * the first one it cannot find. The holder sets no adapter or content; callers work through the
 * public fields.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class LanguageBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView rcLanguage;

  @NonNull
  public final AppCompatTextView tvLanguageHeader;

  private LanguageBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageView, @NonNull RecyclerView rcLanguage,
      @NonNull AppCompatTextView tvLanguageHeader) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rcLanguage = rcLanguage;
    this.tvLanguageHeader = tvLanguageHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.language_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The three lookups run in the order imageView, rcLanguage, tvLanguageHeader. The first null
    // one breaks out with its id kept for the error message.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rcLanguage;
      RecyclerView rcLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguageHeader;
      AppCompatTextView tvLanguageHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new LanguageBottomSheetBinding((CoordinatorLayout) rootView, imageView, rcLanguage,
          tvLanguageHeader);
    }
    // Reached only after a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
