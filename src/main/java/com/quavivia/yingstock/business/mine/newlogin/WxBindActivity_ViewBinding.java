/*
 * Binds WxBindActivity's views for ButterKnife: the constructor finds each view under a root view,
 * stores it in the activity field, and attaches a debouncing click listener that forwards to
 * WxBindActivity.onClick inside tracing enter/exit calls. The one-argument constructor uses the
 * window's decor view, so it must run after the content layout is set. unbind must be called once;
 * it nulls the fields and removes every listener.
 */
package com.quavivia.yingstock.business.mine.newlogin;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.libs.core.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class WxBindActivity_ViewBinding implements Unbinder {
  private WxBindActivity target;

  /**
   * Kept only so unbind can detach the listeners it set on these views.
   */
  private View wxBindBtnView;
  private View backView;
  private View privacyView;
  private View userProtocolView;
  private View disclaimerView;
  private View agreeView;

  public WxBindActivity_ViewBinding(WxBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxBindActivity_ViewBinding(final WxBindActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout; the status bar id comes from
    // the core library's R and back_tv from the share library's R, so the layout must contain
    // views from all of them.
    target.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
    target.mMobileNumberLay = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.mobile_number_lay, "field 'mMobileNumberLay'");
    target.mMobileNumber = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.mobile_number_tv, "field 'mMobileNumber'", TextView.class);
    target.mAgreeProtoBtn = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.agree_radio_btn, "field 'mAgreeProtoBtn'", ToggleButton.class);
    View view;
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.wx_bind_btn, "field 'wx_bind_btn' and method 'onClick'");
    // castView checks that the view is a TextView and fails with the field name otherwise.
    target.wx_bind_btn = Utils.castView(view, com.quavivia.yingstock.R.id.wx_bind_btn, "field 'wx_bind_btn'", TextView.class);
    wxBindBtnView = view;
    // DebouncingOnClickListener drops rapid repeat taps before doClick runs, so a double tap
    // cannot start the login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // This view has no field; it is only held for removing its listener.
    view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.tv_privacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.tv_user_protocol, "method 'onClick'");
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.tv_disclaimer, "method 'onClick'");
    disclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Clicks here reach the tv_agree case, which flips the toggle.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.tv_agree, "method 'onClick'");
    agreeView = view;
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
    WxBindActivity target = this.target;
    // target is cleared before the views, so a second unbind call throws here instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mMobileNumberLay = null;
    target.mMobileNumber = null;
    target.mAgreeProtoBtn = null;
    target.wx_bind_btn = null;

    // Removing each listener stops the views from keeping the activity reachable through the
    // anonymous listeners.
    wxBindBtnView.setOnClickListener(null);
    wxBindBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    disclaimerView.setOnClickListener(null);
    disclaimerView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
