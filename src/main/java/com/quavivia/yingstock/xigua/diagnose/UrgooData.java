package com.quavivia.yingstock.xigua.diagnose;

import java.io.Serializable;

/**
 * One hit of the stock filter (GET /urgoo/sina/filter, ChatApi.getUrgooData): the stock that
 * passed the trend, fund-inflow and heat filters. The screens only match it against their own
 * lists by {@link #getStockid()}, which is market + number, e.g. "sh600000".
 */
public class UrgooData implements Serializable {

    private String stockid;

    public String getStockid() {
        return stockid;
    }

    public void setStockid(String stockid) {
        this.stockid = stockid;
    }
}
