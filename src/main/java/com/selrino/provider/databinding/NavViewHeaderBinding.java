/*
 * Holds typed references to the views of the nav_view_header layout, so callers reach them through
 * fields instead of repeated lookups. Either inflate overload produces the view tree and hands it
 * to bind. bind looks up seven child views by id and only then calls the private constructor, so
 * an instance exists only when all of them were found. Every field is final and set once, and
 * getRoot returns the RelativeLayout the tree was bound from.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

/**
 * A view binding class for the layout file <code>nav_view_header.xml</code>.
 */
public final class NavViewHeaderBinding implements ViewBinding {
  /**
   * The same view handed to bind, kept as the root that getRoot returns; every other field was
   * found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivMorniIcon;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llMembershipId;

  @NonNull
  public final AppCompatTextView tvUserBalance;

  @NonNull
  public final AppCompatTextView tvUserId;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserRating;

  private NavViewHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivMorniIcon, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llMembershipId, @NonNull AppCompatTextView tvUserBalance,
      @NonNull AppCompatTextView tvUserId, @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvUserRating) {
    this.rootView = rootView;
    this.ivMorniIcon = ivMorniIcon;
    this.llBalance = llBalance;
    this.llMembershipId = llMembershipId;
    this.tvUserBalance = tvUserBalance;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvUserRating = tvUserRating;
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
  public static NavViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a container and the tree stays
    // detached, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource and optionally attaches it
   * to {@code parent}.
   */
  @NonNull
  public static NavViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step. With attachToParent true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.nav_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the specified <code>View</code> to a new instance of the
   * {@link NavViewHeaderBinding} class.
   */
  @NonNull
  public static NavViewHeaderBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup fails and the block is left early,
    // it still names the missing view.
    int id;
    missingId: {
      id = R.id.ivMorniIcon;
      AppCompatImageView ivMorniIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMorniIcon == null) {
        break missingId;
      }

      id = R.id.llBalance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.llMembershipId;
      LinearLayout llMembershipId = ViewBindings.findChildViewById(rootView, id);
      if (llMembershipId == null) {
        break missingId;
      }

      id = R.id.tvUserBalance;
      AppCompatTextView tvUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBalance == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      AppCompatTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserRating;
      AppCompatTextView tvUserRating = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRating == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new NavViewHeaderBinding((RelativeLayout) rootView, ivMorniIcon, llBalance,
          llMembershipId, tvUserBalance, tvUserId, tvUserName, tvUserRating);
    }
    // The lookups run in a fixed order, so the message names only the first missing view: if both
    // llBalance and tvUserName are absent, it reports llBalance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
