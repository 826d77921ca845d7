/*
 * Pairs five event numbers, 1 to 5, with two interfaces. ModeListener receives a number plus
 * untyped arguments, along with the trade status hooks. ModeView has three load methods with no
 * default bodies.
 */
package com.quavivia.yingstock.business.contract;

import com.libs.core.common.base.BaseView;

public interface ModeConstants {

    // 事件编号
    int MODE_1 = 1;

    int MODE_2 = 2;

    int MODE_3 = 3;

    int MODE_4 = 4;

    int MODE_5 = 5;

    /**
     * 按事件编号回调结果
     */
    interface ModeListener extends QuoteCallbacks.TradeStatusListener, BaseView {

        void onModeEvent(int eventType, Object... params);
    }

    interface ModeView {

        void loadBigShotShow();

        void loadMasterList(int dateType);

        void loadMasterRecommend(int dateType);

    }
}
