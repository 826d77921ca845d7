/*
 * Serializable description of a stock linked to an article. It holds a name, code, market, id and
 * two type codes, plus a quote contract, a history K-line list and a selection flag. On its first
 * call, getContracoVo builds the contract from the name, code, market and both type codes, then
 * returns that same object afterwards. Setters called after that first call therefore do not reach
 * the contract.
 */
package com.quavivia.yingstock.business.home.article.bean;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.KLineDataVo;

import java.io.Serializable;
import java.util.List;

public class StockMsgBean implements Serializable {
    private String name;
    private String code;
    private String market;
    private String stockid;
    private int codeSecondType;
    private int codeType;

    private com.alrevel.quote2.model.ContractVo contracoVo;//实时行情用的
    private List<KLineDataVo> historyKLineList;
    private boolean isSelected;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getStockid() {
        return stockid;
    }

    public void setStockid(String stockid) {
        this.stockid = stockid;
    }


    public com.alrevel.quote2.model.ContractVo getContracoVo() {
        // Passing null to setContracoVo makes the next call here build a fresh contract from the
        // current field values.
        if(null == contracoVo){
            contracoVo = new com.alrevel.quote2.model.ContractVo(this.name,this.code,this.market);
            contracoVo.setCodeType(this.codeType);
            contracoVo.setCodeSecondType(this.codeSecondType);
        }
        return contracoVo;
    }

    public void setContracoVo(com.alrevel.quote2.model.ContractVo contracoVo) {
        this.contracoVo = contracoVo;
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
     * May be null; only the setter fills it.
     */
    public List<KLineDataVo> getHistoryKLineList() {
        return historyKLineList;
    }

    public void setHistoryKLineList(List<KLineDataVo> historyKLineList) {
        this.historyKLineList = historyKLineList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
