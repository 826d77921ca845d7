/*
 * Row view that shows one SelectStockVo, redraws, and exposes its horizontal scroller for syncing.
 */
package com.quavivia.yingstock.xigua.diagnose;

import com.quavivia.yingstock.business.home.vo.SelectStockVo;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;

public interface StockItemView {
    void setData(SelectStockVo data);
    void refresh();
    SyncHScrollView getSyncHScrollView();
}
