/*
 * Declares how a research report list item is filled: setData takes a position and a ReportVo,
 * setStockData shows related stocks, and the nested listener reports row taps by position.
 */
package com.quavivia.yingstock.business.home.article.widget;

import com.quavivia.yingstock.business.home.article.bean.ReportVo;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;

import java.util.List;

public interface ItemReportActioner {

    void setStockData(List<StockMsgBean> beanList);

    void setOnItemClickListener(OnItemClickLister onItemClickLister);

    void setData(int position, ReportVo reportVo);

    public interface OnItemClickLister {
        void onItemClick(int position);
    }
}
