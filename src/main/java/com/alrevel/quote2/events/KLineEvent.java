/*
 * Carries K-line data for one obj and period type. The constructor fixes only those two values.
 * The three data lists and the front-page flag are filled afterwards, mostly through setters that
 * return this so they can be chained.
 */
package com.alrevel.quote2.events;

import com.alrevel.quote2.model.KLineDataVo;

import java.util.List;

import quote.Service;

public class KLineEvent {
    private String obj;
    private Service.PeriodType periodType;
    /**
     * klineList is stored apart from historyList and todayList, and nothing in this class builds
     * one from the others.
     */
    private List<KLineDataVo> klineList;
    private boolean isFrontPage;
    private List<KLineDataVo> historyList;
    private List<KLineDataVo> todayList;
    private List<KLineDataVo> afterRestorationTodayList;

    /**
     * Only obj and periodType are set here, so every list stays null and isFrontPage stays false
     * until a setter is called.
     */
    public KLineEvent(String obj, Service.PeriodType periodType) {
        this.obj = obj;
        this.periodType = periodType;
    }

    public String getObj() {
        return obj;
    }

    public KLineEvent setObj(String obj) {
        this.obj = obj;
        return this;
    }

    public Service.PeriodType getPeriodType() {
        return periodType;
    }

    public KLineEvent setPeriodType(Service.PeriodType periodType) {
        this.periodType = periodType;
        return this;
    }

    public List<KLineDataVo> getKlineList() {
        return klineList;
    }

    /**
     * setKLineList and setKlineList write the same field and behave identically, so either
     * spelling gives the same result.
     */
    public KLineEvent setKLineList(List<KLineDataVo> klineList) {
        this.klineList = klineList;
        return this;
    }

    public boolean isFrontPage() {
        return isFrontPage;
    }

    public KLineEvent setFrontPage(boolean frontPage) {
        isFrontPage = frontPage;
        return this;
    }

    public KLineEvent setKlineList(List<KLineDataVo> klineList) {
        this.klineList = klineList;
        return this;
    }

    public List<KLineDataVo> getHistoryList() {
        return historyList;
    }

    public KLineEvent setHistoryList(List<KLineDataVo> historyList) {
        this.historyList = historyList;
        return this;
    }

    public List<KLineDataVo> getTodayList() {
        return todayList;
    }

    public KLineEvent setTodayList(List<KLineDataVo> todayList) {
        this.todayList = todayList;
        return this;
    }

    public List<KLineDataVo> getAfterRestorationTodayList() {
        return afterRestorationTodayList;
    }

    /**
     * Unlike the other setters this one returns void, so it has to be the last call in a chain.
     */
    public void setAfterRestorationTodayList(List<KLineDataVo> afterRestorationTodayList) {
        this.afterRestorationTodayList = afterRestorationTodayList;
    }
}
