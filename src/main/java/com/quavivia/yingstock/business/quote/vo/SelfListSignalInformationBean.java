/*
 * Holds the signal summary shown above the watch list: a static trade date plus a list of
 * per-stock SignalInformation entries. Each entry carries a stock code, bull/bear text, technical
 * signal text, a long maxTime, a list of single-stock strings and a roll message. Both levels are
 * plain holders with no logic, and data stays null until setData is called.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.util.List;

/**
 * 自选列表最上面信号信息
 */

public class SelfListSignalInformationBean {

    private String recentlyTradeDate; //静态交易日期

    public String getRecentlyTradeDate() {
        return recentlyTradeDate;
    }

    public void setRecentlyTradeDate(String recentlyTradeDate) {
        this.recentlyTradeDate = recentlyTradeDate;
    }

    private List<SignalInformation> data;//信号的信息

    public List<SignalInformation> getData() {
        return data;
    }

    public void setData(List<SignalInformation> data) {
        this.data = data;
    }

    //个股信号信息
    public class SignalInformation{
        /**
         * These fields belong to the non-static inner class SignalInformation, so every instance
         * is tied to an enclosing SelfListSignalInformationBean and cannot be created without one.
         */
        private String stockCode;
        private String bullAndBear;
        private String technicalSingals;
        /**
         * A raw long; this class applies no unit or conversion to it.
         */
        private long maxTime;
        /**
         * Null until setSingelStock is called, and the getter hands back the stored list reference
         * itself.
         */
        private List<String> singelStock;
        private String rollMsg;

        public String getRollMsg() {
            return rollMsg;
        }

        public void setRollMsg(String rollMsg) {
            this.rollMsg = rollMsg;
        }

        public long getMaxTime() {
            return maxTime;
        }

        public void setMaxTime(long maxTime) {
            this.maxTime = maxTime;
        }

        public String getTechnicalSingals() {
            return technicalSingals;
        }

        public void setTechnicalSingals(String technicalSingals) {
            this.technicalSingals = technicalSingals;
        }

        public List<String> getSingelStock() {
            return singelStock;
        }

        public void setSingelStock(List<String> singelStock) {
            this.singelStock = singelStock;
        }

        public String getBullAndBear() {
            return bullAndBear;
        }

        public void setBullAndBear(String bullAndBear) {
            this.bullAndBear = bullAndBear;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }
    }



}
