/*
 * Binds the layout_verify_code_bind layout, a LinearLayout root with two text views and a
 * VerificationCodeView. Both inflate overloads end in bind, which looks up the three child views
 * in order and throws a NullPointerException naming the first one that is missing. The root itself
 * is also exposed as a public field, so it is reachable both through getRoot and through
 * rootLayout.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.widget.verification.VerificationCodeView;

public final class VerifyCodeBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView getVerifyCodeText;

  @NonNull
  public final VerificationCodeView verificationCodeInput;

  /**
   * The root view itself, not a child: bind assigns the cast root here, so rootLayout and getRoot
   * return the same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView versionCodeMobileText;

  private VerifyCodeBindBinding(@NonNull LinearLayout rootView,
      @NonNull TextView getVerifyCodeText, @NonNull VerificationCodeView verificationCodeInput,
      @NonNull LinearLayout rootLayout, @NonNull TextView versionCodeMobileText) {
    this.rootView = rootView;
    this.getVerifyCodeText = getVerifyCodeText;
    this.verificationCodeInput = verificationCodeInput;
    this.rootLayout = rootLayout;
    this.versionCodeMobileText = versionCodeMobileText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_verify_code_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeBindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.get_verify_code_view;
      TextView getVerifyCodeText = rootView.findViewById(id);
      if (getVerifyCodeText == null) {
        break missingId;
      }

      id = R.id.verificationCodeInput;
      // VerificationCodeView is this app's own widget; the layout must declare it, or a subclass,
      // under verificationCodeInput.
      VerificationCodeView verificationCodeInput = rootView.findViewById(id);
      if (verificationCodeInput == null) {
        break missingId;
      }

      // No lookup and no null check are needed, because the root was passed in and cannot be
      // missing; the cast throws ClassCastException if it is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.version_code_mobile;
      TextView versionCodeMobileText = rootView.findViewById(id);
      if (versionCodeMobileText == null) {
        break missingId;
      }

      // The same root object fills both the private rootView and the public rootLayout field.
      return new VerifyCodeBindBinding((LinearLayout) rootView, getVerifyCodeText,
          verificationCodeInput, rootLayout, versionCodeMobileText);
    }
    // id holds the value of the failed lookup, so the message names that view, for example one
    // ending in id/version_code_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
