/*
 * Row-view contract for a plate stock list: it sets plate data with column headers, refreshes
 * dynamic values and exposes the row's SyncHScrollView.
 */
package com.quavivia.yingstock.xigua.component.selfstock.widget;

import com.quavivia.yingstock.business.quote.vo.QuotePlateDetailBean;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;

import java.util.List;

public interface IPlateStockListItemContract {

    void onRefreshDyna();

    void setData(QuotePlateDetailBean plateData, List<SelfStockListTabHeaderBean> tabHeaderValues);

    SyncHScrollView getSyncHScrollView();
}
