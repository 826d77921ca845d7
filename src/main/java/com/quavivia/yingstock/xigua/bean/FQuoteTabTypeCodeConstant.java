/*
 * Holds the int codes that bottom navigation tabs store as selectedType, from 0 for no selection
 * up to 13; none of the fields is final, so the factories read whatever value a field holds when
 * they run.
 */
package com.quavivia.yingstock.xigua.bean;

/**
 * description:个股顶部的tabCode
 */

public class FQuoteTabTypeCodeConstant {

    /**
     * 默认情况 [无选中状态]
     */
    public static int DEFAULT = 0;
    /**
     * 看点
     */
    public static int ASPECT = 1;
    /**
     * 资讯
     */
    public static int ADVISORY = 2;
    /**
     * 研报
     */
    public static int REPORT = 3;
    /**
     * 公告
     */
    public static int BULLETIN = 4;
    /**
     * 资金
     */
    public static int FUNDS = 5;
    /**
     * 财务
     */
    public static int FINANCE = 6;

    /**
     * Code 7 is the one createProfile puts on the 简况 tab.
     */
    public static int PROFILE = 7;

    /**
     * Code 8 is the one createDiscuss puts on the 讨论 tab.
     */
    public static int DISCUSS = 8;

    /**
     * 猜涨跌
     */
    public static int GUESS_UP_OR_DOWN = 9;

    /**
     * 成分股
     */
    public static int GROUP_OF_STOCK = 10;

    /**
     * 板块资讯
     */
    public static int BK_NEWS = 11;

    /**
     * 板块云图
     */
    public static int BK_CLOUD = 12;

    /**
     * 板块分析
     */
    public static int BK_ANALYZE = 13;
}
