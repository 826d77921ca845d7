/*
 * Reports a hot-stock click with its data, contract and list position.
 */
package com.quavivia.yingstock.xigua.diagnose;

import com.alrevel.quote2.model.ContractVo;

public interface HotStockClickListener {
    void onStockClick(HotStockData data, ContractVo contractVo, int postion);
}
