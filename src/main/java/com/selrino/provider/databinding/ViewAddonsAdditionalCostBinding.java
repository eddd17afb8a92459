/*
 * Gives typed access to the views of the view_addons_additional_cost layout: buttons, a cost entry
 * field, an image, text labels and the containers that hold them. inflate builds the tree and
 * passes its root to bind. bind looks up thirteen child views by id in a fixed order and builds an
 * instance only when every one is found. One field, layNoResults, is not looked up: it is the root
 * RelativeLayout itself, so it and getRoot refer to the same object. Every field is final and set
 * once by the private constructor.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

/**
 * A view binding class for the layout file <code>view_addons_additional_cost.xml</code>.
 */
public final class ViewAddonsAdditionalCostBinding implements ViewBinding {
  /**
   * Root of the bound tree; the same object is also exposed publicly as layNoResults.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a text view rather than a Button, so the layout must declare it that way or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnHide;

  @NonNull
  public final Button btnSendCost;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final AppCompatEditText edtCost;

  @NonNull
  public final FrameLayout frAdditionalCost;

  @NonNull
  public final AppCompatImageView imgAdditionalCost;

  @NonNull
  public final LinearLayout layButtons;

  /**
   * Not a separate child: bind assigns the root view here, so changing this view's properties
   * changes the root.
   */
  @NonNull
  public final RelativeLayout layNoResults;

  @NonNull
  public final ConstraintLayout photoContainer;

  @NonNull
  public final AppCompatTextView tvAdditionalCostError;

  @NonNull
  public final AppCompatTextView tvAdditionalCostNote;

  @NonNull
  public final AppCompatTextView tvAdditionalCostTitle;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewAddonsAdditionalCostBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnHide, @NonNull Button btnSendCost, @NonNull Button btnSkip,
      @NonNull AppCompatEditText edtCost, @NonNull FrameLayout frAdditionalCost,
      @NonNull AppCompatImageView imgAdditionalCost, @NonNull LinearLayout layButtons,
      @NonNull RelativeLayout layNoResults, @NonNull ConstraintLayout photoContainer,
      @NonNull AppCompatTextView tvAdditionalCostError,
      @NonNull AppCompatTextView tvAdditionalCostNote,
      @NonNull AppCompatTextView tvAdditionalCostTitle, @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnHide = btnHide;
    this.btnSendCost = btnSendCost;
    this.btnSkip = btnSkip;
    this.edtCost = edtCost;
    this.frAdditionalCost = frAdditionalCost;
    this.imgAdditionalCost = imgAdditionalCost;
    this.layButtons = layButtons;
    this.layNoResults = layNoResults;
    this.photoContainer = photoContainer;
    this.tvAdditionalCostError = tvAdditionalCostError;
    this.tvAdditionalCostNote = tvAdditionalCostNote;
    this.tvAdditionalCostTitle = tvAdditionalCostTitle;
    this.tvCurrency = tvCurrency;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static ViewAddonsAdditionalCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned tree is detached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource and optionally attaches it
   * to {@code parent}.
   */
  @NonNull
  public static ViewAddonsAdditionalCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent to build layout params. Attaching,
    // if asked for, happens on the next line and then needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_addons_additional_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the specified <code>View</code> to a new instance of the
   * {@link ViewAddonsAdditionalCostBinding} class.
   */
  @NonNull
  public static ViewAddonsAdditionalCostBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on the first failure, the code after the block can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.btnHide;
      AppCompatTextView btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.btnSendCost;
      Button btnSendCost = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCost == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.edtCost;
      AppCompatEditText edtCost = ViewBindings.findChildViewById(rootView, id);
      if (edtCost == null) {
        break missingId;
      }

      id = R.id.frAdditionalCost;
      FrameLayout frAdditionalCost = ViewBindings.findChildViewById(rootView, id);
      if (frAdditionalCost == null) {
        break missingId;
      }

      id = R.id.imgAdditionalCost;
      AppCompatImageView imgAdditionalCost = ViewBindings.findChildViewById(rootView, id);
      if (imgAdditionalCost == null) {
        break missingId;
      }

      id = R.id.layButtons;
      LinearLayout layButtons = ViewBindings.findChildViewById(rootView, id);
      if (layButtons == null) {
        break missingId;
      }

      // layNoResults is the root view itself
      RelativeLayout layNoResults = (RelativeLayout) rootView;

      // The root was taken above without a lookup, so it never sets id and is never the view
      // reported as missing. If the root is not a RelativeLayout, that earlier cast already throws
      // ClassCastException before photoContainer is tried.
      id = R.id.photoContainer;
      ConstraintLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.tvAdditionalCostError;
      AppCompatTextView tvAdditionalCostError = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalCostError == null) {
        break missingId;
      }

      id = R.id.tvAdditionalCostNote;
      AppCompatTextView tvAdditionalCostNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalCostNote == null) {
        break missingId;
      }

      id = R.id.tvAdditionalCostTitle;
      AppCompatTextView tvAdditionalCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalCostTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. rootView is passed both as the root
      // and, through layNoResults, as a field, so the two refer to one object.
      return new ViewAddonsAdditionalCostBinding((RelativeLayout) rootView, btnHide, btnSendCost,
          btnSkip, edtCost, frAdditionalCost, imgAdditionalCost, layButtons, layNoResults,
          photoContainer, tvAdditionalCostError, tvAdditionalCostNote, tvAdditionalCostTitle,
          tvCurrency, tvTitle);
    }
    // Only the first missing view in lookup order is reported. If btnSkip and tvCurrency were both
    // absent, the block is left at the btnSkip check before tvCurrency is tried, so the message
    // names btnSkip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
