/*
 * Butter Knife binding for RiskFragmentDialog. The constructor finds the title, both divider
 * lines, the WebView and the two buttons in the inflated view, assigns them to the fragment's
 * fields, and routes confirm and close clicks through debounced listeners to onClick. unbind nulls
 * every field, detaches both listeners and throws if called a second time.
 */
package com.quavivia.yingstock.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevel.share.R;
import com.libs.core.common.view.simple.ObservableWebView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class RiskFragmentDialog_ViewBinding implements Unbinder {
  private RiskFragmentDialog target;

  private View confirmBtnView;

  private View closeBtnView;

  public RiskFragmentDialog_ViewBinding(final RiskFragmentDialog target, View source) {
    this.target = target;

    View view;
    // Unqualified R here is com.alrevel.share.R, which matches the @BindView on tv_title. Every other
    // id must name the app's R in full, or it would resolve against the wrong class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView throws with the quoted field description when an id is absent, so the
    // layout must hold every one of these views.
    target.view_top_line = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.view_top_line, "field 'view_top_line'");
    target.mWebView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.webview, "field 'mWebView'", ObservableWebView.class);
    target.view_bottom_line = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.view_bottom_line, "field 'view_bottom_line'");
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.confirm_btn, "field 'confirm_btn' and method 'onClick'");
    target.confirm_btn = Utils.castView(view, com.quavivia.yingstock.R.id.confirm_btn, "field 'confirm_btn'", TextView.class);
    // Kept so unbind can remove the listener after the fragment's field has been cleared.
    confirmBtnView = view;
    // Debouncing drops further clicks until this one has been posted back to the main thread, so a
    // double tap on confirm runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, com.quavivia.yingstock.R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeBtnView = view;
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
    RiskFragmentDialog target = this.target;
    // Clearing target first makes a second unbind fail here rather than touching the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.view_top_line = null;
    target.mWebView = null;
    target.view_bottom_line = null;
    target.confirm_btn = null;
    target.iv_close = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
