/*
 * Stores one stock's history row (open and previous-close prices, name, code, market and two type
 * codes) plus a ContractVo built from those fields on first request. getContractVO creates the
 * ContractVo once and reuses it, so the name, code, market and type fields need to be set before
 * that first call.
 */
package com.quavivia.yingstock.business.quote.vo;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;

public class HistoryStockData implements Serializable {

    private float open;
    private float preClosePrice;
    private String stockMarket;
    private String historyApplies;
    private String stockName;
    private String stockNo;
    private ContractVo contractVO;
    private int codeType;
    private int codeSecondType;

    public float getOpen() {
        return open;
    }

    public void setOpen(float open) {
        this.open = open;
    }

    public String getHistoryApplies() {
        return historyApplies;
    }

    public void setHistoryApplies(String historyApplies) {
        this.historyApplies = historyApplies;
    }

    /**
     * Lazily builds the ContractVo from stockName, stockNo and stockMarket, then copies codeType
     * and codeSecondType onto it. Later setter calls on those fields leave the cached object
     * unchanged.
     */
    public ContractVo getContractVO() {
        if (this.contractVO == null) {
            this.contractVO = new ContractVo(this.stockName, this.stockNo, this.stockMarket);
            this.contractVO.setCodeType(this.codeType);
            this.contractVO.setCodeSecondType(this.codeSecondType);
        }
        return contractVO;
    }


    /**
     * Replaces the cached object; passing null makes the next getContractVO rebuild it from the
     * current fields.
     */
    public void setContractVO(ContractVo contractVO) {
        this.contractVO = contractVO;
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

    public String getStockNo() {
        return stockNo;
    }

    public void setStockNo(String stockNo) {
        this.stockNo = stockNo;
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
