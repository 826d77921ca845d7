/*
 * Butter Knife binding for WebActivity that fills twelve view fields from the source view. It
 * connects four of them (back, stock, share and font setting) to the activity's single onClick,
 * with each click debounced and wrapped in NBS enter and exit calls. unbind clears every field and
 * those four listeners, and throws if it is called a second time.
 */
package com.libs.core.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.libs.core.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class WebActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards means the binding has been used up.
   */
  private WebActivity target;

  /**
   * The four View fields keep the clickable views so that unbind can remove their listeners after
   * the activity fields are nulled.
   */
  private View backTvView;

  private View stockTvView;

  private View shareTvView;

  private View fontSettingView;

  public WebActivity_ViewBinding(WebActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // The web_view id must resolve to a BaseWebView or a subclass of it, or the typed lookup
    // throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", BaseWebView.class);
    target.ll_topbar_container = Utils.findRequiredViewAsType(source, R.id.ll_topbar_container, "field 'll_topbar_container'", LinearLayout.class);
    target.web_parent_lay = Utils.findRequiredViewAsType(source, R.id.web_parent_lay, "field 'web_parent_lay'", FrameLayout.class);
    // Stored as a plain View, so no type check is made for this id.
    target.view_gap_line = Utils.findRequiredView(source, R.id.view_gap_line, "field 'view_gap_line'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTitleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'mTitleLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'mBackView' and method 'onClick'");
    target.mBackView = Utils.castView(view, R.id.back_tv, "field 'mBackView'", TextView.class);
    backTvView = view;
    // DebouncingOnClickListener blocks further clicks on bound views until the main thread
    // re-enables them, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // All four views share target.onClick, which has to tell them apart by the view passed in.
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stock_tv, "field 'mStockDetail' and method 'onClick'");
    target.mStockDetail = Utils.castView(view, R.id.stock_tv, "field 'mStockDetail'", TextView.class);
    stockTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'mShareView' and method 'onClick'");
    target.mShareView = Utils.castView(view, R.id.share_tv, "field 'mShareView'", TextView.class);
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_font_setting, "field 'iv_font_setting' and method 'onClick'");
    target.iv_font_setting = Utils.castView(view, R.id.iv_font_setting, "field 'iv_font_setting'", ImageView.class);
    fontSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // tv_rule gets no listener, so unbind only has to null its field.
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.ll_topbar_container = null;
    target.web_parent_lay = null;
    target.view_gap_line = null;
    target.mProgressBar = null;
    target.mTitleLay = null;
    target.mBackView = null;
    target.mTitleView = null;
    target.mStockDetail = null;
    target.mShareView = null;
    target.iv_font_setting = null;
    target.tv_rule = null;

    // Listeners are removed through the kept views, because the matching activity fields were
    // already nulled above.
    backTvView.setOnClickListener(null);
    backTvView = null;
    stockTvView.setOnClickListener(null);
    stockTvView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
    fontSettingView.setOnClickListener(null);
    fontSettingView = null;
  }
}
