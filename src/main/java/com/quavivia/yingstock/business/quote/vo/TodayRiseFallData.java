/*
 * Maps a JSON payload onto Java fields through Gson SerializedName keys: a trading day, an update
 * time, a summary of counts in InfoBean, a type string, and a list of per-instrument DetailBean
 * rows. Each DetailBean can build a ContractVo from its instrument name, code and exchange code,
 * and keeps it after the first build. Boxed Integer and Double fields stay null when their key is
 * absent, while the primitive int fields Board and Day fall back to 0.
 */
package com.quavivia.yingstock.business.quote.vo;

import com.google.gson.annotations.SerializedName;
import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;
import java.util.List;

public class TodayRiseFallData implements Serializable {

    /**
     * SerializedName ties each field to its capitalized JSON key. The Java field names can change
     * freely, but the annotation strings must match the payload exactly.
     */
    @SerializedName("TradingDay")
    private Integer tradingDay;
    @SerializedName("UpTime")
    private Integer upTime;
    @SerializedName("Info")
    private InfoBean info;
    @SerializedName("Type")
    private String type;
    @SerializedName("Detail")
    private List<DetailBean> detail;

    public Integer getTradingDay() {
        return tradingDay;
    }

    public void setTradingDay(Integer tradingDay) {
        this.tradingDay = tradingDay;
    }

    public Integer getUpTime() {
        return upTime;
    }

    public void setUpTime(Integer upTime) {
        this.upTime = upTime;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Six counts, three labelled Yesterday and three Today. Each is an Integer that is null when
     * the payload omits it, so callers must check for null before unboxing.
     */
    public static class InfoBean {
        @SerializedName("OpenYesterday")
        private Integer openYesterday;
        @SerializedName("ContinuedYesterday")
        private Integer continuedYesterday;
        @SerializedName("BoardYesterday")
        private Integer boardYesterday;
        @SerializedName("OpenToday")
        private Integer openToday;
        @SerializedName("ContinuedToday")
        private Integer continuedToday;
        @SerializedName("BoardToday")
        private Integer boardToday;

        public Integer getOpenYesterday() {
            return openYesterday;
        }

        public void setOpenYesterday(Integer openYesterday) {
            this.openYesterday = openYesterday;
        }

        public Integer getContinuedYesterday() {
            return continuedYesterday;
        }

        public void setContinuedYesterday(Integer continuedYesterday) {
            this.continuedYesterday = continuedYesterday;
        }

        public Integer getBoardYesterday() {
            return boardYesterday;
        }

        public void setBoardYesterday(Integer boardYesterday) {
            this.boardYesterday = boardYesterday;
        }

        public Integer getOpenToday() {
            return openToday;
        }

        public void setOpenToday(Integer openToday) {
            this.openToday = openToday;
        }

        public Integer getContinuedToday() {
            return continuedToday;
        }

        public void setContinuedToday(Integer continuedToday) {
            this.continuedToday = continuedToday;
        }

        public Integer getBoardToday() {
            return boardToday;
        }

        public void setBoardToday(Integer boardToday) {
            this.boardToday = boardToday;
        }
    }

    /**
     * One row of the Detail list. Board and Day are primitives, so a missing key and a value of 0
     * look the same, whereas Time and Rate stay null when missing.
     */
    public static class DetailBean {

        @SerializedName("Board")
        private int Board;
        @SerializedName("Day")
        private int Day;
        @SerializedName("Time")
        private Double Time;
        @SerializedName("ExchCode")
        private String exchCode;
        @SerializedName("InstCode")
        private String instCode;
        @SerializedName("InstName")
        private String instName;
        @SerializedName("Form")
        private String form;
        @SerializedName("Rate")
        private Double rate;

        /**
         * Has no SerializedName and no setter; in this class it is assigned only by getContractVo.
         */
        private ContractVo contractVo;

        public int getBoard() {
            return Board;
        }

        public void setBoard(int board) {
            Board = board;
        }

        public int getDay() {
            return Day;
        }

        public void setDay(int day) {
            Day = day;
        }

        /**
         * Returns the boxed value as it is, so the result may be null.
         */
        public Double getTime() {
            return Time;
        }

        public void setTime(Double time) {
            Time = time;
        }

        /**
         * Builds the contract from instName, instCode and exchCode on the first call and returns
         * that same instance afterwards. Unlike the entry class in ThreeGoldStockData, it sets no
         * code types on the contract, and later changes to the three fields are not reflected.
         */
        public ContractVo getContractVo() {
            if(contractVo == null){
                contractVo = new ContractVo(instName,instCode,exchCode);
            }
            return contractVo;
        }

        public String getInstName() {
            return instName;
        }

        public void setInstName(String instName) {
            this.instName = instName;
        }

        public String getExchCode() {
            return exchCode;
        }

        public void setExchCode(String exchCode) {
            this.exchCode = exchCode;
        }

        public String getInstCode() {
            return instCode;
        }

        public void setInstCode(String instCode) {
            this.instCode = instCode;
        }

        public String getForm() {
            return form;
        }

        public void setForm(String form) {
            this.form = form;
        }

        public Double getRate() {
            return rate;
        }

        public void setRate(Double rate) {
            this.rate = rate;
        }
    }
}
