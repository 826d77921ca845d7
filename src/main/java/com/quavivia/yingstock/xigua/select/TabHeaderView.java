/*
 * Contract for a row of tab headers: it takes the header list and reports a tab click with its
 * index, bean and sort status.
 */
package com.quavivia.yingstock.xigua.select;

import java.util.List;

public interface TabHeaderView {

    void setTabHeaderList(List<FStockPickerTabHeaderBean> tabHeaderList);
    void setOnTabClickCallBack(TabClickListener callBack);

    interface TabClickListener {
        void onTabClick(int index, FStockPickerTabHeaderBean headerBean,FSortStatus sortStatus);
    }
}
