/*
 * Represents one stock in search results: display code, name, market and trading code, plus two
 * code types and an isAdd flag. getContracoVo builds a ContractVo on the first call from
 * stockName, stockNo, stockMarket and the code types, then keeps returning that instance. There is
 * no setter for the cached object, so these values must be set before the first call to reach it.
 */
package com.quavivia.yingstock.business.quote.vo;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;

/**
 * @描述: 个股搜索实体类
 */
public class SelfSearchVo implements Serializable {


    private int codeType;
    private int codeSecondType;

    /**
     * Starts as true under both constructors; only setAdd changes it.
     */
    private boolean isAdd = true;

    private String stockCode;//股票代码

    private String stockName;//股票名字

    private String stockMarket;//交易市场代码

    private String stockNo;//交易代码


    private ContractVo contracoVo;

    /**
     * Fills the four strings only; codeType and codeSecondType stay 0 until their setters run.
     */
    public SelfSearchVo(String stockCode, String stockName, String stockMarket, String stockNo) {
        this.stockCode = stockCode;
        this.stockName = stockName;
        this.stockMarket = stockMarket;
        this.stockNo = stockNo;
    }

    public SelfSearchVo() {
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockMarket() {
        return stockMarket;
    }

    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    public String getStockNo() {
        return stockNo;
    }

    public void setStockNo(String stockNo) {
        this.stockNo = stockNo;
    }

    /**
     * stockCode plays no part in the built object, and once built it ignores later changes to the
     * name, market, trading code or code types.
     */
    public ContractVo getContracoVo() {
        if (contracoVo == null) {
            contracoVo = new ContractVo(stockName, stockNo, (stockMarket));
            contracoVo.setCodeType(codeType);
            contracoVo.setCodeSecondType(codeSecondType);
        }
        return contracoVo;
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
