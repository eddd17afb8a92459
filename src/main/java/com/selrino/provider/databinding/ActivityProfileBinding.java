/*
 * Binds the profile screen. inflate builds R.layout.activity_profile, and bind finds the
 * delete-account button, three user text inputs and the toolbar, wrapping the toolbar in its own
 * binding. llRootView is the root LinearLayout itself, the same object getRoot returns. A missing
 * required view makes bind throw a NullPointerException naming its id.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final AppCompatEditText edtUserEmail;

  @NonNull
  public final AppCompatEditText edtUserName;

  @NonNull
  public final AppCompatEditText edtUserNumber;

  /**
   * Not looked up by id. bind assigns the root here, so this field can never be the cause of the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeleteAccount,
      @NonNull AppCompatEditText edtUserEmail, @NonNull AppCompatEditText edtUserName,
      @NonNull AppCompatEditText edtUserNumber, @NonNull LinearLayout llRootView,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.edtUserEmail = edtUserEmail;
    this.edtUserName = edtUserName;
    this.edtUserNumber = edtUserNumber;
    this.llRootView = llRootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The layout id is btn_delete_account while the field is btnDeleteAccount, so a missing
      // button is reported under its layout name, ending in id/btn_delete_account.
      id = R.id.btn_delete_account;
      Button btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.edtUserEmail;
      AppCompatEditText edtUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtUserEmail == null) {
        break missingId;
      }

      id = R.id.edtUserName;
      AppCompatEditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.edtUserNumber;
      AppCompatEditText edtUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtUserNumber == null) {
        break missingId;
      }

      // This cast runs after the three edit-text lookups. A root that is not a LinearLayout, with
      // all three present, throws ClassCastException here before the toolbar is searched.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only once the toolbar view exists, so whatever the nested bind does happens before
      // the constructor below runs.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new ActivityProfileBinding((LinearLayout) rootView, btnDeleteAccount, edtUserEmail,
          edtUserName, edtUserNumber, llRootView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
