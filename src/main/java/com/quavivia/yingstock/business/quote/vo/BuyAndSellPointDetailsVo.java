/*
 * Holds buy and sell point details: a list of PointDetails records, a list of title and content
 * descriptions, and the most recent trade date as a long. Both nested types are inner classes, so
 * each instance belongs to an enclosing BuyAndSellPointDetailsVo.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.util.List;

public class BuyAndSellPointDetailsVo {
    private List<PointDetails> data;
    private List<PointDesc> detailDesc;

    private long recentlyTradeDate;

    public List<PointDetails> getData() {
        return data;
    }

    public long getRecentlyTradeDate() {
        return recentlyTradeDate;
    }

    public void setRecentlyTradeDate(long recentlyTradeDate) {
        this.recentlyTradeDate = recentlyTradeDate;
    }

    public void setData(List<PointDetails> data) {
        this.data = data;
    }

    public List<PointDesc> getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(List<PointDesc> detailDesc) {
        this.detailDesc = detailDesc;
    }

    /**
     * Being non-static, it can only be created through an outer instance, as outer.new
     * PointDetails().
     */
    public class PointDetails {
        private int buyOrSellNum;
        private double InOrDecrease;
        private String desc;
        private int sig;
        private double avgChg;
        private int num;
        private double verification;
        /**
         * Stored as a long, like recentlyTradeDate on the outer class.
         */
        private long tradedate;
        /**
         * Public and without accessors, unlike the other fields, so callers toggle it directly; it
         * starts false.
         */
        public boolean isSelected;

        public int getBuyOrSellNum() {
            return buyOrSellNum;
        }

        public void setBuyOrSellNum(int buyOrSellNum) {
            this.buyOrSellNum = buyOrSellNum;
        }

        public double getInOrDecrease() {
            return InOrDecrease;
        }

        public void setInOrDecrease(double inOrDecrease) {
            InOrDecrease = inOrDecrease;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getSig() {
            return sig;
        }

        public void setSig(int sig) {
            this.sig = sig;
        }

        public double getAvgChg() {
            return avgChg;
        }

        public void setAvgChg(double avgChg) {
            this.avgChg = avgChg;
        }

        public long getTradedate() {
            return tradedate;
        }

        public void setTradedate(long tradedate) {
            this.tradedate = tradedate;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getVerification() {
            return verification;
        }

        public void setVerification(double verification) {
            this.verification = verification;
        }


    }

    /**
     * Title and content pair for one entry of detailDesc; also an inner class tied to an outer
     * instance.
     */
    public class PointDesc {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
