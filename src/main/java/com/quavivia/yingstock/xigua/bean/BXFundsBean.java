/*
 * Serializable container for two lists of Detail rows, each row pairing three double amounts with
 * two String time fields. The outer class only stores the lists: each getter returns the held
 * reference itself, not a copy, and each list is null until a setter fills it.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * desc  : 北向资金实体数据
 */
public class BXFundsBean implements Serializable {

    /**
     * 当天的数据
     */
    private List<Detail> shstock;

    /**
     * 前一天的数据
     */
    private List<Detail> szstock;

    public List<Detail> getShstock() {
        return shstock;
    }

    public void setShstock(List<Detail> shstock) {
        this.shstock = shstock;
    }

    public List<Detail> getSzstock() {
        return szstock;
    }

    public void setSzstock(List<Detail> szstock) {
        this.szstock = szstock;
    }

    /**
     * 具体的数据
     */
    public static class Detail implements Serializable {

        /**
         * Amounts are doubles left at 0.0 until set, so an absent value cannot be told apart from
         * a real zero.
         */
        private double capitaltotalamount;
        private double remainingamount;
        /**
         * Both time values stay raw strings with no parsing or format check; any ordering or
         * conversion is left to the caller.
         */
        private String tradeday;
        private String mintime;
        private double change;

        public String getTradeday() {
            return tradeday;
        }

        public void setTradeday(String tradeday) {
            this.tradeday = tradeday;
        }

        public String getMintime() {
            return mintime;
        }

        public void setMintime(String mintime) {
            this.mintime = mintime;
        }

        public double getCapitaltotalamount() {
            return capitaltotalamount;
        }

        public void setCapitaltotalamount(double capitaltotalamount) {
            this.capitaltotalamount = capitaltotalamount;
        }

        public double getRemainingamount() {
            return remainingamount;
        }

        public void setRemainingamount(double remainingamount) {
            this.remainingamount = remainingamount;
        }

        public double getChange() {
            return change;
        }

        public void setChange(double change) {
            this.change = change;
        }
    }
}
