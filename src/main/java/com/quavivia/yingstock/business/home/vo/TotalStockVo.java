/*
 * Pairs one profit summary with a list of SelectStockVo entries, and both stay null until set.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;
import java.util.List;

public class TotalStockVo implements Serializable{

    /**
     * profit : {"tranz_per":"74.2","tranz_per_new":"76.6","trade_times":"1263","days":"1111"}
     */

    private ProfitVo profit;
    /**
     * The list reference is stored as passed, so changes made through that list show in getList.
     */
    private List<SelectStockVo> list;

    public ProfitVo getProfit() {
        return profit;
    }

    public void setProfit(ProfitVo profit) {
        this.profit = profit;
    }

    public List<SelectStockVo> getList() {
        return list;
    }

    public void setList(List<SelectStockVo> list) {
        this.list = list;
    }

}
