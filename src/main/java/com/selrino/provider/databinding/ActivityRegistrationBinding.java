/*
 * Keeps typed references to the views of the activity_registration layout, whose root is a
 * ScrollView. The inflate overloads build the view tree and pass it to bind, which looks up six
 * required views in a fixed order. bind turns the toolbar view into a LayoutToolbarBinding and
 * only then builds the instance. A missing view aborts bind with a NullPointerException that
 * carries that view's resource name.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the view it was given, so the layout
   * root has to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * The toolbar's views are resolved by the nested binding, and callers reach them through this
   * field.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvRegister;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityRegistrationBinding(@NonNull ScrollView rootView, @NonNull Button btnRegister,
      @NonNull AppCompatImageView ivIcon, @NonNull LayoutToolbarBinding toolbar,
      @NonNull AppCompatTextView tvLogin, @NonNull AppCompatTextView tvRegister,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.ivIcon = ivIcon;
    this.toolbar = toolbar;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only contributes layout params; a true
    // attachToParent with a null parent would dereference null on the next line.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so when a find returns null and the block is left
    // early, the message names exactly that view. For example, with btnRegister and ivIcon found
    // but the toolbar missing, the message names toolbar and tvLogin is never searched.
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates from here before tvLogin is looked up.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvLogin;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ScrollView cast is the only check on the root's type, and it runs only after all six
      // lookups succeed.
      return new ActivityRegistrationBinding((ScrollView) rootView, btnRegister, ivIcon,
          binding_toolbar, tvLogin, tvRegister, tvTitle);
    }
    // Reached only by a break, when id still names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
