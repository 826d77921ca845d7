/*
 * Holds one 明星诊股 entry with codes, name, market, summary and a double score. getContractVO builds
 * the contract this entry opens in the quote views.
 */
package com.quavivia.yingstock.business.home.vo;

import com.alrevel.quote2.model.ContractVo;
import java.io.Serializable;

/**
 * 明星诊股
 */
public class SuperStockVo implements Serializable {

    private String stockCode;
    private String stockNo;
    private String stockName;
    private String market;
    private String summary;
    private double score;
    /**
     * Transient, so Java serialization skips it. After deserialization it is null again and is
     * rebuilt on the next getContractVO call.
     */
    private transient ContractVo contractVO;

    public String getStockCode() {
        return stockCode;
    }

    public String getStockNo() {
        return stockNo;
    }

    public String getStockName() {
        return stockName;
    }

    public String getMarket() {
        return market;
    }

    public String getSummary() {
        return summary;
    }

    public double getScore() {
        return score;
    }

    /**
     * Builds the ContractVo lazily on first use from stockName, stockNo and market (stockCode is
     * not used), then returns that same object on later calls.
     */
    public ContractVo getContractVO() {
        if (contractVO == null) {
            contractVO = new ContractVo(stockName, stockNo, market);
        }
        return contractVO;
    }

}
