/*
 * Binds StockTotalFragment's refresh layout, stock list and four text views through ButterKnife
 * lookups in the constructor, and routes the list's item clicks to the fragment's OnItemClick.
 * unbind clears every bound field and detaches the item-click listener. Calling it a second time
 * throws, because target has already been cleared.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class StockTotalFragment_ViewBinding implements Unbinder {
  private StockTotalFragment target;

  /**
   * Held so unbind can detach the item-click listener after the fragment's list field has been set
   * to null.
   */
  private View totalSelectStockListView;

  public StockTotalFragment_ViewBinding(final StockTotalFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The list is looked up once and then cast, so one view both fills the field and receives the
    // listener. A missing id or wrong type raises an error that names the field.
    view = Utils.findRequiredView(source, R.id.total_select_stock_lv, "field 'mTotalSelectStockLV' and method 'OnItemClick'");
    target.mTotalSelectStockLV = Utils.castView(view, R.id.total_select_stock_lv, "field 'mTotalSelectStockLV'", ListView.class);
    totalSelectStockListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The fragment handler runs between the instrumentation enter and exit calls. The click is
        // then reported to SensorsDataAutoTrackHelper.trackListView.
        NBSActionInstrumentation.onItemClickEnter(itemView, position, this);
        target.OnItemClick(parent, itemView, position, id);
        NBSActionInstrumentation.onItemClickExit();
        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
      }
    });
    // These text views have no listeners, so unbind only needs to null their fields.
    target.mDateView = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateView'", TextView.class);
    target.mDayProfit = Utils.findRequiredViewAsType(source, R.id.day_profit_rate_tv, "field 'mDayProfit'", TextView.class);
    target.mMonthProfit = Utils.findRequiredViewAsType(source, R.id.month_profit_rate_tv, "field 'mMonthProfit'", TextView.class);
    target.mTotalProfit = Utils.findRequiredViewAsType(source, R.id.total_profit_rate_tv, "field 'mTotalProfit'", TextView.class);
  }

  @Override
  public void unbind() {
    StockTotalFragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mTotalSelectStockLV = null;
    target.mDateView = null;
    target.mDayProfit = null;
    target.mMonthProfit = null;
    target.mTotalProfit = null;

    ((AdapterView<?>) totalSelectStockListView).setOnItemClickListener(null);
    totalSelectStockListView = null;
  }
}
