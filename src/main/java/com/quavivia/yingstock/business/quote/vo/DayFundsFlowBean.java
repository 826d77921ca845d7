/*
 * Holds one capital-flow reading for a contract, identified by exchange code and instrument. The
 * nested CapitalFlowsBean carries the trading day, the time and the amount.
 */
package com.quavivia.yingstock.business.quote.vo;

public class DayFundsFlowBean {

    /**
     * ExchCode : sh
     * Inst : 000001
     * CapitalFlows : {"TradingDay":20180709,"Time":1531122000,"Amount":3306244.78723142}
     */

    private String ExchCode;
    private String Inst;
    /**
     * Null until set, so callers must check it before reading the amount.
     */
    private CapitalFlowsBean CapitalFlows;

    public String getExchCode() {
        return ExchCode;
    }

    public void setExchCode(String ExchCode) {
        this.ExchCode = ExchCode;
    }

    public String getInst() {
        return Inst;
    }

    public void setInst(String Inst) {
        this.Inst = Inst;
    }

    public CapitalFlowsBean getCapitalFlows() {
        return CapitalFlows;
    }

    public void setCapitalFlows(CapitalFlowsBean CapitalFlows) {
        this.CapitalFlows = CapitalFlows;
    }

    /**
     * Static nested, so it can be created on its own; the trading day and time are plain longs and
     * the amount is a double.
     */
    public static class CapitalFlowsBean {
        /**
         * TradingDay : 20180709
         * Time : 1531122000
         * Amount : 3306244.78723142
         */

        private long TradingDay;
        private long Time;
        private double Amount;

        public long getTradingDay() {
            return TradingDay;
        }

        public void setTradingDay(long TradingDay) {
            this.TradingDay = TradingDay;
        }

        public long getTime() {
            return Time;
        }

        public void setTime(long Time) {
            this.Time = Time;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }
    }
}
