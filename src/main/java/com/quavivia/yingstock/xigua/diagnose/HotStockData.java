/*
 * Holds one entry of a hot-stock list: rank, id, name, quote and change figures, the selection
 * date, price and gain, and two integer type codes, all kept as given with no parsing.
 * getContractVo builds a quote contract from the id on first use and caches it.
 */
package com.quavivia.yingstock.xigua.diagnose;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;

public class HotStockData implements Serializable {

    private int order;
    /**
     * Expected to start with a two-character market prefix followed by the code, since
     * getContractVo splits it that way.
     */
    private String stockid;

    private String name;
    private String price;
    private String upPrice;
    private String upProportion;

    private String chooseDate;
    private String selectPrice;
    private String selectUp;

    private int codeType;//类型
    private int codeSecondType;//二级类型

    /**
     * Cache filled by getContractVo or setContractVo.
     */
    private ContractVo contractVo;

    public ContractVo getContractVo() {
        // Builds only for ids longer than two characters, so the code part is never empty; e.g.
        // "XY1234" gives market "XY" and code "1234". A null or shorter id returns null and caches
        // nothing.
        if (contractVo == null && getStockid() != null && getStockid().length() > 2) {
            contractVo = new ContractVo();
            contractVo.setMarket(getStockid().substring(0,2));
            contractVo.setCode(getStockid().substring(2));
            // The type codes are copied now, so later setCodeType or setCodeSecondType calls do
            // not reach a cached contract.
            contractVo.setCodeType(codeType);
            contractVo.setCodeSecondType(codeSecondType);
        }
        return contractVo;
    }

    /**
     * Replaces the cache; passing null lets the next getContractVo rebuild from the id.
     */
    public void setContractVo(ContractVo contractVo) {
        this.contractVo = contractVo;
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

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getStockid() {
        return stockid;
    }

    public void setStockid(String stockid) {
        this.stockid = stockid;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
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
}
