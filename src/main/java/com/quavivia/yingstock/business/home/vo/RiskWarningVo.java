/*
 * Holds one risk-warning row for a stock: text fields for code, name, risk type, summary and
 * report time, plus price, zdf and two type codes. Its only logic, getStock, makes a new
 * ContractVo from stockCode on every call and copies codeType and codeSecondType into it. Nothing
 * is cached, so a change to any of these fields shows on the next call.
 */
package com.quavivia.yingstock.business.home.vo;

import android.text.TextUtils;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;

public class RiskWarningVo implements Serializable{
    private String stockCode;   // 股票ID
    private String stockName;   // 股票名称
    private String riskType;    // 风险类型
    private String riskSummary; // 来源/摘要
    private String reportTime;  // 更新时间
    private double price;
    private double zdf;
    /**
     * codeType and codeSecondType are copied into each contract that getStock builds, and they
     * read 0 until set.
     */
    private int codeType;
    private int codeSecondType;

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

    public String getRiskType() {
        return riskType;
    }

    public void setRiskType(String riskType) {
        this.riskType = riskType;
    }

    public String getRiskSummary() {
        return riskSummary;
    }

    public void setRiskSummary(String riskSummary) {
        this.riskSummary = riskSummary;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getZdf() {
        return zdf;
    }

    public void setZdf(double zdf) {
        this.zdf = zdf;
    }

    /**
     * Expects stockCode in the form "code.market". It returns null when stockCode is null, empty
     * or has no dot. For "X.Y" the contract gets code "X" and market "Y". With more dots, as in
     * "X.Y.Z", only the first two pieces are used. For "X." the split drops the trailing empty
     * piece, so aa[1] throws, and the catch turns that into null.
     */
    public ContractVo getStock(){
        if (TextUtils.isEmpty(stockCode) || !stockCode.contains(".")) return null;
        try {
            String[] aa = stockCode.split("\\.");
            ContractVo contractVo = new ContractVo();
            contractVo.setCode(aa[0]);
            contractVo.setMarket(aa[1]);
            contractVo.setCodeType(codeType);
            contractVo.setCodeSecondType(codeSecondType);
            return contractVo;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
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
