/*
 * Binds nine view fields of ModifyMobileFragment from the given source view and attaches click
 * listeners to five views, each forwarding to the fragment's onClick; unbind reverses both. The R
 * imported here belongs to the share library, so title_tv and back_tv resolve there, while every
 * other id is written with the app's fully qualified R. Each lookup throws at once if an id is
 * missing or the view has the wrong type, and unbind may run only once.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevel.share.R;
import com.libs.core.common.view.simple.ClearEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ModifyMobileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set in the constructor and cleared first in unbind, which is what makes
   * a second unbind call throw.
   */
  private ModifyMobileFragment target;

  /**
   * These fields keep each view that got a click listener, only so unbind can detach it.
   */
  private View imageVerifyCodeView;

  private View smsVerifyCodeView;

  private View backView;

  private View modifyMobileView;

  private View submitView;

  public ModifyMobileFragment_ViewBinding(final ModifyMobileFragment target, View source) {
    this.target = target;

    View view;
    // title_tv resolves against the share library's R imported above, which matches the id in the
    // fragment's own @BindView.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mMobileConfLay = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.mobile_confirm_lay, "field 'mMobileConfLay'", LinearLayout.class);
    target.mOldMobile = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.old_mobile_tv, "field 'mOldMobile'", TextView.class);
    target.mVerifyCodeView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.verify_code_lay, "field 'mVerifyCodeView'", LinearLayout.class);
    target.mUserMobileEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.user_mobile_et, "field 'mUserMobileEt'", ClearEditText.class);
    target.mImageVerifyCodeEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.image_verify_code_et, "field 'mImageVerifyCodeEt'", ClearEditText.class);
    // The captcha image is looked up once as a View and then cast, so the field and the click
    // listener refer to the same instance.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.image_verify_code_iv, "field 'mImageVerifyCodeView' and method 'onClick'");
    target.mImageVerifyCodeView = Utils.castView(view, com.quavivia.yingstock.R.id.image_verify_code_iv, "field 'mImageVerifyCodeView'", ImageView.class);
    imageVerifyCodeView = view;
    // Debounced clicks are forwarded with the clicked view, and the fragment's switch on view id
    // decides what each one does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mSmsVerifyCodeEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.sms_verify_code_et, "field 'mSmsVerifyCodeEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.sms_verify_code_tv, "field 'mSmsVerifyCodeView' and method 'onClick'");
    target.mSmsVerifyCodeView = Utils.castView(view, com.quavivia.yingstock.R.id.sms_verify_code_tv, "field 'mSmsVerifyCodeView'", TextView.class);
    smsVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // back_tv also comes from the share library's R; this view and the two after it only take
    // clicks, so nothing is assigned on target.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.modify_mobile_btn, "method 'onClick'");
    modifyMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.submit_btn, "method 'onClick'");
    submitView = view;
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
    // Clears target before releasing anything, so a repeated call fails on the null check instead
    // of touching views that were already released.
    ModifyMobileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mMobileConfLay = null;
    target.mOldMobile = null;
    target.mVerifyCodeView = null;
    target.mUserMobileEt = null;
    target.mImageVerifyCodeEt = null;
    target.mImageVerifyCodeView = null;
    target.mSmsVerifyCodeEt = null;
    target.mSmsVerifyCodeView = null;

    // Listeners are detached before the references are dropped, because each one captures target
    // and would otherwise keep the fragment reachable from its view.
    imageVerifyCodeView.setOnClickListener(null);
    imageVerifyCodeView = null;
    smsVerifyCodeView.setOnClickListener(null);
    smsVerifyCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    modifyMobileView.setOnClickListener(null);
    modifyMobileView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
