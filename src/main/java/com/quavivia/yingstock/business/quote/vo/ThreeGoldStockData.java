/*
 * Holds an update-time string and a list of stock entries, each carrying names, prices, a reason
 * text and two type codes. Each entry can turn itself into a ContractVo on demand and keeps that
 * object for later calls. Both classes implement Serializable.
 */
package com.quavivia.yingstock.business.quote.vo;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;
import java.util.List;

public class ThreeGoldStockData implements Serializable {
    private String updateTime;
    /**
     * Null until setList is called or a deserializer fills it.
     */
    private List<ThreeGoldStockDataList> list;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<ThreeGoldStockDataList> getList() {
        return list;
    }

    public void setList(List<ThreeGoldStockDataList> list) {
        this.list = list;
    }


    public static class ThreeGoldStockDataList implements Serializable {

        private String stockName;
        private String stockNo;
        private String applies;
        private String stockMarket;
        /**
         * Prices are single-precision floats, and both default to 0 when never set.
         */
        private float lastPrice;
        private float preClosePrice;
        private String reason;
        private int codeType;
        private int codeSecondType;
        /**
         * Cached contract; null until the first getContractVO call or a setContractVO call.
         */
        private ContractVo contractVO;

        /**
         * On the first call, builds the contract from stockName, stockNo, stockMarket, codeType
         * and codeSecondType, then returns that same instance. Later changes to those fields do
         * not update it; calling setContractVO(null) makes the next read rebuild it.
         */
        public ContractVo getContractVO() {
            if (contractVO == null) {
                contractVO = new ContractVo(stockName, stockNo, stockMarket);
                contractVO.setCodeType(codeType);
                contractVO.setCodeSecondType(codeSecondType);
            }
            return contractVO;


        }

        /**
         * Replaces the cached contract; passing null makes the next getContractVO build a fresh
         * one from the current fields.
         */
        public void setContractVO(ContractVo contractVO) {
            this.contractVO = contractVO;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public float getPreClosePrice() {
            return preClosePrice;
        }

        public void setPreClosePrice(float preClosePrice) {
            this.preClosePrice = preClosePrice;
        }

        public String getStockMarket() {
            return stockMarket;
        }

        public void setStockMarket(String stockMarket) {
            this.stockMarket = stockMarket;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getApplies() {
            return applies;
        }

        public void setApplies(String applies) {
            this.applies = applies;
        }

        public String getStockNo() {
            return stockNo;
        }

        public void setStockNo(String stockNo) {
            this.stockNo = stockNo;
        }

        public float getLastPrice() {
            return lastPrice;
        }

        public void setLastPrice(float lastPrice) {
            this.lastPrice = lastPrice;
        }

        public int getCodeType() {
            return codeType;
        }

        public void setCodeType(int codeType) {
            this.codeType = codeType;
        }

        public int getCodeSecondType() {
            return codeSecondType;
        }

        public void setCodeSecondType(int codeSecondType) {
            this.codeSecondType = codeSecondType;
        }
    }

}
