/*
 * Contract for a sortable column header: it takes the column list and group name, marks one column
 * index with a sort status or resets sort status, forwards column actions to a listener, and
 * exposes its horizontal scroll view.
 */
package com.quavivia.yingstock.xigua.component.selfstock;

import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;

import java.util.List;

public interface SelfStockSortableHeader {

    void setData(List<SelfStockListTabHeaderBean> data);

    void setCurrentSelectedSortStatus(int currentSelectedIndex, ISelfStockListTabHeaderItemContract.SortStatus sortStatus);

    void onResetSortStatus();

    void setCallBack(ISelfStockListTabHeaderItemContract.OnItemActionListener callback);

    SyncHScrollView getSyncHorizontalScrollView();

    void setGroupName(String mGroupName);
}
