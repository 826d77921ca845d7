/*
 * Inflates or wraps register_setup_pwd_view and exposes its two ClearEditText fields together with
 * the root LinearLayout. Both inflate overloads end in bind. bind finds password_et and then
 * repeat_password_et, and throws a NullPointerException naming whichever is missing first.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.ClearEditText;

public final class RegisterSetupPwdBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText passwordEt;

  /**
   * Required like passwordEt. bind checks it second, so if both are absent the error names
   * password_et.
   */
  @NonNull
  public final ClearEditText repeatPasswordEt;

  /**
   * This is the root itself, cast in bind, and the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout layout;

  private RegisterSetupPwdBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText passwordEt, @NonNull ClearEditText repeatPasswordEt,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.passwordEt = passwordEt;
    this.repeatPasswordEt = repeatPasswordEt;
    this.layout = layout;
  }


  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterSetupPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterSetupPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent. Attaching,
    // when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.register_setup_pwd_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSetupPwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.password_et;
      // The typed lookup casts to ClearEditText. A view of another class under this id throws
      // ClassCastException, not the missing-view error.
      ClearEditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.repeat_password_et;
      ClearEditText repeatPasswordEt = rootView.findViewById(id);
      if (repeatPasswordEt == null) {
        break missingId;
      }

      // The root needs no lookup. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      return new RegisterSetupPwdBinding((LinearLayout) rootView, passwordEt, repeatPasswordEt,
          layout);
    }
    // The name is in package:type/entry form, for example ending in id/repeat_password_et when
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
