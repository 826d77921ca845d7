/*
 * Butter Knife binding for PrivacyFragmentDialog. The constructor looks up the WebView and both
 * buttons in the inflated view, stores them in the fragment's fields and routes both buttons'
 * clicks through debounced listeners to onClick. unbind reverses all of this and may run only
 * once.
 */
package com.quavivia.yingstock.webview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.ObservableWebView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PrivacyFragmentDialog_ViewBinding implements Unbinder {
  private PrivacyFragmentDialog target;

  private View leftBtnView;

  private View rightBtnView;

  public PrivacyFragmentDialog_ViewBinding(final PrivacyFragmentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted field description if the layout lacks the id, so the
    // layout must contain all three views.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ObservableWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_btn, "field 'tv_left_btn' and method 'onClick'");
    target.tv_left_btn = Utils.castView(view, R.id.tv_left_btn, "field 'tv_left_btn'", TextView.class);
    // Kept so unbind can detach the listener after the fragment's field has been cleared.
    leftBtnView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been posted back on
    // the main thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn' and method 'onClick'");
    target.tv_right_btn = Utils.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'", TextView.class);
    rightBtnView = view;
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
    PrivacyFragmentDialog target = this.target;
    // The target is cleared before anything else, so a second unbind throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tv_left_btn = null;
    target.tv_right_btn = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
