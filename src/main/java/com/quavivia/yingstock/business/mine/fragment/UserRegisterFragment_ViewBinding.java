/*
 * Connects UserRegisterFragment to its inflated layout. The constructor looks up each annotated
 * view by id and casts it into the fragment's field. For the five clickable views, it installs a
 * debouncing listener that forwards to the fragment's onClick between instrumentation enter and
 * exit calls. The clickable views are kept so that unbind can detach their listeners after
 * clearing every view field in the fragment. title_tv and back_tv resolve through the shared R
 * class imported here; all other ids resolve through the app's own R.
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

/**
 * Holds one binding between a fragment instance and its view tree; unbind may run only once.
 */
public class UserRegisterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private UserRegisterFragment target;

  /**
   * The clickable views are held so unbind can remove their listeners.
   */
  private View imageVerifyCodeView;

  private View smsVerifyCodeView;

  private View actionButtonView;

  private View registerProtoView;

  /**
   * back_tv gets only a click handler and no fragment field, so this is its only reference.
   */
  private View backView;

  public UserRegisterFragment_ViewBinding(final UserRegisterFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is missing or the view has another type, and the message
    // names the field, so a layout that drops one of these ids breaks the binding at once.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mVerifyCodeView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.verify_code_view, "field 'mVerifyCodeView'", LinearLayout.class);
    target.mUserMobileEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.user_mobile_et, "field 'mUserMobileEt'", ClearEditText.class);
    target.mImageVerifyCodeEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.image_verify_code_et, "field 'mImageVerifyCodeEt'", ClearEditText.class);
    // Views bound both to a field and to onClick are found once, cast for the field and stored for
    // unbind.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.image_verify_code_iv, "field 'mImageVerifyCodeView' and method 'onClick'");
    target.mImageVerifyCodeView = Utils.castView(view, com.quavivia.yingstock.R.id.image_verify_code_iv, "field 'mImageVerifyCodeView'", ImageView.class);
    imageVerifyCodeView = view;
    // The debouncing listener suppresses rapid repeat clicks and passes the clicked view on, so
    // the fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // These hooks wrap the fragment's onClick, which calls the same enter and exit hooks
        // itself, so each click is reported twice, nested.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mSmsVerifyCodeEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.sms_verify_code_et, "field 'mSmsVerifyCodeEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.sms_verify_code_tv, "field 'mSmsVerifyCodeView' and method 'onClick'");
    target.mSmsVerifyCodeView = Utils.castView(view, com.quavivia.yingstock.R.id.sms_verify_code_tv, "field 'mSmsVerifyCodeView'", TextView.class);
    smsVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mSetPasswordView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.setup_password_view, "field 'mSetPasswordView'", LinearLayout.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.password_et, "field 'mPasswordEt'", ClearEditText.class);
    target.mRepeatPwdEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.repeat_password_et, "field 'mRepeatPwdEt'", ClearEditText.class);
    target.mSuccessPromptView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.success_prompt_view, "field 'mSuccessPromptView'", LinearLayout.class);
    target.mSuccessText = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.success_prompt_tv, "field 'mSuccessText'", TextView.class);
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.action_button, "field 'mActionButton' and method 'onClick'");
    target.mActionButton = Utils.castView(view, com.quavivia.yingstock.R.id.action_button, "field 'mActionButton'", Button.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.register_proto_view, "field 'mRegisterProtoView' and method 'onClick'");
    target.mRegisterProtoView = Utils.castView(view, com.quavivia.yingstock.R.id.register_proto_view, "field 'mRegisterProtoView'", LinearLayout.class);
    registerProtoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mAgreeProtoBtn = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.agree_radio_btn, "field 'mAgreeProtoBtn'", ToggleButton.class);
    // Only the click listener is bound here, with no cast into a fragment field.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    UserRegisterFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to this view tree.
    target.mTitleTv = null;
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

    // Removing each listener breaks the link from the views back to this binding and its target.
    imageVerifyCodeView.setOnClickListener(null);
    imageVerifyCodeView = null;
    smsVerifyCodeView.setOnClickListener(null);
    smsVerifyCodeView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    registerProtoView.setOnClickListener(null);
    registerProtoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
