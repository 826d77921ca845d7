/*
 * Binds dragon-tiger department stock rows into a RecyclerView in which each row has a
 * horizontally scrolling value area (a SyncHScrollView) that has to line up with the other rows.
 * Data and column headers come in through setters. onCreateViewHolder inflates a row.
 * onBindViewHolder records the holder in viewHolders and hands the stock to bindStock. bindStock
 * draws the row against the current tabHeaders and, on the next layout pass, scrolls the new row
 * to the offset reported by scrollSource. getViewHolders exposes the recorded holders so outside
 * code can reach each bound row.
 */
package com.quavivia.yingstock.business.quote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.DragonTigerTopDepartmentStock;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.component.DepartmentStockItemComponent;
import com.quavivia.yingstock.xigua.component.selfstock.SelfStockListAdapter;
import com.quavivia.yingstock.xigua.component.selfstock.widget.OnSyncScrollChangedListener;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * 龙虎榜 - 营业部 - stock adapter
 */
public class DepartmentStockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds each holder bound since the last setDepartmentStocks call, with no duplicates. Holders
     * are added on their first bind and are only ever removed all together, by clear.
     */
    private List<DepartmentStockViewHolder> viewHolders = new ArrayList<>();

    private List<DragonTigerTopDepartmentStock> departmentStocks;
    private List<SelfStockListTabHeaderBean> tabHeaders;
    private String filterKey;

    private DepartmentStockEvents.ItemClickListener itemClickListener;
    private DepartmentStockEvents.ScrollXProvider scrollSource;
    private SelfStockListAdapter.ContractClickListener selfStockCallback;//合约点击事件

    public OnSyncScrollChangedListener.OnScrollXCallBack scrollXCallBack;//列表数据横向滚动的监听

    public void setTabHeaders(List<SelfStockListTabHeaderBean> tabHeaders) {
        this.tabHeaders = tabHeaders;
    }

    /**
     * A null list becomes an empty list, and all tracked holders are forgotten. No notify method
     * is called here, so the caller must trigger a refresh before the RecyclerView rebinds.
     */
    public void setDepartmentStocks(List<DragonTigerTopDepartmentStock> list) {
        List<DragonTigerTopDepartmentStock> departmentStockList = list == null ? new ArrayList<>() : list;

        this.viewHolders.clear();
        this.departmentStocks = departmentStockList;
    }

    public void setScrollXCallBack(OnSyncScrollChangedListener.OnScrollXCallBack scrollXCallBack) {
        this.scrollXCallBack = scrollXCallBack;
    }

    public void setItemClickListener(DepartmentStockEvents.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setScrollSource(DepartmentStockEvents.ScrollXProvider scrollSource) {
        this.scrollSource = scrollSource;
    }

    public void setSelfStockCallback(SelfStockListAdapter.ContractClickListener selfStockCallback) {
        this.selfStockCallback = selfStockCallback;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public DepartmentStockAdapter(Context context) {
        this.context = context;

    }

    public List<DepartmentStockViewHolder> getViewHolders() {
        return viewHolders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_department_stock_list, parent, false);
        return new DepartmentStockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The contains check keeps the list free of duplicates, because a recycled holder is bound
        // many times.
        if (!viewHolders.contains(holder)) {
            viewHolders.add((DepartmentStockViewHolder) holder);
        }

        DepartmentStockViewHolder viewHolder = (DepartmentStockViewHolder) holder;
        // getItemCount returns 0 while departmentStocks is null, so this lookup only runs after
        // setDepartmentStocks has supplied a list.
        DragonTigerTopDepartmentStock stock = departmentStocks.get(position);
        viewHolder.bindStock(viewHolder, stock, position);
    }

    @Override
    public int getItemCount() {
        return departmentStocks == null ? 0 : departmentStocks.size();
    }

    public class DepartmentStockViewHolder extends BindableViewHolder<DragonTigerTopDepartmentStock> {
        public LinearLayout container;//数据列
        public DepartmentStockItemComponent itemComponent;//龙虎榜-营业部-列表item vh
        /**
         * Set once the initial scroll offset has been applied. While it is true, later layout
         * callbacks for this holder skip the scroll.
         */
        public boolean bound;

        public DepartmentStockViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.ll_head_values);
            itemComponent = view.findViewById(R.id.cp_self_stock_list_item);
            // Each scroll of the row's value area passes through onScrollChanged, which updates
            // the divider.
            itemComponent.getSyncHScrollView().addScrollListener(this::onScrollChanged);
        }

        public void bindStock(DepartmentStockViewHolder holder, DragonTigerTopDepartmentStock stock, int position) {
            super.bind(stock, position);
            itemComponent.bind(stock, tabHeaders);
            // The listener runs on the next global layout, after the freshly bound content is laid
            // out. It removes itself on that first call whether or not it scrolled, so each
            // bindStock adds one listener that fires once.
            itemComponent.getSyncHScrollView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Without a scrollSource the row keeps its current offset and bound stays
                    // false.
                    if (!bound && scrollSource != null) {
                        int scrollX = scrollSource.getScrollX();
                        holder.itemComponent.getSyncHScrollView().scrollTo(scrollX, 0);
                        holder.bound = true;
                    }
                    holder.itemComponent.getSyncHScrollView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

        }

        /**
         * l is the new horizontal offset, and the divider shows once the row has moved off its
         * left edge. For example, l = 12 shows the divider and l = 0 hides it.
         */
        private void onScrollChanged(SyncHScrollView syncHScrollView, int l, int t, int oldl, int oldt) {
            itemComponent.setDividerVisible(l > 0);
        }

        @Override
        public void onRecycle() {

        }

        /**
         * Redraws the stock already held in data against the current tabHeaders, for example after
         * setTabHeaders changed the columns, without going through the adapter.
         */
        public void refreshStock() {
            itemComponent.bind(data, tabHeaders);
        }


        //点击合约
        public void showContract() {
            // selfStockCallback must be set and data must have been bound before this is called.
            selfStockCallback.onContractClick(data.getContractVO());
            StaticCodeVo contractVO = data.getContractVO().getStaticCodeVo();
        }


    }


}
