/*
 * Contract for one self-stock row: it binds a stock against the header column list, redraws on
 * refresh, and exposes its horizontal scroll view so it can scroll with the header.
 */
package com.quavivia.yingstock.xigua.component.selfstock;

import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;

import java.util.List;

public interface SelfStockItemView {

    void refresh();

    void bindData(SelfStockVo stockVo, List<SelfStockListTabHeaderBean> tabHeaderList);

    SyncHScrollView getSyncHScrollView();
}
