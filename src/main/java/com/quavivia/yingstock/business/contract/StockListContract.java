/*
 * Declares a view that receives results as an int code plus varargs, a presenter of news, message
 * and paged-display calls, and distinct int constants valued 1 to 10 and 15 to 18.
 */
package com.quavivia.yingstock.business.contract;

import com.libs.core.common.base.BaseView;

public interface StockListContract {

    int NEWS_TYPE_NONE = 1;

    /**
     * These values run from 2 to 7. RankListPresenter declares its own RANK_TYPE_1 to 4 as 1 to 4
     * and its SORT_ASC and SORT_DESC as 1 and 2, so always qualify these names with their type.
     */
    int RANK_TYPE_1 = 2;
    int RANK_TYPE_2 = 3;
    int RANK_TYPE_3 = 4;
    int RANK_TYPE_4 = 5;

    int SORT_ASC = 6;
    int SORT_DESC = 7;

    int CODE_8 = 8;
    int CODE_9 = 9;
    int CODE_10 = 10;
    int CODE_15 = 15;
    int CODE_16 = 16;
    int CODE_17 = 17;
    int CODE_18 = 18;

    interface StockListView extends QuoteCallbacks.TradeStatusListener, BaseView {
        /**
         * 数据返回
         *
         * @param code
         * @param params
         */
        void showStockListResult(int code, Object... params);
    }

    interface StockListPresenter {
        void setFlag(boolean suspension);

        void loadNews();

        void refreshNews();

        void hideNews();

        void showError(String message);

        void showHint(String message);

        void showMessage(String message);

        void showTitle(String title);

        void showPair(String first, String second);
        void showTriple(String first, String second, String third);
        void showLabelTriple(String first, String second, String third);

        void showPaged(String label, int size, int page);
    }

}
