/*
 * Contract for one sortable tab header: it receives its data and sort state, and reports clicks
 * with the clicked component, its data and a sort status.
 */
package com.quavivia.yingstock.xigua.select;

public interface SortableTabHeader<T> {
    void setTabHeaderData(T tabHeaderData);
    void setSortStatus(FSortStatus sortStatus);
    void setOnCallBack(SortClickListener<T> callBack);

    interface SortClickListener<T> {
        void onClick(FStockPickerTabHeaderItemComponent view, T itemOuterData, FSortStatus sortStatus);
    }

    interface TitleProvider {
        String getTitleStr();
    }
}
