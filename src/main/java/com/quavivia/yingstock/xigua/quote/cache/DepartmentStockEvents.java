package com.quavivia.yingstock.xigua.quote.cache;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;

import java.util.List;

/**
 * Nested types declared without modifiers are still public and static because they sit inside an
 * interface.
 */
public interface DepartmentStockEvents {
    interface OnGroupChangeListener{
        void onGroupChanged(String formGroup, String toGroup);
    }
    interface ScrollXProvider {
        int getScrollX();
    }
    public interface ItemClickListener {
        void onStockClick(SelfStockVo stock);

        void onStockEdit(SelfStockVo stock);

        void onStockTop(SelfStockVo stock);

        void onStockDelete(SelfStockVo stock);
    }

    /**
     * Each method has an empty default body, so a listener overrides only the results it cares
     * about.
     */
    public static abstract class OnDeleteResultListener {

        /**
         * Called when refresh state changed.
         */
        public void onRefreshChanged(boolean result) {

        }

        /**
         * Called when edit state changed.
         */
        public void onEditChanged(boolean result) {

        }

        /**
         * Called when select state changed.
         */
        public void onSelectChanged(boolean result) {

        }

        /**
         * Called when a group create request has an answer.
         */
        public void onCreateResult(boolean result) {

        }

        /**
         * Called when a group's stocks have been loaded, or failed to load.
         */
        public void onLoadResult(boolean result) {

        }

        /**
         * Called when adding stocks to a group has an answer.
         */
        public void onAddResult(boolean result) {

        }
    }

    interface GroupCreateListener{

        void onRequestCrateNewGroup(String moveToGroupCode);
    }

    interface DynaSubCallBack {
        void onDataLoaded(List<ContractVo> data);
    }

}
