/*
 * Carries one search result (market, code and name) as read from JSON, a selection flag for the
 * list, and two type codes. getMarketCodeWord builds an upper-case key from market and code.
 * getContractVo builds a ContractVo from the same fields once and then reuses it.
 */
package com.quavivia.yingstock.business.home.vo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;

/**
 * 搜索所用数据对象
 */
public class SearchVo implements Serializable {

    /**
     * 证券市场代码
     */
    @SerializedName(value="market",alternate={"MarketCode"})
    private String market;

    /**
     * 证券代码
     */
    @SerializedName(value="code",alternate={"Code"})
    private String code;

    /**
     * 证券名称
     */
    @SerializedName(value="name",alternate={"Name"})
    private String name;

    /**
     * 判断是否已经选中
     */
    private boolean select;

    private ContractVo contractVo;

    private int codeType = 0;
    private int codeSecondType = 0;

    /**
     * Joins market and code and upper-cases the result, so "sh" and "600000" give "SH600000". When
     * market equals "AHZSECTOR", "BK" takes its place, so code "1" gives "BK1".
     */
    public String getMarketCodeWord(){
        if(TextUtils.equals(market,"AHZSECTOR")){
            return ("BK"+code).toUpperCase();
        }
        return (market+code).toUpperCase();
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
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

    /**
     * Built on the first call from name, code, market and the two type codes, then cached, so
     * later setters do not change the returned object. setContractVo(null) makes the next call
     * build it again. Java serialization of this object also writes the cached contract once it is
     * filled.
     */
    public ContractVo getContractVo() {
        if(contractVo==null){
            contractVo = new ContractVo(getName(),getCode(),getMarket());
            contractVo.setCodeType(codeType);
            contractVo.setCodeSecondType(codeSecondType);
        }
        return contractVo;
    }

    public void setContractVo(ContractVo contractVo) {
        this.contractVo = contractVo;
    }
}
