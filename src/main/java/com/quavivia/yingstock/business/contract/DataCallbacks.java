/*
 * Declares two callback contracts. ArrayCallback delivers results as untyped varargs and also has
 * the trade status hooks. SimpleCallback is a set of load requests with no default bodies.
 */
package com.quavivia.yingstock.business.contract;

import com.libs.core.common.base.BaseView;

public interface DataCallbacks {

    /**
     * 按参数回调结果
     */
    interface ArrayCallback extends QuoteCallbacks.TradeStatusListener, BaseView {

        void onArrayEvent(Object... params);
    }

    interface SimpleCallback {

        void loadBigInFunds(boolean isRefresh);

        void loadAhSectorFunds();

        void loadAgSectorFunds();

        void loadAdSectorFunds();
    }
}
