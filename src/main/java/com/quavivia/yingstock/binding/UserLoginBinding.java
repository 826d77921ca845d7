/*
 * Holds typed references to the eleven named children of an inflated login layout, so callers do
 * not have to look them up again. Both inflate methods build the view tree from the layout
 * resource and pass it to bind. bind looks each child up by ID in a fixed order and stops at the
 * first one that is not found, throwing with that ID's resource name. When all lookups succeed,
 * the private constructor stores the root and the children in final fields, which never change
 * afterwards.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.ClearEditText;

public final class UserLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and typed as LinearLayout, because bind casts the root view to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView fastRegisterText;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final ToggleButton passwordVisibleToggle;

  @NonNull
  public final TextView qqLoginText;

  @NonNull
  public final Button userLoginButton;

  @NonNull
  public final ClearEditText userMobileInput;

  @NonNull
  public final ClearEditText userPasswordInput;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView wbLoginText;

  @NonNull
  public final TextView wxLoginText;

  private UserLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView backText,
      @NonNull TextView fastRegisterText, @NonNull TextView forgetPasswordText,
      @NonNull ToggleButton passwordVisibleToggle, @NonNull TextView qqLoginText,
      @NonNull Button userLoginButton, @NonNull ClearEditText userMobileInput,
      @NonNull ClearEditText userPasswordInput, @NonNull View statusBarView,
      @NonNull TextView wbLoginText, @NonNull TextView wxLoginText) {
    this.rootView = rootView;
    this.backText = backText;
    this.fastRegisterText = fastRegisterText;
    this.forgetPasswordText = forgetPasswordText;
    this.passwordVisibleToggle = passwordVisibleToggle;
    this.qqLoginText = qqLoginText;
    this.userLoginButton = userLoginButton;
    this.userMobileInput = userMobileInput;
    this.userPasswordInput = userPasswordInput;
    this.statusBarView = statusBarView;
    this.wbLoginText = wbLoginText;
    this.wxLoginText = wxLoginText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root itself, not the parent, is what
    // reaches bind. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_user_login, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was missing.
    // For example, if forget_password_tv is absent, the first two lookups pass, id holds
    // R.id.forget_password_tv, and the message names that entry.
    missingId: {
      // back_tv comes from another module's R class, but it is still searched for only inside this
      // root's tree.
      id = com.alrevel.share.R.id.back_tv;
      TextView backText = rootView.findViewById(com.alrevel.share.R.id.back_tv);
      if (backText == null) {
        break missingId;
      }

      id = R.id.fast_register_tv;
      TextView fastRegisterText = rootView.findViewById(R.id.fast_register_tv);
      if (fastRegisterText == null) {
        break missingId;
      }

      id = R.id.forget_password_tv;
      TextView forgetPasswordText = rootView.findViewById(R.id.forget_password_tv);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.password_visible_tb;
      ToggleButton passwordVisibleToggle = rootView.findViewById(R.id.password_visible_tb);
      if (passwordVisibleToggle == null) {
        break missingId;
      }

      id = R.id.qq_login_tv;
      TextView qqLoginText = rootView.findViewById(R.id.qq_login_tv);
      if (qqLoginText == null) {
        break missingId;
      }

      id = R.id.user_login_btn;
      Button userLoginButton = rootView.findViewById(R.id.user_login_btn);
      if (userLoginButton == null) {
        break missingId;
      }

      id = R.id.user_mobile_et;
      ClearEditText userMobileInput = rootView.findViewById(R.id.user_mobile_et);
      if (userMobileInput == null) {
        break missingId;
      }

      id = R.id.user_password_et;
      ClearEditText userPasswordInput = rootView.findViewById(R.id.user_password_et);
      if (userPasswordInput == null) {
        break missingId;
      }

      // This ID belongs to the com.libs.core R class. The layout must carry a view with it, or
      // binding fails here.
      id = com.libs.core.R.id.virtual_status_bar;
      View statusBarView = rootView.findViewById(com.libs.core.R.id.virtual_status_bar);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.wb_login_tv;
      TextView wbLoginText = rootView.findViewById(R.id.wb_login_tv);
      if (wbLoginText == null) {
        break missingId;
      }

      id = R.id.wx_login_tv;
      TextView wxLoginText = rootView.findViewById(R.id.wx_login_tv);
      if (wxLoginText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new UserLoginBinding((LinearLayout) rootView, backText, fastRegisterText,
          forgetPasswordText, passwordVisibleToggle, qqLoginText, userLoginButton, userMobileInput,
          userPasswordInput, statusBarView, wbLoginText, wxLoginText);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the
    // missing view even when its ID comes from another module.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
