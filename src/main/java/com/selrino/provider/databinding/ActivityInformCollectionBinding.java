/*
 * Resolves the views of the activity_inform_collection layout, rooted in a ConstraintLayout, into
 * final typed fields. inflate hands the built tree to bind. bind looks up eight required children
 * in order and wraps the toolbar include in a LayoutToolbarBinding. It calls the private
 * constructor only when every lookup succeeds, and turns the first missing ID into a
 * NullPointerException with that ID's resource name.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ActivityInformCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Guideline views are required like any other child even though they draw nothing; removing one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imgSuccess;

  /**
   * A nested binding built from the toolbar include view, not the view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvSuccessMgs;

  @NonNull
  public final AppCompatTextView tvWarning;

  private ActivityInformCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull ImageView imgSuccess, @NonNull LayoutToolbarBinding toolbar,
      @NonNull AppCompatTextView tvNote, @NonNull AppCompatTextView tvSuccessMgs,
      @NonNull AppCompatTextView tvWarning) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.imgSuccess = imgSuccess;
    this.toolbar = toolbar;
    this.tvNote = tvNote;
    this.tvSuccessMgs = tvSuccessMgs;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives and casts the ConstraintLayout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_inform_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // IDs in this layout are snake-case, such as btn_confirm for the btnConfirm field; id is set
      // first so that a failed lookup reports this name.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built right after its view is found, so if any later view is missing, bind throws and this
      // nested binding is discarded.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_note;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_success_mgs;
      AppCompatTextView tvSuccessMgs = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMgs == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a root of another type shows up as a
      // ClassCastException only after all eight lookups pass.
      return new ActivityInformCollectionBinding((ConstraintLayout) rootView, btnConfirm, guideline,
          guideline1, imgSuccess, binding_toolbar, tvNote, tvSuccessMgs, tvWarning);
    }
    // With tv_warning absent, the message ends in id/tv_warning, the layout's own ID rather than
    // the field name tvWarning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
