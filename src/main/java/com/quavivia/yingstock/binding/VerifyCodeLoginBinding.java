/*
 * Binds the layout_verify_code_login layout, a LinearLayout root, to a TextView, a
 * VerificationCodeView and a second TextView. The root itself is also exposed as
 * versionCodeContainer. bind looks the children up in order and returns an instance only when all
 * three are present. The first absent id is named in a NullPointerException.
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

public final class VerifyCodeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView verifyCodeText;

  /**
   * This field is typed as the custom VerificationCodeView, so the view with id
   * verificationCodeInput must be that class or a subclass.
   */
  @NonNull
  public final VerificationCodeView verificationCodeInput;

  @NonNull
  public final LinearLayout versionCodeContainer;

  @NonNull
  public final TextView versionCodeMobile;

  private VerifyCodeLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView verifyCodeText, @NonNull VerificationCodeView verificationCodeInput,
      @NonNull LinearLayout versionCodeContainer, @NonNull TextView versionCodeMobile) {
    this.rootView = rootView;
    this.verifyCodeText = verifyCodeText;
    this.verificationCodeInput = verificationCodeInput;
    this.versionCodeContainer = versionCodeContainer;
    this.versionCodeMobile = versionCodeMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is layout_verify_code_login, whose name differs from the class name.
    // Both must change together if either is renamed.
    View root = inflater.inflate(R.layout.layout_verify_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeLoginBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.get_verify_code_view;
      TextView verifyCodeText = rootView.findViewById(id);
      if (verifyCodeText == null) {
        break missingId;
      }

      id = R.id.verificationCodeInput;
      VerificationCodeView verificationCodeInput = rootView.findViewById(id);
      if (verificationCodeInput == null) {
        break missingId;
      }

      // This is the root reused by cast, so versionCodeContainer and getRoot return the same
      // LinearLayout.
      LinearLayout versionCodeContainer = (LinearLayout) rootView;

      id = R.id.version_code_mobile;
      TextView versionCodeMobile = rootView.findViewById(id);
      if (versionCodeMobile == null) {
        break missingId;
      }

      return new VerifyCodeLoginBinding((LinearLayout) rootView, verifyCodeText,
          verificationCodeInput, versionCodeContainer, versionCodeMobile);
    }
    // If get_verify_code_view is found but verificationCodeInput is not, the break leaves id at
    // R.id.verificationCodeInput. version_code_mobile is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
