/*
 * Plain holder of up, down and related counts, exposed as public fields without accessors.
 */
package com.quavivia.yingstock.business.quote.vo;

public class TodayUpAndDownVo {
    public int DownNum;
    public long NonDailyLimitNum;
    public long StockFriedNum;
    public long Time;
    public long TradingDay;
    public int UpNum;
}
