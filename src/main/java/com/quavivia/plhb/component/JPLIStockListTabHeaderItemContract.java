/*
 * Defines the contract for one sortable column header cell: it receives its bean, a listener and a
 * sort state, and it reports sort changes, sort resets and header clicks back through that
 * listener.
 */
package com.quavivia.plhb.component;

import com.quavivia.plhb.bean.JPLStockListTabHeaderBean;

/**
 * 指标头部
 */
public interface JPLIStockListTabHeaderItemContract {

    void setTabHeaderData(JPLStockListTabHeaderBean bean);

    void setOnCallBack(OnHeaderActionListener callBack);

    void setSortStatus(SortStatus status);

    enum SortStatus {
        // 默认状态
        NORMAL,
        // 升序
        ASC,
        // 降序
        DESC
    }

    interface OnHeaderActionListener {

        void onSortChanged(JPLStockListTabHeaderBean bean, SortStatus status);

        //重置回到原始状态
        void onSortReset();

        //执行分组点击
        void onHeaderClick();
    }


}
