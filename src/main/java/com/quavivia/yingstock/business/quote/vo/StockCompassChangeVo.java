/*
 * Holds the live signal for a held stock: bull/bear text, a compass marker string, an integer
 * bull/bear value, technical signal text, single-stock display strings and a static trade date. It
 * is a plain holder with no logic and does not implement Serializable.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.util.List;

/**
 * 实时获取持仓品种信号
 */

public class StockCompassChangeVo {
    private String bullAndBear;//多空信号文字
    private String bullAndBearCompass;// 多空信号示意标识
    /**
     * An int that defaults to 0 when never set; nothing here links it to the bull/bear text or the
     * marker.
     */
    private int bullAndBearValue;//多空信号数值
    private String technicalSingals;//技术信号文字信号
    /**
     * Null until set, and the getter returns the stored list reference itself.
     */
    private List<String> singelStock;//个股信号展示
    private String recentlyTradeDate; //静态交易日期

    public int getBullAndBearValue() {
        return bullAndBearValue;
    }

    public String getRecentlyTradeDate() {
        return recentlyTradeDate;
    }

    public void setRecentlyTradeDate(String recentlyTradeDate) {
        this.recentlyTradeDate = recentlyTradeDate;
    }

    public void setBullAndBearValue(int bullAndBearValue) {
        this.bullAndBearValue = bullAndBearValue;
    }

    public String getBullAndBearCompass() {
        return bullAndBearCompass;
    }

    public void setBullAndBearCompass(String bullAndBearCompass) {
        this.bullAndBearCompass = bullAndBearCompass;
    }

    public String getTechnicalSingals() {
        return technicalSingals;
    }

    public void setTechnicalSingals(String technicalSingals) {
        this.technicalSingals = technicalSingals;
    }

    public String getBullAndBear() {
        return bullAndBear;
    }

    public void setBullAndBear(String bullAndBear) {
        this.bullAndBear = bullAndBear;
    }

    public List<String> getSingelStock() {
        return singelStock;
    }

    public void setSingelStock(List<String> singelStock) {
        this.singelStock = singelStock;
    }
}
