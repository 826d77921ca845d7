/*
 * Binds KLineSetupActivity's status bar, title, three toggles and two index labels to views found
 * under a root view. It also attaches click listeners to four views: back, main index row, vice
 * index row and parameter row. Every listener calls the same target.onClick, which tells them
 * apart by view id, and each call is wrapped in click-event instrumentation. unbind clears the
 * fields, then removes each listener and drops the reference to its view. It may run only once.
 */
package com.quavivia.yingstock.business.quote.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.libs.core.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class KLineSetupActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets unbind reject a second call.
   */
  private KLineSetupActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View backView;

  private View mainIndexSetupView;

  private View viceIndexSetupView;

  private View indexParamView;

  public KLineSetupActivity_ViewBinding(KLineSetupActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public KLineSetupActivity_ViewBinding(final KLineSetupActivity target, View source) {
    this.target = target;

    View view;
    // This id resolves through the core library's R class, imported above, while most of the
    // others use the app's R explicitly.
    target.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
    target.mTitleView = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.title_tv, "field 'mTitleView'", TextView.class);
    target.mYinStyleBtn = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.yin_style_toggle, "field 'mYinStyleBtn'", ToggleButton.class);
    target.mYangStyleBtn = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.yang_style_toggle, "field 'mYangStyleBtn'", ToggleButton.class);
    target.mHighLowBtn = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.high_low_toggle, "field 'mHighLowBtn'", ToggleButton.class);
    target.mMainIndexTv = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.main_index_tv, "field 'mMainIndexTv'", TextView.class);
    target.mViceIndexTv = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.vice_index_tv, "field 'mViceIndexTv'", TextView.class);
    // The view is reassigned for each clickable id; the fields above keep each one for unbind.
    view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
    backView = view;
    // Rapid repeat clicks are dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.main_index_setup_lay, "method 'onClick'");
    mainIndexSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.vice_index_setup_lay, "method 'onClick'");
    viceIndexSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.index_param_tv, "method 'onClick'");
    indexParamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    KLineSetupActivity target = this.target;
    // Throwing here makes a double unbind visible instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mTitleView = null;
    target.mYinStyleBtn = null;
    target.mYangStyleBtn = null;
    target.mHighLowBtn = null;
    target.mMainIndexTv = null;
    target.mViceIndexTv = null;

    // Each listener is removed before its reference is dropped, so no click can reach an activity
    // whose fields are null.
    backView.setOnClickListener(null);
    backView = null;
    mainIndexSetupView.setOnClickListener(null);
    mainIndexSetupView = null;
    viceIndexSetupView.setOnClickListener(null);
    viceIndexSetupView = null;
    indexParamView.setOnClickListener(null);
    indexParamView = null;
  }
}
