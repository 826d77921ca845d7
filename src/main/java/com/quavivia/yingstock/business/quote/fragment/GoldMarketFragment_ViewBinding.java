/*
 * Wires the gold market fragment to its layout: the refresh layout and grid are stored in its
 * fields, and three link views are given debounced click listeners that all forward to the
 * fragment's onClick. The views carrying listeners are kept so unbind can detach those listeners
 * after clearing the fragment's fields.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoldMarketFragment_ViewBinding implements Unbinder {
  private GoldMarketFragment target;

  /**
   * These three views have listeners but no matching field in the fragment, so the binding keeps
   * them itself for unbind.
   */
  private View etfView;
  private View deferredDirectionView;
  private View goldSilverPremiumView;

  public GoldMarketFragment_ViewBinding(final GoldMarketFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception that names the field when the layout lacks the view, so
    // a renamed id shows up as soon as the view is bound.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_comex_market, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.etf_tv, "method 'onClick'");
    etfView = view;
    // The debouncing listener ignores a repeat tap that comes before the first has been handled;
    // each of the three listeners forwards to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.deferred_direction_tv, "method 'onClick'");
    deferredDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_silver_premium_tv, "method 'onClick'");
    goldSilverPremiumView = view;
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
    GoldMarketFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mGridView = null;

    // The anonymous listeners hold the fragment, so removing them lets the fragment be freed while
    // the views stay alive.
    etfView.setOnClickListener(null);
    etfView = null;
    deferredDirectionView.setOnClickListener(null);
    deferredDirectionView = null;
    goldSilverPremiumView.setOnClickListener(null);
    goldSilverPremiumView = null;
  }
}
