/*
 * Pairs a view that receives rank results as an int code plus varargs with a presenter offering
 * four argument-less rank loads.
 */
package com.quavivia.yingstock.business.contract;

import com.libs.core.common.base.BaseView;

public interface RankContract {

    interface RankView extends QuoteCallbacks.TradeStatusListener, BaseView {
        /**
         * 数据返回
         *
         * @param code
         * @param params
         */
        void showRankResult(int code, Object... params);
    }

    interface RankPresenter {
        void loadRankA();
        void loadRankB();
        void loadRankC();
        void loadRankD();
    }

}
