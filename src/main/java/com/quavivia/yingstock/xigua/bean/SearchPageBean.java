/*
 * Holds three lists of stock rows for a search page. Each list has a getter, a setter and an
 * isHas* check, so a view can skip any section whose list has no rows.
 */
package com.quavivia.yingstock.xigua.bean;

import com.quavivia.yingstock.business.home.vo.SuperStockVo;
import com.quavivia.yingstock.business.quote.vo.QuantumStockData;
import com.quavivia.yingstock.business.quote.vo.SelfSearchVo;
import com.libs.core.common.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

public class SearchPageBean implements Serializable {

    private List<SelfSearchVo> RMGP;//热门股票
    private List<QuantumStockData.QuantumStockDataList> LZXG;//量子选股
    /**
     * ZNZG holds SuperStockVo rows. Like the other two lists, it stays null until its setter runs.
     */
    private List<SuperStockVo> ZNZG;


    /**
     * Each isHas* check hands the emptiness test to ListUtils. A caller can ask whether a section
     * has rows before reading its list.
     */
    public boolean isHasRMGP(){
        return !ListUtils.isEmpty(RMGP);
    }

    public boolean isHasLZXG(){
        return !ListUtils.isEmpty(LZXG);
    }
    public boolean isHasZNZG(){
        return !ListUtils.isEmpty(ZNZG);
    }


    /**
     * Getters return the stored list object itself, so a caller that changes it changes what this
     * bean holds.
     */
    public List<SelfSearchVo> getRMGP() {
        return RMGP;
    }

    public void setRMGP(List<SelfSearchVo> RMGP) {
        this.RMGP = RMGP;
    }

    public List<QuantumStockData.QuantumStockDataList> getLZXG() {
        return LZXG;
    }

    public void setLZXG(List<QuantumStockData.QuantumStockDataList> LZXG) {
        this.LZXG = LZXG;
    }

    public List<SuperStockVo> getZNZG() {
        return ZNZG;
    }

    public void setZNZG(List<SuperStockVo> ZNZG) {
        this.ZNZG = ZNZG;
    }
}
