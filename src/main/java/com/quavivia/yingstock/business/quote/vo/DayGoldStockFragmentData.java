/*
 * Holds one stock entry: market, name, code, reason, applies text, URL, previous close and last
 * price, plus an expanded flag. getContractVO builds a ContractVo from name, code and market on
 * first call unless setContractVO has supplied one, and keeps returning that cached object
 * afterwards.
 */
package com.quavivia.yingstock.business.quote.vo;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;

public class DayGoldStockFragmentData implements Serializable {

    /**
     * Expanded state of the entry; it starts false.
     */
    private boolean isExtend;
    private String stockMarket;
    private String stockName;
    private String reason;
    private String applies;
    private String stockNo;
    private String url;
    /**
     * Both prices are floats and stay 0 when never set.
     */
    private float preClosePrice;

    private ContractVo contractVO;


    public boolean isExtend() {
        return isExtend;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    public ContractVo getContractVO() {
        // A contract is built only when none is cached, so later edits to stockName, stockNo or
        // stockMarket don't reach a contract that already exists.
        if(contractVO==null){
            // Uses the three-argument constructor in name, code, market order, unlike the
            // code-then-market pair used elsewhere.
            contractVO=new ContractVo(stockName, stockNo, stockMarket);
        }
        return contractVO;
    }

    /**
     * A contract set here replaces the cached one and is returned as is by getContractVO.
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private float lastPrice;

    public float getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(float lastPrice) {
        this.lastPrice = lastPrice;
    }
}
