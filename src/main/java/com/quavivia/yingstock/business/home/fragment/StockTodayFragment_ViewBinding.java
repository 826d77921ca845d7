/*
 * Binds StockTodayFragment's views through ButterKnife. The constructor looks up each required
 * view in source, stores it in the matching fragment field, and routes the list's item clicks to
 * OnItemClick and the query button's clicks to onClick. unbind undoes this by clearing those
 * fields and detaching both listeners, and it may be called only once per binding.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class StockTodayFragment_ViewBinding implements Unbinder {
  private StockTodayFragment target;

  /**
   * Kept so unbind can still detach the item-click listener after the fragment's own list field
   * has been set to null.
   */
  private View todaySelectStockListView;

  /**
   * Kept so unbind can detach the click listener, since the fragment has no field for this button.
   */
  private View queryTotalStockButton;

  public StockTodayFragment_ViewBinding(final StockTodayFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTodaySelectStockView = Utils.findRequiredViewAsType(source, R.id.today_select_stock_view, "field 'mTodaySelectStockView'", LinearLayout.class);
    target.mSelectStockEmptyView = Utils.findRequiredViewAsType(source, R.id.select_stock_empty_view, "field 'mSelectStockEmptyView'", LinearLayout.class);
    // The list is looked up once and then cast, so the same view fills the field and receives the
    // listener. The description string names the field and method in the error raised when the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.today_select_stock_lv, "field 'mTodaySelectStockLV' and method 'OnItemClick'");
    target.mTodaySelectStockLV = Utils.castView(view, R.id.today_select_stock_lv, "field 'mTodaySelectStockLV'", ListView.class);
    todaySelectStockListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The fragment handler runs between the instrumentation enter and exit calls. The same
        // click is then passed to SensorsDataAutoTrackHelper.trackListView.
        NBSActionInstrumentation.onItemClickEnter(itemView, position, this);
        target.OnItemClick(parent, itemView, position, id);
        NBSActionInstrumentation.onItemClickExit();
        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_total_stock_btn, "method 'onClick'");
    queryTotalStockButton = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the click to the
    // fragment.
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
    StockTodayFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mTodaySelectStockView = null;
    target.mSelectStockEmptyView = null;
    target.mTodaySelectStockLV = null;

    ((AdapterView<?>) todaySelectStockListView).setOnItemClickListener(null);
    todaySelectStockListView = null;
    // Detaching the listeners drops the anonymous instances that capture target, so the views no
    // longer reach the fragment.
    queryTotalStockButton.setOnClickListener(null);
    queryTotalStockButton = null;
  }
}
