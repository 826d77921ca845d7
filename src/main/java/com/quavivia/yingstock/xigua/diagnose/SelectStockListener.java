/*
 * Reports that one SelectStockVo was selected.
 */
package com.quavivia.yingstock.xigua.diagnose;

import com.quavivia.yingstock.business.home.vo.SelectStockVo;

public interface SelectStockListener {
    void onSelect(SelectStockVo selectStockVo);
}
