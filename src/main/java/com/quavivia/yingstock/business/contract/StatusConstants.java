package com.quavivia.yingstock.business.contract;

import com.libs.core.common.base.BaseView;

/**
 * Status numbers 1 to 18 overlap the QuoteConstants event numbers, so only onStatusEvent should
 * interpret them.
 */
public interface StatusConstants {

    // 事件编号
    int STATUS_1 = 1;

    int STATUS_2 = 2;

    int STATUS_3 = 3;

    int STATUS_4 = 4;

    int STATUS_5 = 5;

    int STATUS_6 = 6;

    int STATUS_7 = 7;

    int STATUS_8 = 8;

    int STATUS_9 = 9;

    int STATUS_10 = 10;

    int STATUS_11 = 11;

    int STATUS_12 = 12;

    int STATUS_13 = 13;

    int STATUS_14 = 14;

    int STATUS_15 = 15;

    int STATUS_16 = 16;

    int STATUS_17 = 17;

    int STATUS_18 = 18;

    /**
     * 按事件编号回调结果
     */
    interface StatusEventListener extends QuoteCallbacks.TradeStatusListener, BaseView {

        /**
         * Cast params by position. A call with no extras gives an empty array.
         */
        void onStatusEvent(int eventType, Object... params);
    }

    interface StatusView {

        void updateAlpha();

        void updateAlpha(String text);

        void updateAlpha(String text, int value);

        void updateAlpha(String text, String text2);

        void updateAlpha(String text, String text2, int value, int value2, int value3);

        void updateAlpha(String text, String text2, String text3, int value);

        /**
         * Seven arguments with the Strings split around an int. Swapped Strings still compile, so
         * keep the order.
         */
        void updateAlpha(String text, String text2, String text3, int value, String text4, String text5, String text6);

        void updateAlpha(String text, String text2, String text3, String text4);

        void updateAlpha(boolean flag, int value);

        void updateBravo();

        void updateBravo(String text);

        void updateBravo(String text, String text2, String text3, int value);

        void updateCharlie();

        void updateCharlie(String text);

        void updateCharlie(String text, String text2, String text3, int value);

        void updateDelta();

        void updateDelta(String text);

        void updateEcho(String text);
    }
}
