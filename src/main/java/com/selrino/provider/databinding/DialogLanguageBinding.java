/*
 * Binds the language-choice dialog layout: a LinearLayout root with a cancel button, a RadioGroup
 * and four RadioButtons. inflate loads the layout and passes its root to bind. bind finds every
 * child by id and throws with the first missing id's name, or builds the instance. layNoResults is
 * the root itself rather than a found child, so it and getRoot return one object.
 */
package com.selrino.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrino.provider.R;

public final class DialogLanguageBinding implements ViewBinding {
  /**
   * Same object as layNoResults once bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout layNoResults;

  @NonNull
  public final RadioButton rbAr;

  @NonNull
  public final RadioButton rbEn;

  @NonNull
  public final RadioButton rbHi;

  @NonNull
  public final RadioButton rbUr;

  @NonNull
  public final RadioGroup rgLanguages;

  /**
   * Reached only from bind after all six child lookups succeeded.
   */
  private DialogLanguageBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull LinearLayout layNoResults, @NonNull RadioButton rbAr, @NonNull RadioButton rbEn,
      @NonNull RadioButton rbHi, @NonNull RadioButton rbUr, @NonNull RadioGroup rgLanguages) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.layNoResults = layNoResults;
    this.rbAr = rbAr;
    this.rbEn = rbEn;
    this.rbHi = rbHi;
    this.rbUr = rbUr;
    this.rgLanguages = rgLanguages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller decides where it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params here; the check below does any attaching.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    // attachToParent true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id always names the lookup in progress, so after a break it is the missing view's id;
    // btnCancel is checked first, rgLanguages last.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // A cast, not a lookup: it never triggers the missing-id exit, but a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layNoResults = (LinearLayout) rootView;

      id = R.id.rbAr;
      RadioButton rbAr = ViewBindings.findChildViewById(rootView, id);
      if (rbAr == null) {
        break missingId;
      }

      id = R.id.rbEn;
      RadioButton rbEn = ViewBindings.findChildViewById(rootView, id);
      if (rbEn == null) {
        break missingId;
      }

      id = R.id.rbHi;
      RadioButton rbHi = ViewBindings.findChildViewById(rootView, id);
      if (rbHi == null) {
        break missingId;
      }

      id = R.id.rbUr;
      RadioButton rbUr = ViewBindings.findChildViewById(rootView, id);
      if (rbUr == null) {
        break missingId;
      }

      id = R.id.rgLanguages;
      RadioGroup rgLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rgLanguages == null) {
        break missingId;
      }

      // All six children were found to reach this return.
      return new DialogLanguageBinding((LinearLayout) rootView, btnCancel, layNoResults, rbAr, rbEn,
          rbHi, rbUr, rgLanguages);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
