/*
 * Holds one 持仓 row. All five values, including buy date and buy price, are strings, so callers
 * must parse them before doing any arithmetic or date comparison.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;

/**
 * 持仓
 */
public class PositionVo implements Serializable {

    private String name;
    private String stockCode;
    private String buyDt;
    private String buyPrice;
    private String selectUp;

    public String getName() {
        return name;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getBuyDt() {
        return buyDt;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getSelectUp() {
        return selectUp;
    }
}
