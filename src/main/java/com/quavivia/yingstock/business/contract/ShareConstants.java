package com.quavivia.yingstock.business.contract;

import android.content.Context;

import com.libs.core.common.base.BaseView;

/**
 * ShareListener extends only BaseView, not TradeStatusListener, so share screens receive no
 * trade-status callbacks.
 */
public interface ShareConstants {

    // 事件编号
    int SHARE_26 = 26;

    int SHARE_27 = 27;

    int SHARE_28 = 28;

    int SHARE_29 = 29;

    int SHARE_30 = 30;

    int SHARE_31 = 31;

    int SHARE_32 = 32;

    /**
     * Declared out of numeric order; every number from 1 to 32 is taken.
     */
    int SHARE_1 = 1;
    int SHARE_2 = 2;
    int SHARE_3 = 3;
    int SHARE_4 = 4;
    int SHARE_5 = 5;
    int SHARE_6 = 6;
    int SHARE_7 = 7;
    int SHARE_8 = 8;
    int SHARE_9 = 9;
    int SHARE_10 = 10;
    int SHARE_11 = 11;
    int SHARE_12 = 12;
    int SHARE_13 = 13;
    int SHARE_14 = 14;
    int SHARE_15 = 15;
    int SHARE_16 = 16;
    int SHARE_17 = 17;
    int SHARE_18 = 18;
    int SHARE_19 = 19;
    int SHARE_20 = 20;
    int SHARE_21 = 21;
    int SHARE_22 = 22;
    int SHARE_23 = 23;
    int SHARE_24 = 24;
    int SHARE_25 = 25;
    /**
     * SHARE_26_ALT equals SHARE_26, so a switch can hold only one of them as a case label.
     */
    int SHARE_26_ALT = 26;

    ////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 按事件编号回调结果
     */
    interface ShareListener extends BaseView {

        void onShareEvent(int eventType, Object... params);
    }

    interface ShareView {

        void updateAlpha();

        void updateAlpha(int value, int value2);

        void updateAlpha(Context context, String text, String text2, String text3);

        void updateAlpha(Context context, String text, String text2, String text3, String text4);

        void updateAlpha(Context context, String text, String text2, String text3, String text4, String text5, String text6);

        void updateAlpha(Context context, String text, String text2, String text3, String text4, String text5, String text6, String text7, String text8);

        void updateAlpha(String text);

        void updateAlpha(String text, int value, String text2, String text3);

        void updateAlpha(String text, String text2);

        void updateAlpha(String text, String text2, String text3);

        void updateAlpha(String text, String text2, String text3, String text4);

        void updateAlpha(String text, String text2, String text3, String text4, String text5);

        /**
         * Eight positional Strings, where a swap still compiles. Keep the order.
         */
        void updateAlpha(String text, String text2, String text3, String text4, String text5, String text6, String text7, String text8);

        /**
         * updateAlpha(null) does not compile, because it matches both this overload and
         * updateAlpha(String). Cast null to pick one.
         */
        void updateAlpha(String[] texts);

        void updateBravo();

        void updateBravo(String text);

        void updateBravo(String text, String text2);

        void updateBravo(String text, String text2, String text3);

        void updateCharlie();

        void updateCharlie(String text);

        void updateCharlie(String text, String text2);

        void updateCharlie(String text, String text2, String text3);

        void updateDelta(String text);

        void updateDelta(String text, String text2);

        void updateDelta(String text, String text2, String text3);

        void updateEcho(String text);

        void updateEcho(String text, String text2);

        void updateEcho(String text, String text2, String text3);

        void updateFoxtrot(String text);

        void updateFoxtrot(String text, String text2);

        void updateFoxtrot(String text, String text2, String text3);
    }
}
