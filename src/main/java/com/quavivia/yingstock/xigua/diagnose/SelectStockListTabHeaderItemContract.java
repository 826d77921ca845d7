/*
 * Defines a column title cell: setting its text, a callback for sort and title events, and three
 * sort states.
 */
package com.quavivia.yingstock.xigua.diagnose;

import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;

public interface SelectStockListTabHeaderItemContract {

    void setTabHeaderData(String data);

    interface TabHeaderCallback {
        void onSortReset();

        void onSortChanged(SelfStockListTabHeaderBean title, SortStatus status);

        void onTitleClick();
    }

    enum SortStatus {
        NORMAL,
        ASC,
        DESC
    }
}
