/*
 * Serializable holder pairing a ProfitVo with a list of HotStockData rows. Its getters and setters
 * store and return the same references, with no copying and no null checks.
 */
package com.quavivia.yingstock.xigua.diagnose;

import com.quavivia.yingstock.business.home.vo.ProfitVo;

import java.io.Serializable;
import java.util.List;

public class HotStockVo implements Serializable {

    private ProfitVo profit;

    private List<HotStockData> list;


    public ProfitVo getProfit() {
        return profit;
    }

    public void setProfit(ProfitVo profit) {
        this.profit = profit;
    }

    public List<HotStockData> getList() {
        return list;
    }

    public void setList(List<HotStockData> list) {
        this.list = list;
    }
}
