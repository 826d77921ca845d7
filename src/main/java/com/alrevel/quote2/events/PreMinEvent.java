/*
 * Carries a ResponseMin for an objs string, together with a limits value and a trading day. The
 * constructor sets only objs, and the other three are attached afterwards through chainable
 * setters.
 */
package com.alrevel.quote2.events;

import quote.Service;

public class PreMinEvent {

    private long limits;
    private String objs;
    private Service.ResponseMin min;
    private long tradingDay;

    /**
     * limits and tradingDay start at 0 and min stays null until the matching setter runs, so a
     * reader cannot tell "unset" from 0 for the two long values.
     */
    public PreMinEvent(String objs) {
        this.objs = objs;
    }

    public String getObjs() {
        return objs;
    }

    public void setObjs(String objs) {
        this.objs = objs;
    }

    public long getTradingDay() {
        return tradingDay;
    }

    /**
     * Returns this, so a call like setTradingDay(d).setLimits(n).setMin(m) fills the event in one
     * expression.
     */
    public PreMinEvent setTradingDay(long tradingDay) {
        this.tradingDay = tradingDay;
        return this;
    }

    public long getLimits() {
        return limits;
    }

    public PreMinEvent setLimits(long limits) {
        this.limits = limits;
        return this;
    }

    public Service.ResponseMin getMin() {
        return min;
    }

    public PreMinEvent setMin(Service.ResponseMin min) {
        this.min = min;
        return this;
    }
}
