/*
 * Binds the mobile-binding screen's views to fields of a MobileBindActivity and sends clicks on
 * five of those views to the activity's single onClick method. The constructor finds each required
 * view under a root view and stores eight of them in the activity's fields. It also keeps its own
 * references to the five clickable views so that unbind can remove their listeners later. Each
 * click passes through a debouncing listener, and instrumentation enter and exit calls wrap the
 * handler. unbind may run once after construction; it clears the fields, removes the listeners and
 * drops every reference.
 */
package com.quavivia.yingstock.business.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.libs.core.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MobileBindActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null marks the bindings as cleared.
   */
  private MobileBindActivity target;

  /**
   * The five View fields exist only so unbind can detach the click listeners it installed.
   */
  private View viewGetVerifyCode;

  private View viewBack;

  private View viewNextStep;

  private View viewBindMobile;

  private View viewRight;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout; the
   * content view must already be set.
   */
  public MobileBindActivity_ViewBinding(MobileBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MobileBindActivity_ViewBinding(final MobileBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing, so a layout
    // without any of these ids fails here instead of later.
    target.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
    target.mTitleView = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.title_tv, "field 'mTitleView'", TextView.class);
    target.mBindMobileView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.mobile_bind_view, "field 'mBindMobileView'", LinearLayout.class);
    target.mMobileEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.bind_mobile_et, "field 'mMobileEt'", EditText.class);
    target.mVerifyCodeLoginView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.verify_code_view, "field 'mVerifyCodeLoginView'", LinearLayout.class);
    target.mVerifyMobileTv = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.version_code_mobile, "field 'mVerifyMobileTv'", TextView.class);
    // Found once as a plain View, then cast to TextView for the field, so one view serves as both
    // the field and a click source.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.get_verify_code_view, "field 'mGetVerifyCodeView' and method 'onClick'");
    target.mGetVerifyCodeView = Utils.castView(view, com.quavivia.yingstock.R.id.get_verify_code_view, "field 'mGetVerifyCodeView'", TextView.class);
    viewGetVerifyCode = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Enter and exit bracket the handler so instrumentation records the click's start and end;
        // if onClick throws, exit is skipped.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mVerifyCodeEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.verify_code_et, "field 'mVerifyCodeEt'", EditText.class);
    // No field receives the views found from here on; they are bound only for clicks.
    view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.next_step_btn, "method 'onClick'");
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.bind_mobile_btn, "method 'onClick'");
    viewBindMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.right_tv, "method 'onClick'");
    viewRight = view;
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
    MobileBindActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mTitleView = null;
    target.mBindMobileView = null;
    target.mMobileEt = null;
    target.mVerifyCodeLoginView = null;
    target.mVerifyMobileTv = null;
    target.mGetVerifyCodeView = null;
    target.mVerifyCodeEt = null;

    // Removing each listener releases the anonymous listener's captured target, so a view that
    // outlives the activity does not keep it reachable.
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewBindMobile.setOnClickListener(null);
    viewBindMobile = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
