/*
 * Wires the inflated stock-detail layout into StockPortFragment's fields and routes clicks on
 * fourteen views to the fragment's single onClick(View). The constructor looks up each view by id
 * and, where the field has a specific type, checks that type before assigning it. For each
 * clickable view it keeps the View in a private field and attaches a debouncing listener that
 * calls target.onClick between instrumentation enter and exit calls. unbind() must come after the
 * constructor and at most once: it nulls every bound field and detaches every listener.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.KLineChartView;
import com.quavivia.yingstock.business.quote.views.MinChartView;
import com.quavivia.yingstock.business.quote.views.MinChartView5Day;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.xigua.component.DKKLineSignalChartViewComponent;
import com.quavivia.yingstock.xigua.component.QuoteBaseMsgComponent;
import com.quavivia.yingstock.xigua.component.StockDetailWordAdComponent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * One instance binds one fragment to one view tree; it holds the fragment only until unbind().
 */
public class StockPortFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind(); unbind() treats null as "already cleared" and
   * throws.
   */
  private StockPortFragment target;

  /**
   * Each private View field holds the only reference this class keeps to a clickable view, so
   * unbind() can remove its listener.
   */
  private View viewSelfStatus;

  private View viewDiagnoseStock;

  private View viewFullScreen5Day;

  private View viewFullScreenKlineSignal;

  private View viewFullScreenFs;

  private View viewFullScreenKline;

  private View viewLayoutBefore;

  private View viewLayoutNext;

  private View viewBack;

  private View viewSearch;

  private View viewKlineSetup;

  private View viewMinute;

  private View viewDkImage;

  private View viewGoldSummary;

  /**
   * source must be the root that contains every id below. findRequiredView throws if an id is
   * missing and castView or findRequiredViewAsType throws if the type differs, so renaming an id
   * or changing a widget class in the layout breaks binding at runtime.
   */
  public StockPortFragment_ViewBinding(final StockPortFragment target, View source) {
    this.target = target;

    // Reused for each click-bound view, so each lookup must be copied into its own field before
    // the next lookup overwrites it.
    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mStockName = Utils.findRequiredViewAsType(source, R.id.tv_stockname, "field 'mStockName'", TextView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.trade_status_tv, "field 'mStatusText'", TextView.class);
    target.trade_zd = Utils.findRequiredViewAsType(source, R.id.trade_zd, "field 'trade_zd'", TextView.class);
    // Plain findRequiredView with no type check, so the layout may use any View subclass for this
    // id.
    target.cl_content = Utils.findRequiredView(source, R.id.cl_content, "field 'cl_content'");
    target.iv_liangzi_sign_new = Utils.findRequiredViewAsType(source, R.id.iv_liangzi_sign_new, "field 'iv_liangzi_sign_new'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mMinChartLay = Utils.findRequiredView(source, R.id.min_chart_lay, "field 'mMinChartLay'");
    target.mMinChartView = Utils.findRequiredViewAsType(source, R.id.min_chart_view, "field 'mMinChartView'", MinChartView.class);
    target.mMinChart5DayView = Utils.findRequiredViewAsType(source, R.id.min_chart_5day_view, "field 'mMinChart5DayView'", MinChartView5Day.class);
    target.mKLineChartLay = Utils.findRequiredViewAsType(source, R.id.kline_chart_lay, "field 'mKLineChartLay'", FrameLayout.class);
    target.mKLineChartView = Utils.findRequiredViewAsType(source, R.id.kline_chart_view, "field 'mKLineChartView'", KLineChartView.class);
    target.mLayoutDK = Utils.findRequiredViewAsType(source, R.id.layout_dk, "field 'mLayoutDK'", DKKLineSignalChartViewComponent.class);
    target.mKMinuteName = Utils.findRequiredViewAsType(source, R.id.k_minute_name, "field 'mKMinuteName'", TextView.class);
    target.mKMinIndicator = Utils.findRequiredViewAsType(source, R.id.m_indicator_view, "field 'mKMinIndicator'", TextView.class);
    // The description names both the field and the method so the error message says what needed
    // the view if the id is missing.
    view = Utils.findRequiredView(source, R.id.self_status_tv, "field 'mSelfStatus' and method 'onClick'");
    // The same view object becomes both the fragment field and the click source, so the fragment's
    // field and the listener always refer to one view.
    target.mSelfStatus = Utils.castView(view, R.id.self_status_tv, "field 'mSelfStatus'", TextView.class);
    viewSelfStatus = view;
    // The debouncing listener suppresses rapid repeat clicks before doClick runs. Every listener
    // in this class calls the same target.onClick, so the fragment must tell the sources apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Captures the final target, so the view keeps the fragment reachable until unbind() clears
      // this listener.
      @Override
      public void doClick(View p0) {
        // Enter and exit bracket the fragment's handler so the instrumentation library times the
        // click as one action.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mNewsTabLayout = Utils.findRequiredViewAsType(source, R.id.news_tab_layout, "field 'mNewsTabLayout'", TabLayout.class);
    // This id comes from com.alrevel.share.R, not the app's R, so the layout must use the shared
    // module's view_pager id.
    target.mViewPager = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Same field-plus-click pattern as self_status_tv, with the listener again routing to onClick.
    view = Utils.findRequiredView(source, R.id.diagnose_stock_tv, "field 'mDiagnoseView' and method 'onClick'");
    target.mDiagnoseView = Utils.castView(view, R.id.diagnose_stock_tv, "field 'mDiagnoseView'", TextView.class);
    viewDiagnoseStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ll_individual_stock_association = Utils.findRequiredViewAsType(source, R.id.ll_individual_stock_association, "field 'll_individual_stock_association'", LinearLayout.class);
    target.tv_individual_stock_association_title = Utils.findRequiredViewAsType(source, R.id.tv_individual_stock_association_title, "field 'tv_individual_stock_association_title'", TextView.class);
    target.rv_individual_stock_association_list = Utils.findRequiredViewAsType(source, R.id.rv_individual_stock_association_list, "field 'rv_individual_stock_association_list'", RecyclerView.class);
    target.cp_word_ad = Utils.findRequiredViewAsType(source, R.id.cp_word_ad, "field 'cp_word_ad'", StockDetailWordAdComponent.class);
    target.cpt_quote = Utils.findRequiredViewAsType(source, R.id.cpt_quote, "field 'cpt_quote'", QuoteBaseMsgComponent.class);
    target.bottom_view = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'");
    target.title_view = Utils.findRequiredView(source, R.id.title_view, "field 'title_view'");
    target.view_status_bar_position = Utils.findRequiredView(source, R.id.view_status_bar_position, "field 'view_status_bar_position'");
    target.cl_information = Utils.findRequiredView(source, R.id.cl_information, "field 'cl_information'");
    target.vf_information = Utils.findRequiredViewAsType(source, R.id.vf_information, "field 'vf_information'", ViewFlipper.class);
    // The four full-screen icons for the five-day, signal, fs and kline charts share onClick; the
    // fragment distinguishes them by view id.
    view = Utils.findRequiredView(source, R.id.iv_full_screen_5day, "field 'iv_full_screen_5day' and method 'onClick'");
    target.iv_full_screen_5day = Utils.castView(view, R.id.iv_full_screen_5day, "field 'iv_full_screen_5day'", ImageView.class);
    viewFullScreen5Day = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full_screen_kline_signal, "field 'iv_full_screen_kline_signal' and method 'onClick'");
    target.iv_full_screen_kline_signal = Utils.castView(view, R.id.iv_full_screen_kline_signal, "field 'iv_full_screen_kline_signal'", ImageView.class);
    viewFullScreenKlineSignal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full_screen_fs, "field 'iv_full_screen_fs' and method 'onClick'");
    target.iv_full_screen_fs = Utils.castView(view, R.id.iv_full_screen_fs, "field 'iv_full_screen_fs'", ImageView.class);
    viewFullScreenFs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full_screen_kline, "field 'iv_full_screen_kline' and method 'onClick'");
    target.iv_full_screen_kline = Utils.castView(view, R.id.iv_full_screen_kline, "field 'iv_full_screen_kline'", ImageView.class);
    viewFullScreenKline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // These two icons are bound as fields only and get no listener; clicks in this area are
    // handled through layout_before and layout_next below.
    target.icon_font_before = Utils.findRequiredViewAsType(source, R.id.icon_font_before, "field 'icon_font_before'", IconFontTextView.class);
    target.icon_font_next = Utils.findRequiredViewAsType(source, R.id.icon_font_next, "field 'icon_font_next'", IconFontTextView.class);
    // layout_before is stored as a plain View with no type check, the same object that receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.layout_before, "field 'layout_before' and method 'onClick'");
    target.layout_before = view;
    viewLayoutBefore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Same untyped field-plus-click binding as layout_before.
    view = Utils.findRequiredView(source, R.id.layout_next, "field 'layout_next' and method 'onClick'");
    target.layout_next = view;
    viewLayoutNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // back_tv only routes clicks and has no fragment field. viewBack is its only reference, kept
    // for unbind(). Its id also comes from com.alrevel.share.R.
    view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // search_tv, kline_setup_tv, minute_view, dk_image and gold_summary_tv, like back_tv, are
    // bound for clicks only; the fragment reaches none of them through a field.
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.kline_setup_tv, "method 'onClick'");
    viewKlineSetup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.minute_view, "method 'onClick'");
    viewMinute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.dk_image, "method 'onClick'");
    viewDkImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_summary_tv, "method 'onClick'");
    viewGoldSummary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Clears target before touching any view, so a second call fails at the null check instead of
   * nulling fields again.
   */
  @Override
  public void unbind() {
    StockPortFragment target = this.target;
    // A repeated unbind() throws here rather than returning silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned so the fragment does not hold views after its
    // view tree is gone.
    target.mRefreshLayout = null;
    target.mAppBarLayout = null;
    target.mStockName = null;
    target.mStatusText = null;
    target.trade_zd = null;
    target.cl_content = null;
    target.iv_liangzi_sign_new = null;
    target.mTabLayout = null;
    target.mMinChartLay = null;
    target.mMinChartView = null;
    target.mMinChart5DayView = null;
    target.mKLineChartLay = null;
    target.mKLineChartView = null;
    target.mLayoutDK = null;
    target.mKMinuteName = null;
    target.mKMinIndicator = null;
    target.mSelfStatus = null;
    target.mNewsTabLayout = null;
    target.mViewPager = null;
    target.mDiagnoseView = null;
    target.ll_individual_stock_association = null;
    target.tv_individual_stock_association_title = null;
    target.rv_individual_stock_association_list = null;
    target.cp_word_ad = null;
    target.cpt_quote = null;
    target.bottom_view = null;
    target.title_view = null;
    target.view_status_bar_position = null;
    target.cl_information = null;
    target.vf_information = null;
    target.iv_full_screen_5day = null;
    target.iv_full_screen_kline_signal = null;
    target.iv_full_screen_fs = null;
    target.iv_full_screen_kline = null;
    target.icon_font_before = null;
    target.icon_font_next = null;
    target.layout_before = null;
    target.layout_next = null;

    // Removing each listener drops the view's reference to the fragment held through the captured
    // target; each field is then nulled so this object no longer holds the views.
    viewSelfStatus.setOnClickListener(null);
    viewSelfStatus = null;
    viewDiagnoseStock.setOnClickListener(null);
    viewDiagnoseStock = null;
    viewFullScreen5Day.setOnClickListener(null);
    viewFullScreen5Day = null;
    viewFullScreenKlineSignal.setOnClickListener(null);
    viewFullScreenKlineSignal = null;
    viewFullScreenFs.setOnClickListener(null);
    viewFullScreenFs = null;
    viewFullScreenKline.setOnClickListener(null);
    viewFullScreenKline = null;
    viewLayoutBefore.setOnClickListener(null);
    viewLayoutBefore = null;
    viewLayoutNext.setOnClickListener(null);
    viewLayoutNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewKlineSetup.setOnClickListener(null);
    viewKlineSetup = null;
    viewMinute.setOnClickListener(null);
    viewMinute = null;
    viewDkImage.setOnClickListener(null);
    viewDkImage = null;
    viewGoldSummary.setOnClickListener(null);
    viewGoldSummary = null;
  }
}
