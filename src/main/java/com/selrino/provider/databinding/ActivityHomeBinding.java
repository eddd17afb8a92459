/*
 * Gives typed, non-null access to every view of the activity_home layout, whose root is a
 * DrawerLayout. The inflate overloads build the tree and delegate to bind. bind looks up twenty
 * required children in a fixed order and, only if all are found, passes them with the root to the
 * private constructor. No include is wrapped in a nested binding, so every field is a plain view.
 * The first absent ID stops binding with a NullPointerException that carries that ID's resource
 * name.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.selrino.provider.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppCompatTextView btnUpdate;

  @NonNull
  public final CardView cvGeneralMsg;

  @NonNull
  public final CardView cvMissingData;

  /**
   * An alias of the root: bind fills this field and rootView from the same rootView cast, so both
   * fields point to one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds only the container view; the binding knows nothing about any fragment placed inside it.
   */
  @NonNull
  public final FragmentContainerView frMap;

  @NonNull
  public final FrameLayout frPlaceholder;

  /**
   * Bound from R.id.ic_alert; the field is the camel-case form of that snake-case ID.
   */
  @NonNull
  public final AppCompatImageView icAlert;

  @NonNull
  public final AppCompatImageView ivCallCenter;

  @NonNull
  public final AppCompatImageView ivEmergencyCall;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivMenuBadge;

  @NonNull
  public final AppCompatImageView ivOfflineToggle;

  @NonNull
  public final AppCompatImageView ivOnlineToggle;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOfflineStatus;

  @NonNull
  public final LinearLayout llOnlineStatus;

  @NonNull
  public final LinearLayout llStatusToggle;

  /**
   * NavigationView comes from the Material Components library, the only type here from that
   * library.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final AppCompatTextView tvGeneralMsg;

  @NonNull
  public final AppCompatTextView tvMissingData;

  @NonNull
  public final AppCompatTextView tvStatusMsg;

  /**
   * Called only from bind. Many neighbouring parameters share a type, such as the seven
   * AppCompatImageView arguments, so a swapped argument would still compile but bind the wrong
   * view.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull AppCompatTextView btnUpdate,
      @NonNull CardView cvGeneralMsg, @NonNull CardView cvMissingData,
      @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView frMap,
      @NonNull FrameLayout frPlaceholder, @NonNull AppCompatImageView icAlert,
      @NonNull AppCompatImageView ivCallCenter, @NonNull AppCompatImageView ivEmergencyCall,
      @NonNull AppCompatImageView ivMenu, @NonNull AppCompatImageView ivMenuBadge,
      @NonNull AppCompatImageView ivOfflineToggle, @NonNull AppCompatImageView ivOnlineToggle,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llOfflineStatus,
      @NonNull LinearLayout llOnlineStatus, @NonNull LinearLayout llStatusToggle,
      @NonNull NavigationView navView, @NonNull AppCompatTextView tvGeneralMsg,
      @NonNull AppCompatTextView tvMissingData, @NonNull AppCompatTextView tvStatusMsg) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.cvGeneralMsg = cvGeneralMsg;
    this.cvMissingData = cvMissingData;
    this.drawerLayout = drawerLayout;
    this.frMap = frMap;
    this.frPlaceholder = frPlaceholder;
    this.icAlert = icAlert;
    this.ivCallCenter = ivCallCenter;
    this.ivEmergencyCall = ivEmergencyCall;
    this.ivMenu = ivMenu;
    this.ivMenuBadge = ivMenuBadge;
    this.ivOfflineToggle = ivOfflineToggle;
    this.ivOnlineToggle = ivOnlineToggle;
    this.llContainer = llContainer;
    this.llOfflineStatus = llOfflineStatus;
    this.llOnlineStatus = llOnlineStatus;
    this.llStatusToggle = llStatusToggle;
    this.navView = navView;
    this.tvGeneralMsg = tvGeneralMsg;
    this.tvMissingData = tvMissingData;
    this.tvStatusMsg = tvStatusMsg;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets default layout parameters and is never attached.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the DrawerLayout itself, which bind needs; a given parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Passing true with a null parent fails at addView, so callers that pass true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so on a break id names exactly the missing view, and
    // every step after it is skipped.
    missingId: {
      id = R.id.btnUpdate;
      AppCompatTextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cvGeneralMsg;
      CardView cvGeneralMsg = ViewBindings.findChildViewById(rootView, id);
      if (cvGeneralMsg == null) {
        break missingId;
      }

      id = R.id.cvMissingData;
      CardView cvMissingData = ViewBindings.findChildViewById(rootView, id);
      if (cvMissingData == null) {
        break missingId;
      }

      // The root cast happens mid-sequence, after three lookups; a root that is not a DrawerLayout
      // throws ClassCastException here, before frMap is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frMap;
      FragmentContainerView frMap = ViewBindings.findChildViewById(rootView, id);
      if (frMap == null) {
        break missingId;
      }

      id = R.id.frPlaceholder;
      FrameLayout frPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (frPlaceholder == null) {
        break missingId;
      }

      id = R.id.ic_alert;
      AppCompatImageView icAlert = ViewBindings.findChildViewById(rootView, id);
      if (icAlert == null) {
        break missingId;
      }

      id = R.id.ivCallCenter;
      AppCompatImageView ivCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCallCenter == null) {
        break missingId;
      }

      id = R.id.ivEmergencyCall;
      AppCompatImageView ivEmergencyCall = ViewBindings.findChildViewById(rootView, id);
      if (ivEmergencyCall == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivMenuBadge;
      AppCompatImageView ivMenuBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuBadge == null) {
        break missingId;
      }

      id = R.id.ivOfflineToggle;
      AppCompatImageView ivOfflineToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineToggle == null) {
        break missingId;
      }

      id = R.id.ivOnlineToggle;
      AppCompatImageView ivOnlineToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineToggle == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llOfflineStatus;
      LinearLayout llOfflineStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineStatus == null) {
        break missingId;
      }

      id = R.id.llOnlineStatus;
      LinearLayout llOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineStatus == null) {
        break missingId;
      }

      id = R.id.llStatusToggle;
      LinearLayout llStatusToggle = ViewBindings.findChildViewById(rootView, id);
      if (llStatusToggle == null) {
        break missingId;
      }

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tvGeneralMsg;
      AppCompatTextView tvGeneralMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralMsg == null) {
        break missingId;
      }

      id = R.id.tvMissingData;
      AppCompatTextView tvMissingData = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingData == null) {
        break missingId;
      }

      id = R.id.tvStatusMsg;
      AppCompatTextView tvStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMsg == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor; this cast cannot fail because the same
      // cast already succeeded above.
      return new ActivityHomeBinding((DrawerLayout) rootView, btnUpdate, cvGeneralMsg,
          cvMissingData, drawerLayout, frMap, frPlaceholder, icAlert, ivCallCenter,
          ivEmergencyCall, ivMenu, ivMenuBadge, ivOfflineToggle, ivOnlineToggle, llContainer,
          llOfflineStatus, llOnlineStatus, llStatusToggle, navView, tvGeneralMsg, tvMissingData,
          tvStatusMsg);
    }
    // getResourceName returns package:type/entry, so a missing navView gives a message ending in
    // id/navView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
