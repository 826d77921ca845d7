/*
 * Shows 科创板 contracts as rows of ScienceStockListItemComponent. Each row's horizontal scroll
 * reports its offset through scrollCallback, and scrollState supplies the shared offset so a newly
 * bound row lines up with the header. Callers must set the context, tab headers, data list and
 * scroll hooks, then use RecyclerView's notify calls themselves. refreshItem redraws only a row's
 * quote values through a payload, and getHolders exposes every holder bound so far so the list can
 * move all rows together.
 */
package com.quavivia.yingstock.business.quote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.ScienceStockListItemComponent;
import com.quavivia.yingstock.business.quote.vo.ScienceContractVoData;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.component.selfstock.widget.OnSyncScrollChangedListener;
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType;
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents;
import com.libs.core.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 科创板股票列表adapter, one ScienceStockListItemComponent row per contract; the
 * rows scroll sideways together with the list's tab header.
 */
public class ScienceStockListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SelfStockListTabHeaderBean> tabHeaders;
    private List<ScienceContractVoData> dataList;
    private OnSyncScrollChangedListener.OnScrollXCallBack scrollCallback;
    /**
     * Source of the current shared horizontal offset. When it is null, rows start at 0.
     */
    private DepartmentStockEvents.ScrollXProvider scrollState;
    private String selectedTab;
    private OnItemClickListener itemClickListener;
    /**
     * Every holder bound so far, each once, so the list can move all rows with its header.
     */
    private List<ScienceStockViewHolder> holders = new ArrayList<>();

    public ScienceStockListAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedTab(String selectedTab) {
        this.selectedTab = selectedTab;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setScrollCallback(OnSyncScrollChangedListener.OnScrollXCallBack scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    public void setScrollState(DepartmentStockEvents.ScrollXProvider scrollState) {
        this.scrollState = scrollState;
    }

    /**
     * Only replaces the reference. Nothing is redrawn until the caller triggers a notify call.
     */
    public void setDataList(List<ScienceContractVoData> dataList) {
        this.dataList = dataList;
    }

    /**
     * Passed to every row on bind, so changing the headers takes effect only on the next bind.
     */
    public void setTabHeaders(List<SelfStockListTabHeaderBean> tabHeaders) {
        this.tabHeaders = tabHeaders;
    }

    /**
     * Returns the live list, not a copy. Holders are never removed from it in this class, so it
     * also holds rows that are off screen.
     */
    public List<ScienceStockViewHolder> getHolders() {
        return holders;
    }

    /**
     * Redraws only the row's quote values (STOCK payload), not the whole row.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position, CommonAdapterRefreshItemType.STOCK);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_science_stock_list, parent, false);
        return new ScienceStockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScienceStockViewHolder viewHolder = (ScienceStockViewHolder) holder;
        // The contains check keeps each recycled holder in the list once, even though it is bound
        // many times.
        if (!holders.contains(viewHolder)) {
            holders.add(viewHolder);
        }
        // Assumes position is within dataList, which holds as long as notify calls match the list
        // that setDataList last set.
        viewHolder.bindStock(dataList.get(position), position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payload, the default adapter method runs the full bind above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        for (Object item : payloads) {
            // Compared by identity with the STOCK constant. Any other payload object leaves the
            // row untouched, without a full bind.
            if (item == CommonAdapterRefreshItemType.STOCK) {
                ((ScienceStockViewHolder) holder).refreshStock();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when ListUtils reports the list empty, so a missing list shows no rows instead
        // of failing.
        return ListUtils.isEmpty(dataList) ? 0 : dataList.size();
    }

    public class ScienceStockViewHolder extends BindableViewHolder<ScienceContractVoData> {
        public ScienceStockListItemComponent listItem;
        /**
         * Set after the first alignment to scrollState and never reset here, so a rebound holder
         * is not jumped again by the layout listener.
         */
        public boolean scrolled;

        public ScienceStockViewHolder(View itemView) {
            super(itemView);
            listItem = itemView.findViewById(R.id.cp_self_stock_list_item);
            // A row scrolled by hand hands its offset on, so the header and the other rows follow.
            listItem.getSyncHScrollView().addScrollListener((view, x, y, oldX, oldY) -> {
                if (scrollCallback != null) {
                    scrollCallback.onScrollX(x);
                }
            });
        }

        public void bindStock(ScienceContractVoData stock, int position) {
            super.bind(stock, position);
            // Passes the shared offset to the row before its data is set, so the row can start at
            // the same scroll as the header.
            listItem.setDefaultScrollDistance(scrollState == null ? 0F : scrollState.getScrollX());
            listItem.setData(stock, tabHeaders);
            // Each bind adds a fresh listener that waits for the next layout pass. The scroll view
            // has its real width only then, so an earlier scrollTo could be cut short.
            listItem.getSyncHScrollView().getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (!scrolled && scrollState != null) {
                                listItem.getSyncHScrollView().scrollTo(scrollState.getScrollX(), 0);
                                scrolled = true;
                            }
                            // The listener removes itself after one pass even when it did not
                            // scroll, so listeners from repeated binds do not pile up.
                            listItem.getSyncHScrollView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
        }

        public void refreshStock() {
            // Redraws only the quote values through the component, leaving the row's layout and
            // scroll as they are.
            listItem.onRefreshDyna();
        }

        /**
         * Opens the row's contract with the whole list, so the detail can page through it.
         */
        public void onItemClick() {
            // Does nothing until a listener is set and the holder has bound data. The whole
            // dataList is passed along with the tapped row's contract.
            if (itemClickListener != null && data != null) {
                itemClickListener.onItemClick(data.getContractVO(), dataList);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ContractVo contract, List<ScienceContractVoData> dataList);
    }
}
