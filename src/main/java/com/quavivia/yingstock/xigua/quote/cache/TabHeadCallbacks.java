package com.quavivia.yingstock.xigua.quote.cache;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;

import java.util.List;

/**
 * Holds the single-purpose callbacks for the quote list tab header. Types nested in an interface
 * are implicitly public and static, so each one is used on its own.
 */
public interface TabHeadCallbacks {

    /**
     * 分组名处理回调
     */
    public interface GroupNameCallback {
        void onGroupName(String groupName);
    }

    /**
     * 提供 TabHead 偏移量
     */
    public interface OffsetProvider {
        int getOffset();
    }

    public interface DataCallback {
        void onDataLoaded(List<ContractVo> data);
    }

    /**
     * tab click
     */
    public interface TabHeadCallback {
        void onTabSelected(String code, int position);
    }

    public interface PairCallback {
        /**
         * Both results arrive as raw strings, and the receiver does any parsing.
         */
        void onResult(String jsonArray, String jsonObject);
    }

    /**
     * Every method has an empty body, so a subclass overrides only the state changes it needs.
     */
    public static abstract class StateAdapter {

        /**
         * Called when refresh state changed.
         *
         * @param isLoading Whether is in loading state.
         */
        public void onRefreshChanged(boolean isLoading) {

        }

        /**
         * Called when edit state changed.
         *
         * @param editing Whether is in editing state.
         */
        public void onEditChanged(boolean editing) {

        }

        /**
         * Called when select state changed.
         *
         * @param checkAll All state.
         */
        public void onSelectChanged(boolean checkAll) {

        }
    }

    public interface StockOperationListener {
        void onStockClick(SelfStockVo stock);

        void onStockEdit(SelfStockVo stock);

        void onStockTop(SelfStockVo stock);

        void onStockDelete(SelfStockVo stock);
    }
}
