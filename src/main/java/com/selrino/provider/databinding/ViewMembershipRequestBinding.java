/*
 * Binds the membership-request layout: a title, three note texts, an accept button and a
 * ConstraintLayout container. inflate adds the layout's views to the caller's parent and binds
 * against that parent, so the parent is the root. bind checks six ids in a fixed order and throws
 * at the first missing one; otherwise it returns an instance whose final fields never change.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ViewMembershipRequestBinding implements ViewBinding {
  /**
   * This is the view passed to bind. Through inflate, it is the caller's parent rather than a view
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnAccept;

  /**
   * A ConstraintLayout child found by id. It is distinct from rootView despite its name, and a
   * view of another class under this id fails at the cast in bind.
   */
  @NonNull
  public final ConstraintLayout llRootView;

  @NonNull
  public final TextView tvNoteOne;

  @NonNull
  public final TextView tvNoteThree;

  @NonNull
  public final TextView tvNoteTwo;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, with all six views
   * present.
   */
  private ViewMembershipRequestBinding(@NonNull View rootView, @NonNull Button btnAccept,
      @NonNull ConstraintLayout llRootView, @NonNull TextView tvNoteOne,
      @NonNull TextView tvNoteThree, @NonNull TextView tvNoteTwo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.llRootView = llRootView;
    this.tvNoteOne = tvNoteOne;
    this.tvNoteThree = tvNoteThree;
    this.tvNoteTwo = tvNoteTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembershipRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so the first missing view's id is left in id when the
    // break runs. For example, if tvNoteTwo is absent, the views before it are found, tvTitle is
    // never searched, and the message names tvNoteTwo.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.llRootView;
      ConstraintLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.tvNoteOne;
      TextView tvNoteOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteOne == null) {
        break missingId;
      }

      id = R.id.tvNoteThree;
      TextView tvNoteThree = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteThree == null) {
        break missingId;
      }

      id = R.id.tvNoteTwo;
      TextView tvNoteTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewMembershipRequestBinding(rootView, btnAccept, llRootView, tvNoteOne,
          tvNoteThree, tvNoteTwo, tvTitle);
    }
    // This line is reached only through a break, and it converts the stored id to its resource
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMembershipRequestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check turns a null parent into an error with
    // the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the views to it, and the returned view is
    // discarded because bind searches under parent.
    inflater.inflate(R.layout.view_membership_request, parent);
    return bind(parent);
  }
}
