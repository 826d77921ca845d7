/*
 * A record with getters only. No constructor or setter fills it here, so until it is filled its
 * strings are null and value is 0.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.io.Serializable;

/**
 * 多空罗盘数据
 */
public class StockCompassData implements Serializable {
    private String tradeDate;//交易日期
    private String botMsg;//罗盘说明文字
    private double value;//多空数值

    public String getTradeDate() {
        return tradeDate;
    }

    public String getBotMsg() {
        return botMsg;
    }

    public double getValue() {
        return value;
    }
}
