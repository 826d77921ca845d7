/*
 * Carries one row of a stock ranking list: market, name, display code, trading code and two code
 * types. getContractVo lazily creates a ContractVo from stockName, stockNo and stockMarket plus
 * the code types and caches it, so those fields must be filled first; stockCode plays no part in
 * it.
 */
package com.quavivia.yingstock.business.quote.vo;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;

public class QuoteRankBean implements Serializable{

    private String stockMarket;//交易市场代码

    public String getStockMarket() {
        return stockMarket;
    }

    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    private String stockName;//股票名字

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    private String stockCode;//股票代码

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    private ContractVo contractVo;

    /**
     * The cached instance stays in place until setContractVo replaces it; setting it to null makes
     * the next call build a fresh one from the current fields.
     */
    public ContractVo getContractVo() {
        if(contractVo == null){
            contractVo = new ContractVo(stockName,stockNo,stockMarket);
            contractVo.setCodeType(codeType);
            contractVo.setCodeSecondType(codeSecondType);
        }
        return contractVo;
    }

    public void setContractVo(ContractVo contractVo) {
        this.contractVo = contractVo;
    }

    private String stockNo;//交易代码

    public String getStockNo() {
        return stockNo;
    }

    public void setStockNo(String stockNo) {
        this.stockNo = stockNo;
    }
    /**
     * Both default to 0 when never set, and that 0 is what a ContractVo built by getContractVo
     * receives.
     */
    private int codeType;
    private int codeSecondType;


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
