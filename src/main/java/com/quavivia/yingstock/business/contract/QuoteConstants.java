package com.quavivia.yingstock.business.contract;

import android.content.Context;

import com.alrevel.quote2.model.ContractVo;
import com.libs.core.common.base.BaseView;

import java.util.List;

/**
 * Event numbers are plain ints. The same number appears in StatusConstants, ModeConstants and
 * ShareConstants, so each listener must read only its own interface's numbering.
 */
public interface QuoteConstants {

    // 事件编号
    int EVENT_27 = 27;
    int EVENT_28 = 28;
    int EVENT_29 = 29;
    int EVENT_30 = 30;
    int EVENT_31 = 31;
    int EVENT_32 = 32;

    int EVENT_1000 = 1000;

    int EVENT_1001 = 1001;

    int EVENT_1002 = 1002;

    int EVENT_1003 = 1003;

    int EVENT_1004 = 1004;

    int EVENT_1005 = 1005;

    int EVENT_1006 = 1006;

    int EVENT_1007 = 1007;

    int EVENT_1008 = 1008;

    int EVENT_1009 = 1009;

    int EVENT_1010 = 1010;

    int EVENT_1011 = 1011;

    int EVENT_1012 = 1012;

    int EVENT_1013 = 1013;

    int EVENT_1014 = 1014;

    int EVENT_33 = 33;
    int EVENT_34 = 34;
    int EVENT_35 = 35;
    int EVENT_36 = 36;
    int EVENT_37 = 37;

    int EVENT_1 = 1;

    int EVENT_72 = 72;

    int EVENT_73 = 73;

    int EVENT_74 = 74;

    int EVENT_75 = 75;

    int EVENT_76 = 76;

    int EVENT_77 = 77;

    int EVENT_78 = 78;

    int EVENT_79 = 79;

    int EVENT_80 = 80;

    int EVENT_81 = 81;

    int EVENT_82 = 82;

    int EVENT_83 = 83;

    int EVENT_84 = 84;

    int EVENT_85 = 85;

    int EVENT_86 = 86;

    int EVENT_87 = 87;

    int EVENT_88 = 88;

    int EVENT_89 = 89;

    int EVENT_90 = 90;

    int EVENT_91 = 91;

    int EVENT_92 = 92;

    int EVENT_93 = 93;

    int EVENT_94 = 94;

    int EVENT_95 = 95;

    int EVENT_96 = 96;

    int EVENT_97 = 97;

    int EVENT_38 = 38;

    int EVENT_39 = 39;

    int EVENT_40 = 40;

    int EVENT_41 = 41;

    int EVENT_42 = 42;

    int EVENT_43 = 43;

    int EVENT_44 = 44;

    int EVENT_45 = 45;

    int EVENT_46 = 46;

    int EVENT_47 = 47;

    int EVENT_48 = 48;

    int EVENT_49 = 49;

    int EVENT_50 = 50;

    int EVENT_51 = 51;

    int EVENT_52 = 52;

    int EVENT_53 = 53;

    int EVENT_54 = 54;

    int EVENT_55 = 55;

    int EVENT_56 = 56;

    int EVENT_57 = 57;

    int EVENT_58 = 58;

    int EVENT_59 = 59;

    int EVENT_61 = 61;

    int EVENT_62 = 62;

    int EVENT_70 = 70;

    int EVENT_71 = 71;

    int EVENT_2 = 2;

    int EVENT_98 = 98;

    int EVENT_99 = 99;

    int EVENT_100 = 100;

    int EVENT_101 = 101;

    int EVENT_102 = 102;

    int EVENT_2000 = 2000;
    int EVENT_2001 = 2001;
    int EVENT_2002 = 2002;
    int EVENT_2003 = 2003;
    int EVENT_2004 = 2004;

    /**
     * EVENT_2006 and EVENT_2006_ALT share 2006, so a switch can hold only one of them as a case
     * label. Both names reach the same branch.
     */
    int EVENT_2006 = 2006;
    int EVENT_2005 = 2005;

    int EVENT_2006_ALT = 2006;
    int EVENT_2007 = 2007;
    int EVENT_2008 = 2008;

    int EVENT_2009 = 2009;

    int EVENT_2010 = 2010;

    int EVENT_2011 = 2011;

    int EVENT_2012 = 2012;

    int EVENT_2013 = 2013;

    int EVENT_2014 = 2014;

    int EVENT_2015 = 2015;

    int EVENT_3000 = 3000;
    int EVENT_3001 = 3001;
    int EVENT_3002 = 3002;

    int EVENT_4000 = 4000;

    int EVENT_3 = 3;
    int EVENT_4 = 4;
    int EVENT_5 = 5;
    int EVENT_6 = 6;
    int EVENT_7 = 7;
    int EVENT_8 = 8;
    int EVENT_9 = 9;
    int EVENT_10 = 10;
    int EVENT_11 = 11;
    int EVENT_12 = 12;
    int EVENT_13 = 13;
    int EVENT_14 = 14;
    int EVENT_15 = 15;
    int EVENT_16 = 16;
    int EVENT_17 = 17;
    int EVENT_18 = 18;
    int EVENT_19 = 19;

    int EVENT_20 = 20;
    int EVENT_21 = 21;
    int EVENT_22 = 22;
    int EVENT_23 = 23;
    int EVENT_24 = 24;
    int EVENT_25 = 25;
    int EVENT_26 = 26;


    ////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 按事件编号回调结果
     */
    interface QuoteEventListener extends QuoteCallbacks.TradeStatusListener, BaseView {

        /**
         * Receivers must cast params by position, and nothing checks count or type at compile
         * time. A call with no extras passes an empty array, not null.
         */
        void onQuoteEvent(int eventType, Object... params);
    }

    /**
     * No method has a default, so every implementer must write all of these overloads.
     */
    interface QuoteView {

        void refreshAlpha();

        void refreshAlpha(String text);

        void refreshBravo();

        void refreshBravo(String text);

        void refreshCharlie();

        void refreshCharlie(String text);

        void refreshDelta();

        void refreshDelta(String text);

        void refreshEcho();

        void refreshEcho(String text);

        void refreshFoxtrot();

        void refreshFoxtrot(String text);

        void refreshGolf();

        void updateAlpha();

        void updateAlpha(int value);

        void updateAlpha(int value, int value2);

        void updateAlpha(int value, int value2, boolean flag);

        void updateAlpha(int value, String text, String text2);

        void updateAlpha(int value, List<ContractVo> data, int position);

        void updateAlpha(int value, boolean flag);

        void updateAlpha(Context context, String text, String text2, String text3, String text4, String text5, String text6);

        void updateAlpha(String text);

        void updateAlpha(String text, int value);

        void updateAlpha(String text, int value, int value2);

        void updateAlpha(String text, int value, boolean flag);

        /**
         * An int literal for the second argument picks updateAlpha(String, int), so pass a long to
         * reach this overload.
         */
        void updateAlpha(String text, long time);

        void updateAlpha(String text, String text2);

        void updateAlpha(String text, String text2, int value);

        void updateAlpha(String text, String text2, int value, boolean flag);

        void updateAlpha(String text, String text2, String text3);

        void updateAlpha(String text, String text2, String text3, int value);

        void updateAlpha(String text, String text2, String text3, int value, int value2);

        void updateAlpha(String text, String text2, String text3, String text4);

        /**
         * Ten positional arguments, mostly Strings. Swapping two Strings still compiles, so keep
         * the order exactly.
         */
        void updateAlpha(String text, String text2, String text3, String text4, int value, String text5, String text6, boolean flag, String text7, int value2);

        void updateAlpha(String text, String text2, boolean flag);

        void updateAlpha(String text, boolean flag);

        void updateAlpha(boolean flag);

        void updateAlpha(boolean flag, int value);

        void updateBravo();

        void updateBravo(int value);

        void updateBravo(int value, int value2);

        void updateBravo(int value, boolean flag);

        void updateBravo(String text);

        void updateBravo(String text, int value);

        void updateBravo(String text, int value, boolean flag);

        void updateBravo(String text, String text2);

        void updateBravo(String text, String text2, int value);

        void updateBravo(String text, String text2, String text3);

        void updateBravo(String text, boolean flag);

        void updateBravo(boolean flag);

        void updateBravo(boolean flag, int value);

        void updateCharlie();

        void updateCharlie(int value);

        void updateCharlie(int value, int value2);

        void updateCharlie(int value, boolean flag);

        void updateCharlie(String text);

        void updateCharlie(String text, int value);

        void updateCharlie(String text, int value, boolean flag);

        void updateCharlie(String text, String text2);

        void updateCharlie(String text, String text2, int value);

        void updateCharlie(String text, String text2, String text3);

        void updateCharlie(String text, boolean flag);

        void updateCharlie(boolean flag);

        void updateDelta();

        void updateDelta(int value);

        void updateDelta(int value, int value2);

        void updateDelta(String text);

        void updateDelta(String text, int value);

        void updateDelta(String text, String text2);

        void updateDelta(boolean flag);

        void updateEcho();

        void updateEcho(int value, int value2);

        void updateEcho(String text);

        void updateEcho(String text, String text2);

        void updateEcho(boolean flag);

        void updateFoxtrot();

        void updateFoxtrot(int value, int value2);

        void updateFoxtrot(String text);

        void updateFoxtrot(String text, String text2);

        void updateGolf();

        void updateGolf(String text);

        void updateGolf(String text, String text2);

        void updateHotel();

        void updateHotel(String text);

        void updateHotel(String text, String text2);

        void updateIndia();

        void updateIndia(String text);

        void updateIndia(String text, String text2);

        void updateJuliet();

        void updateJuliet(String text);

        void updateJuliet(String text, String text2);

        void updateKilo();

        void updateKilo(String text);

        void updateKilo(String text, String text2);

        void updateLima();

        void updateLima(String text);

        void updateLima(String text, String text2);

        void updateMike();

        void updateMike(String text);

        void updateMike(String text, String text2);

        void updateNovember();

        void updateNovember(String text);

        void updateNovember(String text, String text2);

        void updateOscar();

        void updateOscar(String text);

        void updateOscar(String text, String text2);

        void updatePapa();

        void updatePapa(String text);

        void updatePapa(String text, String text2);

        void updateQuebec();

        void updateQuebec(String text);

        void updateQuebec(String text, String text2);

        void updateRomeo();

        void updateRomeo(String text);

        void updateSierra();

        void updateSierra(String text);

        void updateTango();

        void updateTango(String text);

        void updateUniform();

        void updateUniform(String text);

        void updateVictor();

        void updateVictor(String text);

        void updateWhiskey();

        void updateWhiskey(String text);

        void updateXray();

        void updateXray(String text);

        void updateYankee();

        void updateYankee(String text);

        void updateZulu();

        void updateZulu(String text);
    }
}
