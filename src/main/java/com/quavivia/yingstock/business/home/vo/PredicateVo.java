/*
 * Holds one institution's stock figures as mutable Serializable state: a name, two integer stock
 * counts and an average change as a double. Nothing is derived here; the primitives read 0 until
 * set.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;

public class PredicateVo implements Serializable {
    private String instName;
    private int stockNum;
    private double avgChg;
    private int stocknumExcellent;

    public String getInstName() {
        return instName;
    }

    public void setInstName(String instName) {
        this.instName = instName;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public double getAvgChg() {
        return avgChg;
    }

    public void setAvgChg(double avgChg) {
        this.avgChg = avgChg;
    }

    public int getStocknumExcellent() {
        return stocknumExcellent;
    }

    public void setStocknumExcellent(int stocknumExcellent) {
        this.stocknumExcellent = stocknumExcellent;
    }


}
