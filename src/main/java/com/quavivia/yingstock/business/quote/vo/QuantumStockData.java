/*
 * Carries a list of stock rows plus an update-time string. Each row stores names, codes, market
 * and type fields. On the first request a row builds its ContractVo from those fields and caches
 * it for later calls. A set call can replace or clear that cached object.
 */
package com.quavivia.yingstock.business.quote.vo;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;
import java.util.List;

public class QuantumStockData implements Serializable {

    private String updateTime;
    private List<QuantumStockDataList> list;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<QuantumStockDataList> getList() {
        return list;
    }

    public void setList(List<QuantumStockDataList> list) {
        this.list = list;
    }

    public static class QuantumStockDataList implements Serializable{

        private String stockName;
        private String stockNo;
        private String applies;
        private String stockMarket;
        /**
         * Kept as a float, so a price such as 12.34 is stored as the nearest float value, not
         * exactly.
         */
        private float lastPrice;
        private String tradedate;
        /**
         * codeType and codeSecondType default to 0 when unset, and that 0 is what gets copied into
         * a contract built by getContractVO.
         */
        private int codeType;
        private int codeSecondType;

        private String lzSignal;
        private String stockCode;
        private ContractVo contractVO;

        /**
         * True only when lzSignal equals the exact string "1". Null, "0", " 1" or any other text
         * gives false. The null case does not throw because equals is called on the literal.
         */
        public boolean isSeeMore() {
            return "1".equals(lzSignal);
        }

        public String getTradedate() {
            return tradedate;
        }

        public void setTradedate(String tradedate) {
            this.tradedate = tradedate;
        }

        public String getLzSignal() {
            return lzSignal;
        }

        public void setLzSignal(String lzSignal) {
            this.lzSignal = lzSignal;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        /**
         * Builds the contract lazily from stockName, stockNo, stockMarket, codeType and
         * codeSecondType the first time it is asked for. Later setter calls on those fields do not
         * reach the cached object. Call setContractVO(null) to force a rebuild from the current
         * values on the next read.
         */
        public ContractVo getContractVO() {
            if (contractVO == null) {
                contractVO = new ContractVo(stockName, stockNo, stockMarket);
                contractVO.setCodeType(codeType);
                contractVO.setCodeSecondType(codeSecondType);
            }
            return contractVO;
        }

        public void setContractVO(ContractVo contractVO) {
            this.contractVO = contractVO;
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
