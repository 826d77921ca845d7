/*
 * Binds the verify_code_login_lay layout, whose root is a LinearLayout, to typed fields for five
 * child views and for rootLayout. Both inflate overloads end in bind, which finds each child by ID
 * in field order and throws on the first one missing, so any built instance has every field set.
 * rootLayout is not looked up by ID: it is the root view itself, the same object getRoot returns.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.ClearEditText;

public final class VerifyCodeLoginLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView getVerifyCodeView;

  @NonNull
  public final TextView pwdLoginTv;

  @NonNull
  public final ClearEditText verifyCodeEt;

  @NonNull
  public final Button verifyCodeLoginBtn;

  /**
   * Always the same LinearLayout as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView versionCodeMobile;

  private VerifyCodeLoginLayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView getVerifyCodeView, @NonNull TextView pwdLoginTv,
      @NonNull ClearEditText verifyCodeEt, @NonNull Button verifyCodeLoginBtn,
      @NonNull LinearLayout rootLayout, @NonNull TextView versionCodeMobile) {
    this.rootView = rootView;
    this.getVerifyCodeView = getVerifyCodeView;
    this.pwdLoginTv = pwdLoginTv;
    this.verifyCodeEt = verifyCodeEt;
    this.verifyCodeLoginBtn = verifyCodeLoginBtn;
    this.rootLayout = rootLayout;
    this.versionCodeMobile = versionCodeMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeLoginLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeLoginLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, since with attachment it would return the parent instead
    // of the inflated root that bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.verify_code_login_lay, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeLoginLayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.get_verify_code_view;
      TextView getVerifyCodeView = rootView.findViewById(id);
      if (getVerifyCodeView == null) {
        break missingId;
      }

      id = R.id.pwd_login_tv;
      TextView pwdLoginTv = rootView.findViewById(id);
      if (pwdLoginTv == null) {
        break missingId;
      }

      id = R.id.verify_code_et;
      ClearEditText verifyCodeEt = rootView.findViewById(id);
      if (verifyCodeEt == null) {
        break missingId;
      }

      id = R.id.verify_code_login_btn;
      Button verifyCodeLoginBtn = rootView.findViewById(id);
      if (verifyCodeLoginBtn == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot fail or change id; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.version_code_mobile;
      TextView versionCodeMobile = rootView.findViewById(id);
      if (versionCodeMobile == null) {
        break missingId;
      }

      return new VerifyCodeLoginLayBinding((LinearLayout) rootView, getVerifyCodeView, pwdLoginTv,
          verifyCodeEt, verifyCodeLoginBtn, rootLayout, versionCodeMobile);
    }
    // Reached only by a break, with id holding the last ID tried; for example, a missing
    // verify_code_et after two found views yields that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
