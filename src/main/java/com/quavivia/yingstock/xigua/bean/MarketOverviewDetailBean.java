/*
 * Holds the day's market overview counts as six ints named after the capitalised keys in the
 * sample, with getters and setters only.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * 当日市场概览 数据bean
 */
public class MarketOverviewDetailBean implements Serializable{

    /**
     * DownNum : 1237
     * BalNum : 491
     * UpNum : 2578
     * HaltedNum : 14
     * StockFriedNum : 0
     * NonDailyLimitNum : 0
     */

    private int DownNum;
    /**
     * The field names keep the leading capitals of the sample keys. The setters take lower-camel
     * parameters and assign these fields directly, so only the method names use the lower-case
     * form.
     */
    private int BalNum;
    private int UpNum;
    /**
     * In the sample, UpNum 2578 + DownNum 1237 + BalNum 491 + HaltedNum 14 = 4320; this class does
     * not compute any such total.
     */
    private int HaltedNum;
    private int StockFriedNum;
    private int NonDailyLimitNum;

    public int getUpNum() {
        return UpNum;
    }

    public void setUpNum(int upNum) {
        UpNum = upNum;
    }

    public int getDownNum() {
        return DownNum;
    }

    public void setDownNum(int downNum) {
        DownNum = downNum;
    }

    public int getBalNum() {
        return BalNum;
    }

    public void setBalNum(int balNum) {
        BalNum = balNum;
    }

    public int getNonDailyLimitNum() {
        return NonDailyLimitNum;
    }

    public void setNonDailyLimitNum(int nonDailyLimitNum) {
        NonDailyLimitNum = nonDailyLimitNum;
    }

    public int getStockFriedNum() {
        return StockFriedNum;
    }

    public void setStockFriedNum(int stockFriedNum) {
        StockFriedNum = stockFriedNum;
    }

    public int getHaltedNum() {
        return HaltedNum;
    }

    public void setHaltedNum(int haltedNum) {
        HaltedNum = haltedNum;
    }
}
