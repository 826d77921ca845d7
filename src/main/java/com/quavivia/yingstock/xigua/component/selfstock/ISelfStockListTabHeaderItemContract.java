/*
 * Declares the contract for one sortable header cell of the stock table. A cell receives a header
 * bean and shows one of three sort states. It reports taps, together with its current state,
 * through a listener that also carries onRestoreUnSortList and onShowBianJiPage.
 */
package com.quavivia.yingstock.xigua.component.selfstock;

import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;

/**
 * 自选表格列表 tab header item 接口
 *
 */
public interface ISelfStockListTabHeaderItemContract {

    /**
     * 设置数据
     * @param bean
     */
    void setTabHeaderData(SelfStockListTabHeaderBean bean);

    /**
     * 设置点击事件
     * @param actionListener
     */
    void setOnCallBack(OnItemActionListener actionListener);

    interface OnItemActionListener{
        void onClick(SelfStockListTabHeaderBean bean, SortStatus status);

        void onRestoreUnSortList();

        void onShowBianJiPage();
    }

    /**
     * NORMAL means unsorted, while ASC and DESC are the two active directions; header cells switch
     * their icon on these values.
     */
    public enum SortStatus {
        NORMAL,
        ASC,
        DESC,
    }

    /**
     * 设置排序状态
     * @param sortStatus
     */
    void setSortStatus(SortStatus sortStatus);
}
