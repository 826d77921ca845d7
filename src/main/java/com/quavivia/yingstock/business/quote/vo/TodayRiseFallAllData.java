/*
 * Pairs two TodayRiseFallData results, data1 and data2, in one serializable holder; either one
 * stays null until it is set.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.io.Serializable;

public class TodayRiseFallAllData implements Serializable {

    private TodayRiseFallData data1;
    private TodayRiseFallData data2;

    public TodayRiseFallData getData1() {
        return data1;
    }

    public void setData1(TodayRiseFallData data1) {
        this.data1 = data1;
    }

    public TodayRiseFallData getData2() {
        return data2;
    }

    public void setData2(TodayRiseFallData data2) {
        this.data2 = data2;
    }
}
