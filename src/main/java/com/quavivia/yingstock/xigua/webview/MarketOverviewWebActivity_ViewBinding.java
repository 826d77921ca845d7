/*
 * Connects a market overview web activity's fields and clicks to its layout. The constructor looks
 * up each required view by id in a source view and assigns it to a field of the target. It then
 * sends clicks on the back area and the refresh icon to the target's single onClick method. unbind
 * reverses this: it nulls the fields, removes both click listeners and refuses to run a second
 * time.
 */
package com.quavivia.yingstock.xigua.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MarketOverviewWebActivity_ViewBinding implements Unbinder {
  private MarketOverviewWebActivity target;

  private View backClickView;

  private View refreshClickView;

  public MarketOverviewWebActivity_ViewBinding(MarketOverviewWebActivity target) {
    // Uses the activity's decor view as the source, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MarketOverviewWebActivity_ViewBinding(final MarketOverviewWebActivity target, View source) {
    this.target = target;

    View view;
    target.ll_market_overview_container = Utils.findRequiredViewAsType(source, R.id.ll_market_overview_container, "field 'll_market_overview_container'", LinearLayout.class);
    target.tv_stock_business_status = Utils.findRequiredViewAsType(source, R.id.tv_stock_business_status, "field 'tv_stock_business_status'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.web_error_view, "field 'mErrorView'", LinearLayout.class);
    // The back and title ids come from the shared module's resource class, not from this app's.
    target.mBackView = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.back_tv, "field 'mBackView'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.title_tv, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    backClickView = view;
    // Both bound views send clicks to the same target.onClick, so the target tells them apart by
    // the view it receives; the debouncing listener drops repeated taps that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    refreshClickView = view;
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
    MarketOverviewWebActivity target = this.target;
    // The first unbind clears the target reference, so a second call throws instead of nulling
    // fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ll_market_overview_container = null;
    target.tv_stock_business_status = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mErrorView = null;
    target.mBackView = null;
    target.mTitleView = null;

    // Removing the listeners drops the references their anonymous classes hold to the target
    // activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
  }
}
