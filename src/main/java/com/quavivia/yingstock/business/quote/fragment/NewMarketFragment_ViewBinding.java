/*
 * Connects the market overview fragment to its layout. The constructor looks up every required
 * view and stores it in the fragment's fields, including text tabs, chart, lists, pager, refresh
 * layout and the custom module components. Six views get debounced click listeners that all
 * forward to the fragment's onViewClicked, which must tell them apart by view id. The binding
 * keeps those six views in its own fields. unbind can then null the fragment's fields and detach
 * each listener, and it may run only once.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.MarketChangeChartView;
import com.quavivia.yingstock.xigua.component.QuoteUpDownAnalysisModuleComponent;
import com.quavivia.yingstock.xigua.component.longhubang.LongHuBangEntranceComponent;
import com.quavivia.yingstock.xigua.component.quote.QuoteFundsModuleComponent;
import com.quavivia.yingstock.xigua.component.quote.SHSZRankComponent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMarketFragment_ViewBinding implements Unbinder {
  private NewMarketFragment target;

  /**
   * These hold the six clickable views only so unbind can remove their listeners; they are
   * unrelated to the fragment's own view fields.
   */
  private View view;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;

  public NewMarketFragment_ViewBinding(final NewMarketFragment target, View source) {
    this.target = target;

    // A view that is both a field and a click target is looked up once as a plain View. It is then
    // cast to its declared type, so a type mismatch fails with the field named in the message.
    view = Utils.findRequiredView(source, R.id.tv_yd_dp, "field 'tv_yd_dp' and method 'onViewClicked'");
    target.tv_yd_dp = Utils.castView(view, R.id.tv_yd_dp, "field 'tv_yd_dp'", TextView.class);
    // Each listener sends the tapped view to onViewClicked, bracketed by the instrumentation enter
    // and exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view2 = Utils.findRequiredView(source, R.id.tv_yd_gg, "field 'tv_yd_gg' and method 'onViewClicked'");
    target.tv_yd_gg = Utils.castView(view2, R.id.tv_yd_gg, "field 'tv_yd_gg'", TextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views bound without a listener are only stored; their behaviour is left to the fragment.
    target.v_bottom_dp = Utils.findRequiredView(source, R.id.v_bottom_dp, "field 'v_bottom_dp'");
    target.v_bottom_gg = Utils.findRequiredView(source, R.id.v_bottom_gg, "field 'v_bottom_gg'");
    target.view_market_change = Utils.findRequiredViewAsType(source, R.id.view_market_change, "field 'view_market_change'", MarketChangeChartView.class);
    target.layout_dp = Utils.findRequiredView(source, R.id.layout_dp, "field 'layout_dp'");
    target.layout_gg = Utils.findRequiredView(source, R.id.layout_gg, "field 'layout_gg'");
    view3 = Utils.findRequiredView(source, R.id.tv_ggyd_all, "field 'tv_ggyd_all' and method 'onViewClicked'");
    target.tv_ggyd_all = Utils.castView(view3, R.id.tv_ggyd_all, "field 'tv_ggyd_all'", TextView.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view4 = Utils.findRequiredView(source, R.id.tv_ggyd_self, "field 'tv_ggyd_self' and method 'onViewClicked'");
    target.tv_ggyd_self = Utils.castView(view4, R.id.tv_ggyd_self, "field 'tv_ggyd_self'", TextView.class);
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.g_more = Utils.findRequiredView(source, R.id.g_more, "field 'g_more'");
    target.rv_yd = Utils.findRequiredViewAsType(source, R.id.rv_yd, "field 'rv_yd'", RecyclerView.class);
    target.g_empry = Utils.findRequiredView(source, R.id.g_empry, "field 'g_empry'");
    target.rvAbnormalStock = Utils.findRequiredViewAsType(source, R.id.rv_abnormal_stock, "field 'rvAbnormalStock'", RecyclerView.class);
    target.tv_funds_title = Utils.findRequiredViewAsType(source, R.id.tv_funds_title, "field 'tv_funds_title'", TextView.class);
    // The layout id and the field name differ here, so the messages name financeMore while the
    // lookup uses the finance-more id.
    view5 = Utils.findRequiredView(source, R.id.ll_finance_more, "field 'financeMore' and method 'onViewClicked'");
    target.financeMore = Utils.castView(view5, R.id.ll_finance_more, "field 'financeMore'", LinearLayout.class);
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.financeVP = Utils.findRequiredViewAsType(source, R.id.finance_vp, "field 'financeVP'", ViewPager.class);
    target.rvIndicator = Utils.findRequiredViewAsType(source, R.id.rv_indicator, "field 'rvIndicator'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_new_market, "field 'refresh'", SmartRefreshLayout.class);
    target.ll_finance_content = Utils.findRequiredView(source, R.id.ll_finance_content, "field 'll_finance_content'");
    target.cpLongHuBangEntrance = Utils.findRequiredViewAsType(source, R.id.cpLongHuBangEntrance, "field 'cpLongHuBangEntrance'", LongHuBangEntranceComponent.class);
    target.cpSHSZRank = Utils.findRequiredViewAsType(source, R.id.cpSHSZRank, "field 'cpSHSZRank'", SHSZRankComponent.class);
    target.cpUpDownAnalysisModule = Utils.findRequiredViewAsType(source, R.id.cpUpDownAnalysisModule, "field 'cpUpDownAnalysisModule'", QuoteUpDownAnalysisModuleComponent.class);
    target.cpFundsModule = Utils.findRequiredViewAsType(source, R.id.cpFundsModule, "field 'cpFundsModule'", QuoteFundsModuleComponent.class);
    // This view gets a listener but no fragment field, so only the binding's view6 keeps a
    // reference to it.
    view6 = Utils.findRequiredView(source, R.id.tv_ggyd_more, "method 'onViewClicked'");
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    NewMarketFragment target = this.target;
    // The null check makes a second unbind throw instead of failing partway through clearing
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the fragment holds no views after its
    // layout is torn down.
    target.tv_yd_dp = null;
    target.tv_yd_gg = null;
    target.v_bottom_dp = null;
    target.v_bottom_gg = null;
    target.view_market_change = null;
    target.layout_dp = null;
    target.layout_gg = null;
    target.tv_ggyd_all = null;
    target.tv_ggyd_self = null;
    target.g_more = null;
    target.rv_yd = null;
    target.g_empry = null;
    target.rvAbnormalStock = null;
    target.tv_funds_title = null;
    target.financeMore = null;
    target.financeVP = null;
    target.rvIndicator = null;
    target.refresh = null;
    target.ll_finance_content = null;
    target.cpLongHuBangEntrance = null;
    target.cpSHSZRank = null;
    target.cpUpDownAnalysisModule = null;
    target.cpFundsModule = null;

    // Listeners are detached after the fields are cleared, and each binding field is nulled so the
    // binding also stops holding the views.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
  }
}
