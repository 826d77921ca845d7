/*
 * Inflates or wraps register_verify_code_view and holds its three ClearEditText fields, an
 * ImageView, a TextView and the root LinearLayout. Both inflate overloads delegate to bind. bind
 * looks up the five child ids in a fixed order and passes them to the private constructor. The
 * first absent id is reported in a NullPointerException.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.ClearEditText;

public final class RegisterVerifyCodeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText imageVerifyCodeEt;

  @NonNull
  public final ImageView imageVerifyCodeIv;

  @NonNull
  public final ClearEditText smsVerifyCodeEt;

  @NonNull
  public final TextView smsVerifyCodeTv;

  @NonNull
  public final ClearEditText userMobileEt;

  /**
   * The root LinearLayout, cast in bind. It is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * bind passes views in this parameter order, with layout last. Each field is set once here and
   * never reassigned.
   */
  private RegisterVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText imageVerifyCodeEt, @NonNull ImageView imageVerifyCodeIv,
      @NonNull ClearEditText smsVerifyCodeEt, @NonNull TextView smsVerifyCodeTv,
      @NonNull ClearEditText userMobileEt, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.imageVerifyCodeEt = imageVerifyCodeEt;
    this.imageVerifyCodeIv = imageVerifyCodeIv;
    this.smsVerifyCodeEt = smsVerifyCodeEt;
    this.smsVerifyCodeTv = smsVerifyCodeTv;
    this.userMobileEt = userMobileEt;
    this.layout = layout;
  }


  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not parent.
    // attachToParent true then calls addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.register_verify_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: image_verify_code_et, image_verify_code_iv, sms_verify_code_et,
   * sms_verify_code_tv, user_mobile_et. If sms_verify_code_tv and user_mobile_et are both missing,
   * the exception names sms_verify_code_tv.
   */
  @NonNull
  public static RegisterVerifyCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.image_verify_code_et;
      // findViewById casts to ClearEditText here. A view of another class under this id throws
      // ClassCastException, not the missing-view error.
      ClearEditText imageVerifyCodeEt = rootView.findViewById(id);
      if (imageVerifyCodeEt == null) {
        break missingId;
      }

      id = R.id.image_verify_code_iv;
      ImageView imageVerifyCodeIv = rootView.findViewById(id);
      if (imageVerifyCodeIv == null) {
        break missingId;
      }

      id = R.id.sms_verify_code_et;
      ClearEditText smsVerifyCodeEt = rootView.findViewById(id);
      if (smsVerifyCodeEt == null) {
        break missingId;
      }

      id = R.id.sms_verify_code_tv;
      TextView smsVerifyCodeTv = rootView.findViewById(id);
      if (smsVerifyCodeTv == null) {
        break missingId;
      }

      id = R.id.user_mobile_et;
      ClearEditText userMobileEt = rootView.findViewById(id);
      if (userMobileEt == null) {
        break missingId;
      }

      // The root needs no lookup. The cast throws ClassCastException if the root is not a
      // LinearLayout, even after all five children were found.
      LinearLayout layout = (LinearLayout) rootView;

      return new RegisterVerifyCodeBinding((LinearLayout) rootView, imageVerifyCodeEt,
          imageVerifyCodeIv, smsVerifyCodeEt, smsVerifyCodeTv, userMobileEt, layout);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a package:type/entry
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
