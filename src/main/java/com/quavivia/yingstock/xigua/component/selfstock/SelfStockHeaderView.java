/*
 * Contract for the self-stock column header: it takes the columns and a group name, reports column
 * actions to a listener, shows one column's sort status, can be reset, and exposes its horizontal
 * scroll view for syncing with rows.
 */
package com.quavivia.yingstock.xigua.component.selfstock;

import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;

import java.util.List;

public interface SelfStockHeaderView {


    void reset();

    void setHeaderList(List<SelfStockListTabHeaderBean> headerData);

    void setGroupName(String currentGroupName);

    void setHeaderCallBack(ISelfStockListTabHeaderItemContract.OnItemActionListener callback);

    void setColumnSortStatus(int selectedIndex, ISelfStockListTabHeaderItemContract.SortStatus sortStatus);

    SyncHScrollView getSyncHScrollView();

}
