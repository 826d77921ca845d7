/*
 * Header that takes a tab callback and exposes its horizontal scroller for syncing with the rows.
 */
package com.quavivia.yingstock.xigua.diagnose;

import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;

public interface TabHeaderView {
    void setCallBack(final SelectStockListTabHeaderItemContract.TabHeaderCallback callback);
    SyncHScrollView getSyncHorizontalScrollView();
}
