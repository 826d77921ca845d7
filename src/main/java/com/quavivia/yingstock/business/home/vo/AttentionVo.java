/*
 * Holds a stock's code, name, market and two classification ints along with several numeric
 * figures, and can be serialized. getContractVO builds a ContractVo from those identity fields on
 * its first call and caches it. Later changes to name, code, market or the type fields therefore
 * do not reach the cached object unless setContractVO replaces it or clears it to null.
 */
package com.quavivia.yingstock.business.home.vo;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;

public class AttentionVo implements Serializable {

    private String stockcode;
    private String stockname;
    private int report_num;
    private double average_target_price;
    private double max_chg;
    private int inst_pct_rank;//机构参与度
    private String market;
    private int codeType; //代码组四分类
    private int codeSecondType; //二级分类

    /**
     * Built lazily by getContractVO; none of the other setters touch it.
     */
    private ContractVo contractVO;

    public ContractVo getContractVO() {
        // The null check means it is built only once; calling setContractVO(null) makes the next
        // call rebuild it from the current fields.
        if (contractVO == null) {
            contractVO = new ContractVo(stockname, stockcode, market);
            // The two types are passed through setters, not the constructor, so the cached object
            // keeps whatever values they had at the first call.
            contractVO.setCodeType(codeType);
            contractVO.setCodeSecondType(codeSecondType);
        }
        return contractVO;
    }

    public void setContractVO(ContractVo contractVO) {
        this.contractVO = contractVO;
    }

    public String getStockcode() {
        return stockcode;
    }

    public void setStockcode(String stockcode) {
        this.stockcode = stockcode;
    }

    public String getStockname() {
        return stockname;
    }

    public void setStockname(String stockname) {
        this.stockname = stockname;
    }

    public int getReport_num() {
        return report_num;
    }

    public void setReport_num(int report_num) {
        this.report_num = report_num;
    }

    public double getAverage_target_price() {
        return average_target_price;
    }

    public void setAverage_target_price(double average_target_price) {
        this.average_target_price = average_target_price;
    }

    public double getMax_chg() {
        return max_chg;
    }

    public void setMax_chg(double max_chg) {
        this.max_chg = max_chg;
    }

    public int getInst_pct_rank() {
        return inst_pct_rank;
    }

    public void setInst_pct_rank(int inst_pct_rank) {
        this.inst_pct_rank = inst_pct_rank;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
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
