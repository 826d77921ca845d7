/*
 * Serializable holder for three parallel lists of DetailBean rows, one per capital-flow series.
 * Each row splits money into four size bands, extra-big, big, mid and little, with an inflow, an
 * outflow and a net value per band, alongside a total inflow, a date string, a time string and a
 * direction mark. Every member is a plain field behind a getter and setter; nothing is derived or
 * validated, so each list stays null and each double stays 0.0 until filled.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * desc  : 资金流向 bean
 */
public class CapitalflowBean implements Serializable {

    /**
     * 上海股本资金流向
     */
    private List<DetailBean> shcapitalflow;
    /**
     * 深圳股本资金流向
     */
    private List<DetailBean> szcapitalflow;
    /**
     * 创业板股本资金流向
     */
    private List<DetailBean> chcapitalflow;

    /**
     * Each getter hands back the stored list reference, so edits through it change this bean;
     * expect null when the series was never set.
     */
    public List<DetailBean> getShcapitalflow() {
        return shcapitalflow;
    }

    public void setShcapitalflow(List<DetailBean> shcapitalflow) {
        this.shcapitalflow = shcapitalflow;
    }

    public List<DetailBean> getSzcapitalflow() {
        return szcapitalflow;
    }

    public void setSzcapitalflow(List<DetailBean> szcapitalflow) {
        this.szcapitalflow = szcapitalflow;
    }

    public List<DetailBean> getChcapitalflow() {
        return chcapitalflow;
    }

    public void setChcapitalflow(List<DetailBean> chcapitalflow) {
        this.chcapitalflow = chcapitalflow;
    }

    /**
     * 主体数据
     */
    public static class DetailBean implements Serializable {

        /**
         * 时间 (yyyyMMdd)
         */
        private String tradingday;
        /**
         * 时间戳
         */
        private String mintime;
        /**
         * 涨跌数标识 10:上涨 00:下跌
         */
        private String mark;
        /**
         * 总流入
         */
        private double flowintotalcapital;
        /**
         * 特大流入
         */
        private double flowinextrabigcapital;
        /**
         * 大流入
         */
        private double flowinbigcapital;
        /**
         * 中流入
         */
        private double flowinmidcapital;
        /**
         * 小流入
         */
        private double flowinlittlecapital;
        /**
         * 特大流出
         */
        private double flowoutextrabigcapital;
        /**
         * 大流出
         */
        private double flowoutbigcapital;
        /**
         * 中流出
         */
        private double flowoutmidcapital;
        /**
         * 小流出
         */
        private double flowoutlittlecapital;
        /**
         * 特大净流入
         */
        private double inextrabigcapital;
        /**
         * 大净流入
         */
        private double inbigcapital;
        /**
         * 中净流入
         */
        private double inmidcapital;
        /**
         * 小净流入
         */
        private double inlittlecapital;

        /**
         * Given the yyyyMMdd form, plain string comparison orders days chronologically, but only
         * while every value keeps all eight digits; nothing here checks that.
         */
        public String getTradingday() {
            return tradingday;
        }

        public void setTradingday(String tradingday) {
            this.tradingday = tradingday;
        }

        /**
         * Held as a String although it holds a timestamp; no numeric conversion or unit is applied
         * here.
         */
        public String getMintime() {
            return mintime;
        }

        public void setMintime(String mintime) {
            this.mintime = mintime;
        }

        /**
         * Kept as text and never parsed here, so comparisons must use string equality; a numeric
         * parse would drop the leading zero of the two-character code.
         */
        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        /**
         * Stored as received; this class does not sum the four inflow bands into it, so it agrees
         * with them only if the source makes it so.
         */
        public double getFlowintotalcapital() {
            return flowintotalcapital;
        }

        public void setFlowintotalcapital(double flowintotalcapital) {
            this.flowintotalcapital = flowintotalcapital;
        }

        public double getFlowinextrabigcapital() {
            return flowinextrabigcapital;
        }

        public void setFlowinextrabigcapital(double flowinextrabigcapital) {
            this.flowinextrabigcapital = flowinextrabigcapital;
        }

        public double getFlowinbigcapital() {
            return flowinbigcapital;
        }

        public void setFlowinbigcapital(double flowinbigcapital) {
            this.flowinbigcapital = flowinbigcapital;
        }

        public double getFlowinmidcapital() {
            return flowinmidcapital;
        }

        public void setFlowinmidcapital(double flowinmidcapital) {
            this.flowinmidcapital = flowinmidcapital;
        }

        public double getFlowinlittlecapital() {
            return flowinlittlecapital;
        }

        public void setFlowinlittlecapital(double flowinlittlecapital) {
            this.flowinlittlecapital = flowinlittlecapital;
        }

        /**
         * Outflow fields mirror the inflow ones band by band and are equally unchecked.
         */
        public double getFlowoutextrabigcapital() {
            return flowoutextrabigcapital;
        }

        public void setFlowoutextrabigcapital(double flowoutextrabigcapital) {
            this.flowoutextrabigcapital = flowoutextrabigcapital;
        }

        public double getFlowoutbigcapital() {
            return flowoutbigcapital;
        }

        public void setFlowoutbigcapital(double flowoutbigcapital) {
            this.flowoutbigcapital = flowoutbigcapital;
        }

        public double getFlowoutmidcapital() {
            return flowoutmidcapital;
        }

        public void setFlowoutmidcapital(double flowoutmidcapital) {
            this.flowoutmidcapital = flowoutmidcapital;
        }

        public double getFlowoutlittlecapital() {
            return flowoutlittlecapital;
        }

        public void setFlowoutlittlecapital(double flowoutlittlecapital) {
            this.flowoutlittlecapital = flowoutlittlecapital;
        }

        /**
         * Net values are also stored, not computed: with an extra-big inflow of 300 and outflow of
         * 120, a net of 180 appears only if the source supplies it.
         */
        public double getInextrabigcapital() {
            return inextrabigcapital;
        }

        public void setInextrabigcapital(double inextrabigcapital) {
            this.inextrabigcapital = inextrabigcapital;
        }

        public double getInbigcapital() {
            return inbigcapital;
        }

        public void setInbigcapital(double inbigcapital) {
            this.inbigcapital = inbigcapital;
        }

        public double getInmidcapital() {
            return inmidcapital;
        }

        public void setInmidcapital(double inmidcapital) {
            this.inmidcapital = inmidcapital;
        }

        /**
         * All doubles default to 0.0 until set, so a band the source omits reads as zero flow.
         */
        public double getInlittlecapital() {
            return inlittlecapital;
        }

        public void setInlittlecapital(double inlittlecapital) {
            this.inlittlecapital = inlittlecapital;
        }
    }
}
