/*
 * RecyclerView adapter for the filtered stock list. It keeps its own copy of the stock rows,
 * replaces or appends them with matching change notifications, and binds each row to an
 * FPickStockListItemComponent together with the current tab headers. When a shared header scroll
 * view is set, each newly bound row starts at its horizontal offset. Payloads of the STOCK refresh
 * type rebind only the row data. Every holder that has been bound is kept in a list exposed
 * through getHolders.
 */
package com.quavivia.yingstock.xigua.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType;
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents;
import com.libs.core.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class StockPickerStockListAdapter extends RecyclerView.Adapter  {
    private Context context;
    private List<FStockPickerFilterStockBean.InfoDetail> stocks = new ArrayList<>();
    /**
     * Holders are added on their first bind, and this adapter never removes them; getHolders
     * returns this same live list.
     */
    private List<StockViewHolder> holders = new ArrayList<>();

    /**
     * Only swaps the list: rows already on screen keep the old headers until they are bound again
     * or refreshed.
     */
    public void setTabHeaders(List<FStockPickerTabHeaderBean> tabHeaders) {
        this.tabHeaders = tabHeaders;
    }

    private List<FStockPickerTabHeaderBean> tabHeaders = new ArrayList<>();
    private DepartmentStockEvents.ScrollXProvider headerScrollView;

    /**
     * Copies the rows into the adapter's own list, so later changes to the caller's list do not
     * reach it. Rows are copied only when ListUtils reports the input as non-empty.
     */
    public StockPickerStockListAdapter(Context context, List<FStockPickerFilterStockBean.InfoDetail> stocks) {
        this.context = context;
        this.stocks.clear();
        if (!ListUtils.isEmpty(stocks)) {
            this.stocks.addAll(stocks);
        }
    }

    public void replaceStocks(List<FStockPickerFilterStockBean.InfoDetail> stocks) {
        this.stocks.clear();
        if (!ListUtils.isEmpty(stocks)) {
            this.stocks.addAll(stocks);
        }
        notifyDataSetChanged();
    }

    /**
     * Reports only the new range. For example, with 20 rows present and 10 appended, positions 20
     * to 29 are announced as inserted. Empty input changes nothing and sends no notification.
     */
    public void appendStocks(List<FStockPickerFilterStockBean.InfoDetail> stocks) {
        if (!ListUtils.isEmpty(stocks)) {
            int beforeSize = this.stocks.size();
            this.stocks.addAll(stocks);
            notifyItemRangeInserted(beforeSize, stocks.size());
        }
    }

    public void setHeaderScrollView(DepartmentStockEvents.ScrollXProvider headerScrollView) {
        this.headerScrollView = headerScrollView;
    }

    public List<StockViewHolder> getHolders() {
        return holders;
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    protected StockViewHolder createItemHolder(ViewGroup parent, final int viewType) {
        return new StockViewHolder(LayoutInflater.from(context).inflate(R.layout.f_item_pick_stock_list_stock, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result = null;
        result = createItemHolder(parent, viewType);
        return result;
    }

    protected void bindItemHolder(StockViewHolder holder, int position) {
        if (holder instanceof StockViewHolder) {
            // Each holder is recorded once, even when it is bound again for another position.
            if (!holders.contains(holder)) {
                holders.add(holder);
            }
            holder.bindStock(holder, stocks.get(position), position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((StockViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        partialBindHolder((StockViewHolder) holder, position, payloads);
    }

    protected void partialBindHolder(StockViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind: the base implementation forwards to the
        // two-argument onBindViewHolder, which reaches bindItemHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof StockViewHolder) {
                for (Object payload : payloads) {
                    // Payloads are compared by identity; anything other than STOCK is ignored and
                    // leaves the row unchanged.
                    if (payload == CommonAdapterRefreshItemType.STOCK) {
                        holder.refreshStock();
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(stocks) ? 0 : stocks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a recycled holder is only reused for the position
        // it was created for.
        return position;
    }


    public class StockViewHolder extends BindableViewHolder<FStockPickerFilterStockBean.InfoDetail> {
        public LinearLayout container;
        public FPickStockListItemComponent stockItem;
        public boolean selected;

        public StockViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.container);
            stockItem = (FPickStockListItemComponent) itemView.findViewById(R.id.cp_self_stock_list_item);
        }

        public void bindStock(StockViewHolder holder, FStockPickerFilterStockBean.InfoDetail stockOuter, int position) {
            super.bind(stockOuter, position);
            // The row starts at the header's current horizontal scroll so its columns line up with
            // the header, or at 0 when no header is set.
            stockItem.setDefaultScrollDistance(headerScrollView == null ? 0 : headerScrollView.getScrollX());
            stockItem.bindData(stockOuter, tabHeaders);
            stockItem.getSyncHScrollView().addScrollListener((view, x, y, oldx, oldy) -> onScrollChanged(view, x, y, oldx, oldy));
        }

        private void onScrollChanged(SyncHScrollView view, int x, int y, int oldx, int oldy) {
            // The gap line shows whenever the row is scrolled right of its start, that is, for any
            // x above 0.
            stockItem.setGapLineVisible(x > 0);
        }

        /**
         * Rebinds the row from the holder's data field and the adapter's current tab headers,
         * without setting the scroll distance again.
         */
        public void refreshStock() {
            stockItem.bindData(data, tabHeaders);
        }

        public void openStockDetail() {
            // Opens the detail screen with the ContractVo taken from the row data.
            AppNavigator.openContract(context,data.getContractVo());
            data.getContractVo().getStaticCodeVo();
        }
    }
}
