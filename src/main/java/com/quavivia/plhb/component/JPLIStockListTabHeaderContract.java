/*
 * Lets a list screen drive its header row without knowing the view class behind it: the screen
 * hands in header items and a listener, sets or clears sort state by column index, and reads back
 * the header's synced horizontal scroll view.
 */
package com.quavivia.plhb.component;

import com.quavivia.pbase.widget.JPBSyncHScrollView;
import com.quavivia.plhb.bean.JPLStockListTabHeaderBean;

import java.util.List;

/**
 * 列表头部
 */
public interface JPLIStockListTabHeaderContract {

    void setGroupName(String groupName);

    void setData(List<JPLStockListTabHeaderBean> data);

    void setCallBack(JPLIStockListTabHeaderItemContract.OnHeaderActionListener onHeaderActionListener);

    void resetSortStatus();

    void setSortStatus3(int index, JPLIStockListTabHeaderItemContract.SortStatus status);

    JPBSyncHScrollView getSyncHorizontalScrollView();
}
