/*
 * Binds StockLandFragment's views by id and wires its two clickable views. The constructor assigns
 * the stock quote header views, the gold quote views, the chart views, the tab layout, the two
 * full-screen icons and the DK signal component. Both the back image and the DK image call the
 * fragment's single onClick, bracketed by instrumentation enter and exit calls. The two clicked
 * views are kept in fields so unbind can remove their listeners after nulling every bound field.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.KLineChartView;
import com.quavivia.yingstock.business.quote.views.MinChartView;
import com.quavivia.yingstock.business.quote.views.MinChartView5Day;
import com.quavivia.yingstock.xigua.component.DKKLineSignalChartViewComponent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class StockLandFragment_ViewBinding implements Unbinder {
  private StockLandFragment target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View imgBackView;

  private View dkImageView;

  public StockLandFragment_ViewBinding(final StockLandFragment target, View source) {
    this.target = target;

    // Text and table views for the stock quote header; the stock and gold views are bound together
    // here, whichever the fragment shows.
    target.mStockIndex = Utils.findRequiredViewAsType(source, R.id.stock_index_land_layout, "field 'mStockIndex'", TableLayout.class);
    target.mStockName = Utils.findRequiredViewAsType(source, R.id.h_stock_name_tv, "field 'mStockName'", TextView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.h_trade_status_tv, "field 'mStatusText'", TextView.class);
    target.mLatestPrice = Utils.findRequiredViewAsType(source, R.id.h_latest_price_tv, "field 'mLatestPrice'", TextView.class);
    target.mZdeText = Utils.findRequiredViewAsType(source, R.id.h_zde_tv, "field 'mZdeText'", TextView.class);
    target.mZdfText = Utils.findRequiredViewAsType(source, R.id.h_zdf_tv, "field 'mZdfText'", TextView.class);
    target.mOpenPrice = Utils.findRequiredViewAsType(source, R.id.h_open_price_tv, "field 'mOpenPrice'", TextView.class);
    target.mPreClosePrice = Utils.findRequiredViewAsType(source, R.id.h_pre_close_tv, "field 'mPreClosePrice'", TextView.class);
    target.mVolumeText = Utils.findRequiredViewAsType(source, R.id.h_volume_tv, "field 'mVolumeText'", TextView.class);
    target.mAmountText = Utils.findRequiredViewAsType(source, R.id.h_amount_tv, "field 'mAmountText'", TextView.class);
    // Views for the gold quote header, bound alongside the stock ones.
    target.mGoldIndex = Utils.findRequiredViewAsType(source, R.id.gold_index_land_layout, "field 'mGoldIndex'", LinearLayout.class);
    target.mGoldHighestText = Utils.findRequiredViewAsType(source, R.id.gold_highest_price_tv, "field 'mGoldHighestText'", TextView.class);
    target.mGoldLowestText = Utils.findRequiredViewAsType(source, R.id.gold_lowest_price_tv, "field 'mGoldLowestText'", TextView.class);
    target.mGoldOpenPrice = Utils.findRequiredViewAsType(source, R.id.gold_open_price_tv, "field 'mGoldOpenPrice'", TextView.class);
    target.mGoldPreClosePrice = Utils.findRequiredViewAsType(source, R.id.gold_pre_close_price_tv, "field 'mGoldPreClosePrice'", TextView.class);
    target.mGoldPreSettle = Utils.findRequiredViewAsType(source, R.id.gold_pre_settle, "field 'mGoldPreSettle'", TextView.class);
    target.mGoldVolumeText = Utils.findRequiredViewAsType(source, R.id.gold_volume_tv, "field 'mGoldVolumeText'", TextView.class);
    // Bound as a plain View with no type cast, unlike the chart views that follow.
    target.mMinChartLay = Utils.findRequiredView(source, R.id.min_chart_lay, "field 'mMinChartLay'");
    target.mMinChartView = Utils.findRequiredViewAsType(source, R.id.min_chart_view, "field 'mMinChartView'", MinChartView.class);
    target.mMinChart5DayView = Utils.findRequiredViewAsType(source, R.id.min_chart_5day_view, "field 'mMinChart5DayView'", MinChartView5Day.class);
    target.mKLineChartView = Utils.findRequiredViewAsType(source, R.id.kline_chart_view, "field 'mKLineChartView'", KLineChartView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_chart, "field 'mTabLayout'", TabLayout.class);
    target.iv_full_screen_kline_signal = Utils.findRequiredViewAsType(source, R.id.iv_full_screen_kline_signal, "field 'iv_full_screen_kline_signal'", ImageView.class);
    target.iv_full_screen_fs = Utils.findRequiredViewAsType(source, R.id.iv_full_screen_fs, "field 'iv_full_screen_fs'", ImageView.class);
    target.mLayoutDK = Utils.findRequiredViewAsType(source, R.id.layout_dk, "field 'mLayoutDK'", DKKLineSignalChartViewComponent.class);
    // Each required lookup throws when the id is missing from the layout, so the click wiring
    // below never sees a null view.
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The ButterKnife debouncing listener ignores a click that arrives before the re-enable it
    // posted after the previous handled click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The same target.onClick receives both views; the argument is the view that was clicked.
    view = Utils.findRequiredView(source, R.id.dk_image, "method 'onClick'");
    dkImageView = view;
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
    StockLandFragment target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no references to this view tree.
    target.mStockIndex = null;
    target.mStockName = null;
    target.mStatusText = null;
    target.mLatestPrice = null;
    target.mZdeText = null;
    target.mZdfText = null;
    target.mOpenPrice = null;
    target.mPreClosePrice = null;
    target.mVolumeText = null;
    target.mAmountText = null;
    target.mGoldIndex = null;
    target.mGoldHighestText = null;
    target.mGoldLowestText = null;
    target.mGoldOpenPrice = null;
    target.mGoldPreClosePrice = null;
    target.mGoldPreSettle = null;
    target.mGoldVolumeText = null;
    target.mMinChartLay = null;
    target.mMinChartView = null;
    target.mMinChart5DayView = null;
    target.mKLineChartView = null;
    target.mTabLayout = null;
    target.iv_full_screen_kline_signal = null;
    target.iv_full_screen_fs = null;
    target.mLayoutDK = null;

    // Each anonymous listener captures target, so removing the listeners ends that reference from
    // the views as well.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    dkImageView.setOnClickListener(null);
    dkImageView = null;
  }
}
