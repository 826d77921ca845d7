/*
 * Holds minute-chart data for one obj: today's, previous and combined MinDataVo lists, the date
 * strings, the trading day and previous close. It also carries the upper and lower chart ranges
 * for the current view and for all dates, plus flags for history, five-day, high/low and volume
 * drawing. The constructor sets only obj, and everything else is filled through setters. Some
 * setters return this and others return void, so only part of them can be chained.
 */
package com.alrevel.quote2.events;

import com.alrevel.quote2.model.MinDataVo;

import java.io.Serializable;
import java.util.List;

/**
 * Declares Serializable, so writing an instance succeeds only if every list it holds at that
 * moment can itself be serialized.
 */
public class MinEvent implements Serializable {
    private boolean isHistory;
    private List<MinDataVo> todayMinDataList;
    private List<MinDataVo> allMinDataList;
    private boolean isFiveDay;
    private List<MinDataVo> preMinDataList;
    private List<String> dates;
    private long tradingDay;
    private float preClose;
    private String obj;
    private boolean isHighLow;
    private int dataWidth;

    /**
     * 上图最大值最小值
     */
    private float upMaxData = Float.NaN;
    private float upMinData = Float.NaN;
    /**
     * 下图最大值最小值
     */
    private float downMaxData = 0;
    private float downMinData = 0;

    /**
     * 所有日期图上最大值最小值
     */
    private float allUpMaxData = Float.NaN;
    private float allUpMinData = Float.NaN;

    private float allDownMaxData = 0;
    private float allDownMinData = 0;
    /**
     * Volume drawing is on unless it is switched off explicitly. Every other flag starts false.
     */
    private boolean isDrawVol = true;

    /**
     * After this call all lists are null, tradingDay and preClose are 0 and dataWidth is 0. The
     * range fields keep the NaN or 0 defaults declared above.
     */
    public MinEvent(String obj) {
        this.obj = obj;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public MinEvent setHistory(boolean history) {
        isHistory = history;
        return this;
    }

    public long getTradingDay() {
        return tradingDay;
    }

    public MinEvent setTradingDay(long tradingDay) {
        this.tradingDay = tradingDay;
        return this;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public boolean isHighLow() {
        return isHighLow;
    }

    public void setHighLow(boolean highLow) {
        isHighLow = highLow;
    }


    public int getDataWidth() {
        return dataWidth;
    }

    public void setDataWidth(int dataWidth) {
        this.dataWidth = dataWidth;
    }

    /**
     * The current-view range setters return void, while the setAll* setters below return this for
     * chaining.
     */
    public void setUpMaxData(float upMaxData) {
        this.upMaxData = upMaxData;
    }

    public void setUpMinData(float upMinData) {
        this.upMinData = upMinData;
    }

    public void setDownMinData(float downMinData) {
        this.downMinData = downMinData;
    }

    public void setDownMaxData(float downMaxData) {
        this.downMaxData = downMaxData;
    }

    public void setPreClose(float preClose) {
        this.preClose = preClose;
    }

    public boolean isDrawVol() {
        return isDrawVol;
    }

    public void setDrawVol(boolean drawVol) {
        isDrawVol = drawVol;
    }

    public float getUpMaxData() {
        return upMaxData;
    }

    public float getUpMinData() {
        return upMinData;
    }

    public float getDownMinData() {
        return downMinData;
    }

    public float getDownMaxData() {
        return downMaxData;
    }

    public float getPreClose() {
        return preClose;
    }

    public List<String> getDates() {
        return dates;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public boolean isFiveDay() {
        return isFiveDay;
    }

    public void setFiveDay(boolean fiveDay) {
        isFiveDay = fiveDay;
    }

    public List<MinDataVo> getPreMinDataList() {
        return preMinDataList;
    }

    public void setPreMinDataList(List<MinDataVo> preMinDataList) {
        this.preMinDataList = preMinDataList;
    }

    public List<MinDataVo> getTodayMinDataList() {
        return todayMinDataList;
    }

    public void setTodayMinDataList(List<MinDataVo> todayMinDataList) {
        this.todayMinDataList = todayMinDataList;
    }

    public List<MinDataVo> getAllMinDataList() {
        return allMinDataList;
    }

    public void setAllMinDataList(List<MinDataVo> allMinDataList) {
        this.allMinDataList = allMinDataList;
    }

    /**
     * Null-safe helper that returns null both when the event is null and when its today list was
     * never set, so callers must handle null in either case.
     */
    public static List<MinDataVo> getTodayMinList(MinEvent minEvent) {
        return minEvent == null ? null : minEvent.getTodayMinDataList();
    }

    /**
     * Static overload that shares its name with the instance getter and is chosen by its MinEvent
     * parameter. It gives null for a null event.
     */
    public static List<MinDataVo> getPreMinDataList(MinEvent minEvent) {
        return minEvent == null ? null : minEvent.getPreMinDataList();
    }

    public float getAllUpMaxData() {
        return allUpMaxData;
    }

    public MinEvent setAllUpMaxData(float allUpMaxData) {
        this.allUpMaxData = allUpMaxData;
        return this;
    }

    public float getAllUpMinData() {
        return allUpMinData;
    }

    public MinEvent setAllUpMinData(float allUpMinData) {
        this.allUpMinData = allUpMinData;
        return this;
    }

    public float getAllDownMaxData() {
        return allDownMaxData;
    }

    public MinEvent setAllDownMaxData(float allDownMaxData) {
        this.allDownMaxData = allDownMaxData;
        return this;
    }

    public float getAllDownMinData() {
        return allDownMinData;
    }

    public MinEvent setAllDownMinData(float allDownMinData) {
        this.allDownMinData = allDownMinData;
        return this;
    }
}
