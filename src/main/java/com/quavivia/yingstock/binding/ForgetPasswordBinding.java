/*
 * Builds typed references to the five views of the forget-password layout, either by inflating
 * that layout or by wrapping a root view the caller already has. Both inflate overloads hand the
 * root to bind, which fetches each view by id in a fixed order and stops at the first one not
 * found. Only when all five exist does bind call the private constructor, so every field of a
 * built binding holds a non-null view. The binding keeps no other state and attaches no listeners.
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

public final class ForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextStepBtn;

  @NonNull
  public final LinearLayout passwordResetLay;

  @NonNull
  public final ClearEditText repeatPasswordEt;

  @NonNull
  public final ClearEditText resetPasswordEt;

  @NonNull
  public final TextView successPromptTv;

  private ForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button nextStepBtn,
      @NonNull LinearLayout passwordResetLay, @NonNull ClearEditText repeatPasswordEt,
      @NonNull ClearEditText resetPasswordEt, @NonNull TextView successPromptTv) {
    this.rootView = rootView;
    this.nextStepBtn = nextStepBtn;
    this.passwordResetLay = passwordResetLay;
    this.repeatPasswordEt = repeatPasswordEt;
    this.resetPasswordEt = resetPasswordEt;
    this.successPromptTv = successPromptTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes the root's layout params. Attaching
    // is done by addView when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the id of the view that was
      // missing. With two views absent, only the first in this order is named.
      id = R.id.next_step_btn;
      Button nextStepBtn = rootView.findViewById(id);
      if (nextStepBtn == null) {
        break missingId;
      }

      id = R.id.password_reset_lay;
      LinearLayout passwordResetLay = rootView.findViewById(id);
      if (passwordResetLay == null) {
        break missingId;
      }

      id = R.id.repeat_password_et;
      ClearEditText repeatPasswordEt = rootView.findViewById(id);
      if (repeatPasswordEt == null) {
        break missingId;
      }

      id = R.id.reset_password_et;
      ClearEditText resetPasswordEt = rootView.findViewById(id);
      if (resetPasswordEt == null) {
        break missingId;
      }

      id = R.id.success_prompt_tv;
      TextView successPromptTv = rootView.findViewById(id);
      if (successPromptTv == null) {
        break missingId;
      }

      return new ForgetPasswordBinding((LinearLayout) rootView, nextStepBtn, passwordResetLay,
          repeatPasswordEt, resetPasswordEt, successPromptTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
