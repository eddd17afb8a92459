/*
 * Holds typed references to the views of the welcome layout so callers do not repeat id lookups.
 * Either inflate overload loads the layout and hands its root to bind. bind finds each required
 * child by id and builds an instance only if all ten are present; otherwise it throws, naming the
 * first id it could not find. getRoot returns the ScrollView that must be the layout's top
 * element, and every field is fixed once constructed.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final ImageView ivFooter;

  @NonNull
  public final ImageView ivGoogleStore;

  @NonNull
  public final AppCompatImageView ivMobileIcon;

  @NonNull
  public final LinearLayout laySignIn;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView txDescription;

  @NonNull
  public final TextView txHeader;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final TextView txvSignIn;

  /**
   * Called only from bind, after every lookup has returned a view, so none of these arguments is
   * null.
   */
  private ActivityWelcomeBinding(@NonNull ScrollView rootView, @NonNull Button btnSignUp,
      @NonNull ImageView ivFooter, @NonNull ImageView ivGoogleStore,
      @NonNull AppCompatImageView ivMobileIcon, @NonNull LinearLayout laySignIn,
      @NonNull TextView tvFooter, @NonNull TextView txDescription, @NonNull TextView txHeader,
      @NonNull TextView txTitle, @NonNull TextView txvSignIn) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.ivFooter = ivFooter;
    this.ivGoogleStore = ivGoogleStore;
    this.ivMobileIcon = ivMobileIcon;
    this.laySignIn = laySignIn;
    this.tvFooter = tvFooter;
    this.txDescription = txDescription;
    this.txHeader = txHeader;
    this.txTitle = txTitle;
    this.txvSignIn = txvSignIn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container and is left
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps the returned root the inflated layout
    // rather than the parent, while a given parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that came back
    // null; with several views absent, the earliest in this order (btnSignUp first) is the one
    // reported.
    missingId: {
      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.ivFooter;
      ImageView ivFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivFooter == null) {
        break missingId;
      }

      id = R.id.ivGoogleStore;
      ImageView ivGoogleStore = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleStore == null) {
        break missingId;
      }

      id = R.id.ivMobileIcon;
      AppCompatImageView ivMobileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileIcon == null) {
        break missingId;
      }

      id = R.id.laySignIn;
      LinearLayout laySignIn = ViewBindings.findChildViewById(rootView, id);
      if (laySignIn == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.txDescription;
      TextView txDescription = ViewBindings.findChildViewById(rootView, id);
      if (txDescription == null) {
        break missingId;
      }

      id = R.id.txHeader;
      TextView txHeader = ViewBindings.findChildViewById(rootView, id);
      if (txHeader == null) {
        break missingId;
      }

      id = R.id.txTitle;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      id = R.id.txvSignIn;
      TextView txvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (txvSignIn == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityWelcomeBinding((ScrollView) rootView, btnSignUp, ivFooter, ivGoogleStore,
          ivMobileIcon, laySignIn, tvFooter, txDescription, txHeader, txTitle, txvSignIn);
    }
    // getResourceName turns the int id into its full resource name for the message; the thrown
    // NullPointerException stops any use of a partly bound layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
