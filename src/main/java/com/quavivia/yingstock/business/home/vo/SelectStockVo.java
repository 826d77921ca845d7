/*
 * Holds one stock entry: its identity fields, recommendation figures kept mostly as strings, a
 * flag for whether the stock is already added, two nullable Double amounts and two type codes.
 * getContractVO builds a ContractVo from stockName, stockNo and stockMarket on first use and
 * caches it. clone gives a shallow copy, so a copy and its source share that cached contract.
 */
package com.quavivia.yingstock.business.home.vo;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;

/**
 * 用于自选和精灵建议股票封装
 */
public class SelectStockVo implements Serializable, Cloneable{
    /**
     * 股票名称
     */
    private String stockName;

    /**
     * 股票代码
     */
    private String stockNo;

    /**
     * 市场代码
     */
    private String stockMarket;

    /**
     * 股票编号
     */
    private String stockCode;

    /**
     * 精灵推荐日期列表
     */
    private String chooseDate;

    /**
     * 精灵推荐成交列表
     */
    private String selectPrice;

    /**
     * 精灵推荐时价格
     */
    private double price;

    /**
     * 精灵推荐次日上涨
     */
    private String selectUp;

    /**
     * 精灵推荐次日股价
     */
    private String upPrice;

    /**
     * 精灵推荐次日成交
     */
    private String upProportion;

    /**
     * 日期
     */
    private String date;

    /**
     * 本股是否包含在个股当中
     */
    private boolean isAddedSelf;

    public boolean isAddedSelf() {
        return isAddedSelf;
    }

    public void setAddedSelf(boolean addedSelf) {
        isAddedSelf = addedSelf;
    }

    /**
     * Cache for getContractVO. Once filled, it is written by Java serialization and shared by
     * clones.
     */
    private ContractVo contractVO;

    /**
     * 净资本
     */
    private Double jzb;

    /**
     * 保证金可用余额
     */
    private Double je;

    /**
     * jzb and je are boxed Doubles, so these getters return null when no value was set, and
     * assigning that result to a double throws NullPointerException.
     */
    public Double getJzb() {
        return jzb;
    }

    public void setJzb(Double jzb) {
        this.jzb = jzb;
    }

    public Double getJe() {
        return je;
    }

    public void setJe(Double je) {
        this.je = je;
    }

    /**
     * Copied into the contract only when getContractVO first builds it, so changing them later
     * does not reach a cached contract.
     */
    private int codeType = 0;
    private int codeSecondType = 0;

    /**
     * Passes stockName, stockNo and stockMarket in that order, the same order SearchVo uses for
     * name, code and market. stockCode is not used here.
     */
    public ContractVo getContractVO() {
        if(contractVO==null){
            contractVO = new ContractVo(stockName,stockNo,stockMarket);
            contractVO.setCodeType(codeType);
            contractVO.setCodeSecondType(codeSecondType);
        }
        return contractVO;
    }

    public void setContractVO(ContractVo contractVO) {
        this.contractVO = contractVO;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getChooseDate() {
        return chooseDate;
    }

    public void setChooseDate(String chooseDate) {
        this.chooseDate = chooseDate;
    }

    public String getSelectPrice() {
        return selectPrice;
    }

    public void setSelectPrice(String selectPrice) {
        this.selectPrice = selectPrice;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    /**
     * Primitive, so it reads 0 rather than null when unset, unlike jzb and je.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSelectUp() {
        return selectUp;
    }

    public void setSelectUp(String selectUp) {
        this.selectUp = selectUp;
    }

    public String getUpPrice() {
        return upPrice;
    }

    public void setUpPrice(String upPrice) {
        this.upPrice = upPrice;
    }

    public String getUpProportion() {
        return upProportion;
    }

    public void setUpProportion(String upProportion) {
        this.upProportion = upProportion;
    }

    public String getStockNo() {
        return stockNo;
    }

    public void setStockNo(String stockNo) {
        this.stockNo = stockNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStockMarket() {
        return stockMarket;
    }

    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    /**
     * Object.clone copies each field as it is. Strings and boxed numbers are immutable, but the
     * cached ContractVo becomes one instance held by both objects. The class implements Cloneable,
     * so the catch branch is not reached. The override narrows the return type to SelectStockVo.
     */
    @Override
    protected SelectStockVo clone() {
        try {
            return (SelectStockVo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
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
