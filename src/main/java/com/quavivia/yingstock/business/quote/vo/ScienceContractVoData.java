/*
 * A list row that keeps a stock's code and market, plus two ready-made display strings, and turns
 * code and market into a ContractVo on first request.
 */
package com.quavivia.yingstock.business.quote.vo;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;

/**
 * 科创板列表项：股票代码、市场，及主力净流入、涨速的显示文字
 */
public class ScienceContractVoData implements Serializable {

    private String stockCode;
    private String stockMarket;
    private String stockIn;//主力净流入
    private String upSpeed;//涨速

    private ContractVo contractVO;

    public ContractVo getContractVO() {
        // Built lazily from code and market, then cached.
        if (contractVO == null) {
            contractVO = new ContractVo(stockCode, stockMarket);
        }
        return contractVO;
    }

    /**
     * Changing the code after getContractVO has run does not rebuild the cached ContractVo, and
     * the same holds for setStockMarket.
     */
    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    public String getStockIn() {
        return stockIn;
    }

    public void setStockIn(String stockIn) {
        this.stockIn = stockIn;
    }

    public String getUpSpeed() {
        return upSpeed;
    }

    public void setUpSpeed(String upSpeed) {
        this.upSpeed = upSpeed;
    }
}
