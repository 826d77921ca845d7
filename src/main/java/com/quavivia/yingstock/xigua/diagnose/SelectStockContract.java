/*
 * Groups the callback types of the stock-selection screen. BoolCallback gives empty defaults, so a
 * subclass overrides only the visibility or loading events it needs. The interfaces report a
 * selected stock or a loaded contract list, a sort change by column index and status, a chosen
 * text or a text-value pair, and add, remove, top and move actions on a SelfStockVo.
 */
package com.quavivia.yingstock.xigua.diagnose;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;

import java.util.List;

public interface SelectStockContract {
    abstract class BoolCallback {
        public void onTabVisible(boolean visible) {}
        public void onHeaderVisible(boolean visible) {}
        public void onLoadingChanged(boolean loading) {}
    }
    interface SelectStockDataListener {
        void onSelect(SelectStockVo selectStockVo);
        void onListLoaded(List<ContractVo> contractList);
    }
    interface SortChangeListener {
        void onSortChanged(int index, SelectStockListTabHeaderItemContract.SortStatus sortStatus);
    }
    interface StringListener {
        void onTextSelected(String text);
    }
    interface StringPairListener {
        void onPairChanged(String text, String value);
    }
    interface SelfStockListener {
        void onAdd(SelfStockVo selfVo);
        void onRemove(SelfStockVo selfVo);
        void onTop(SelfStockVo selfVo);
        void onMove(SelfStockVo selfVo);
    }

}
