/*
 * Row-view contract matching the plate one, but its data is a ScienceContractVoData set alongside
 * the column headers.
 */
package com.quavivia.yingstock.xigua.component.selfstock.widget;

import com.quavivia.yingstock.business.quote.vo.ScienceContractVoData;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;

import java.util.List;

public interface IScienceStockListItemContract {

    void onRefreshDyna();

    void setData(ScienceContractVoData dates, List<SelfStockListTabHeaderBean> tabHeaderValues);

    SyncHScrollView getSyncHScrollView();
}
