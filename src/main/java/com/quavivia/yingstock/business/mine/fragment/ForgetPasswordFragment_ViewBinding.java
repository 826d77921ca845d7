/*
 * Binds ForgetPasswordFragment's views with ButterKnife. The constructor finds each required view
 * in the inflated source and assigns it to the fragment's field. For the image code, SMS code,
 * action and back views, it also attaches a debouncing listener that forwards to target.onClick.
 * Because this file imports com.alrevel.share.R, the bare R ids title_tv and back_tv come from
 * that package, and every other id is written with the app's fully qualified R. The four clickable
 * views are kept so unbind can remove their listeners, and unbind nulls every bound field and
 * throws if called again.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevel.share.R;
import com.libs.core.common.view.simple.ClearEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and its null state marks the bindings as cleared.
   */
  private ForgetPasswordFragment target;

  private View viewImageVerifyCode;

  private View viewSmsVerifyCode;

  private View viewActionButton;

  private View viewBack;

  public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout missing any of these views fails here at bind time rather than later in the fragment.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleView'", TextView.class);
    target.mVerifyCodeView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.verify_code_view,
        "field 'mVerifyCodeView'", LinearLayout.class);
    target.mUserMobileEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.user_mobile_et,
        "field 'mUserMobileEt'", ClearEditText.class);
    target.mImageVerifyCodeEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.image_verify_code_et,
        "field 'mImageVerifyCodeEt'", ClearEditText.class);
    // The view is found first and cast afterwards, so the same View fills the fragment field and
    // is also kept for unbinding its listener.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.image_verify_code_iv,
        "field 'mImageVerifyCodeView' and method 'onClick'");
    target.mImageVerifyCodeView = Utils.castView(view, com.quavivia.yingstock.R.id.image_verify_code_iv,
        "field 'mImageVerifyCodeView'", ImageView.class);
    viewImageVerifyCode = view;
    // The debouncing listener drops repeat clicks that come before the next frame, so a fast
    // double tap requests one image, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mSmsVerifyCodeEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.sms_verify_code_et,
        "field 'mSmsVerifyCodeEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.sms_verify_code_tv,
        "field 'mSmsVerifyCodeView' and method 'onClick'");
    target.mSmsVerifyCodeView = Utils.castView(view, com.quavivia.yingstock.R.id.sms_verify_code_tv,
        "field 'mSmsVerifyCodeView'", TextView.class);
    viewSmsVerifyCode = view;
    // Together with onClick disabling this view, debouncing keeps a double tap from sending two
    // SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mSetPasswordView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.setup_password_view,
        "field 'mSetPasswordView'", LinearLayout.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.password_et,
        "field 'mPasswordEt'", ClearEditText.class);
    target.mRepeatPwdEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.repeat_password_et,
        "field 'mRepeatPwdEt'", ClearEditText.class);
    target.mSuccessPromptView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.success_prompt_view,
        "field 'mSuccessPromptView'", LinearLayout.class);
    target.mSuccessText = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.success_prompt_tv,
        "field 'mSuccessText'", TextView.class);
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.action_button,
        "field 'mActionButton' and method 'onClick'");
    target.mActionButton = Utils.castView(view, com.quavivia.yingstock.R.id.action_button,
        "field 'mActionButton'", Button.class);
    viewActionButton = view;
    // The action button drives every step, so debouncing keeps one tap from running a step's
    // presenter call twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mRegisterProtoView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.register_proto_view,
        "field 'mRegisterProtoView'", LinearLayout.class);
    target.mAgreeProtoBtn = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.agree_radio_btn,
        "field 'mAgreeProtoBtn'", ToggleButton.class);
    // back_tv has no field in the fragment and is bound only for its click, so viewBack is the
    // only reference used to detach it.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordFragment target = this.target;
    // A second call throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The countdown callbacks in the fragment check mSmsVerifyCodeView for null, so ticks that
    // arrive after this point do nothing.
    target.mTitleView = null;
    target.mVerifyCodeView = null;
    target.mUserMobileEt = null;
    target.mImageVerifyCodeEt = null;
    target.mImageVerifyCodeView = null;
    target.mSmsVerifyCodeEt = null;
    target.mSmsVerifyCodeView = null;
    target.mSetPasswordView = null;
    target.mPasswordEt = null;
    target.mRepeatPwdEt = null;
    target.mSuccessPromptView = null;
    target.mSuccessText = null;
    target.mActionButton = null;
    target.mRegisterProtoView = null;
    target.mAgreeProtoBtn = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listeners.
    viewImageVerifyCode.setOnClickListener(null);
    viewImageVerifyCode = null;
    viewSmsVerifyCode.setOnClickListener(null);
    viewSmsVerifyCode = null;
    viewActionButton.setOnClickListener(null);
    viewActionButton = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
