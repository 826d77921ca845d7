/*
 * Backs a horizontally scrollable stock table with one row per SelectStockVo plus a final risk-tip
 * row. Binding a stock row records its position under the lower-cased contract code. refreshStock
 * turns a quote update for a code into a STOCK payload notification, which the payload overload
 * routes to the row's refreshData instead of a full rebind. All rows share one horizontal offset:
 * each row's scroll listener writes scrollX, and a newly bound holder scrolls to it on its first
 * layout. setStocks swaps the list and empties the code index until rows bind again.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.component.selfstock.widget.OnSyncScrollChangedListener;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSize;

public class SelectStockTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_STOCK = 1;
    public static final int TYPE_TIP = 2;

    private Context context;
    private List<SelectStockVo> stocks = new ArrayList();
    /**
     * Each stock holder is added once, on its first bind, and the list is exposed through
     * getHolders.
     */
    private List<StockItemViewHolder> holders = new ArrayList<>();
    private String keyword;

    /**
     * Horizontal offset last reported by any row, used to align rows as they are laid out.
     */
    private int scrollX = 0;
    // lower-cased contract code -> adapter positions bound to it
    private HashMap<String, List<String>> indexByCode = new HashMap<>();
    public OnSyncScrollChangedListener.OnScrollXCallBack scrollCallBack;
    private SelectStockContract.SelfStockListener selfStockListener;
    private SelectStockListener selectListener;

    public SelectStockTableAdapter(Context context) {
        this.context = context;
    }
    public void setSelectListener(SelectStockListener listener) { this.selectListener = listener; }



    public void setStocks(List<SelectStockVo> stocks) {
        this.stocks = stocks;
        indexByCode.clear();
        notifyDataSetChanged();
    }

    public void setScrollCallBack(OnSyncScrollChangedListener.OnScrollXCallBack callBack) {
        this.scrollCallBack = callBack;
    }

    public void setSelfStockListener(SelectStockContract.SelfStockListener selfStockListener) {
        this.selfStockListener = selfStockListener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    public List<StockItemViewHolder> getHolders() {
        return holders;
    }


    public int getScrollX() {
        return scrollX;
    }

    /**
     * The index is an adapter position; the STOCK payload refreshes the row's data without a full
     * rebind.
     */
    public void notifyStockChanged(int index) {
        notifyItemChanged(index, CommonAdapterRefreshItemType.STOCK);
    }

    /**
     * Expects a code that is already lower-cased, to match the keys bindStock stores. An unknown
     * code or an empty index does nothing. Each stored position is parsed back to an int and
     * notified with the STOCK payload, and a parse failure is printed and ends the loop.
     */
    public void refreshStock(String code) {
        if(null == indexByCode || indexByCode.size() <= 0) {
            return;
        }
        if (indexByCode.containsKey(code)) {
            List<String> indexes = indexByCode.get(code);
            if (null != indexes) {
                try {
                    if (indexes.size() > 0) {

                        int size = indexes.size();
                        int index;
                        for (int i = 0; i < size; i++) {
                            if (i >= 0 && i < stocks.size()) {
                                index = Integer.parseInt(indexes.get(i));
                                notifyItemChanged(index, CommonAdapterRefreshItemType.STOCK);
                            }
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The tip layout is inflated with the parent's context, while stock rows use the adapter's
        // context.
        if(viewType == TYPE_TIP) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_stock_risk_tip_viewholder, parent, false);
            return new RiskTipViewHolder(itemView);
        } else {
            return new StockItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_stock_list_stock, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tip row needs no binding.
        if(holder instanceof StockItemViewHolder) {
            if (!holders.contains(holder)) {
                holders.add((StockItemViewHolder) holder);
            }
            StockItemViewHolder mHolder = (StockItemViewHolder) holder;
            mHolder.bindStock(mHolder, stocks.get(position), position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list falls back to the default full bind, which calls the two-argument
        // onBindViewHolder.
        if(payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Requires the adapter context to be an Activity, since the cast throws otherwise;
            // density is converted again before partial redraws.
            AutoSize.autoConvertDensityOfGlobal((Activity) context);
            if (holder instanceof StockItemViewHolder) {
                for(Object payload : payloads) {
                    if(payload instanceof CommonAdapterRefreshItemType) {
                        if(payload == CommonAdapterRefreshItemType.STOCK) {
                            ((StockItemViewHolder) holder).refreshData();
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // one extra row for the risk tip footer
        return ListUtils.isEmpty(stocks) ? 0 : stocks.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 stocks, positions 0 to 2 are stock rows and position 3 is the tip.
        if(position == getItemCount() - 1) {
            return TYPE_TIP;
        }
        return TYPE_STOCK;
    }


    class StockItemViewHolder extends BindableViewHolder<SelectStockVo> {
        /**
         * Set after the first layout restores scrollX and never cleared in this class, so later
         * rebinds of this holder do not scroll to scrollX again.
         */
        public boolean scrollRestored;
        public LinearLayout container;
        public SelectStockListItemComponent itemComponent;

        public StockItemViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_select_stock_container);
            itemComponent = itemView.findViewById(R.id.cp_self_stock_list_item);
        }

        /**
         * Stores a one-entry position list under the code, replacing any earlier entry, so a code
         * bound at two positions keeps only the latest. The layout listener removes itself on its
         * first call, so the restore runs at most once per bind.
         */
        public void bindStock(final StockItemViewHolder holder, SelectStockVo vo, int index) {
            super.bind(vo, index);
            List<String> indexes = new ArrayList<>();
            indexes.add(String.valueOf(index));
            indexByCode.put(vo.getContractVO().getObj().toLowerCase(), indexes);
            itemComponent.setData(vo);
            itemComponent.getSyncHScrollView().addScrollListener((sender, l, t, oldl, oldt) -> onScrollChanged(sender, l, t, oldl, oldt));
            itemComponent.getSyncHScrollView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    holder.itemComponent.getSyncHScrollView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if(!scrollRestored) {
                        holder.itemComponent.getSyncHScrollView().scrollTo(scrollX, 0);
                        holder.scrollRestored = true;
                    }
                }
            });
        }

        /**
         * Keeps the shared offset current and shows the gap line only when the row is scrolled
         * away from its start.
         */
        private void onScrollChanged(SyncHScrollView sender, int l, int t, int oldl, int oldt) {
            scrollX = l;
            itemComponent.setGapLineVisible(l > 0);
        }

        /**
         * Redraws from the item stored by the last bind.
         */
        public void refreshData() {
            itemComponent.setData(data);
        }

        public void openContract() {
            AppNavigator.openContract(context, data.getContractVO());
            data.getContractVO().getStaticCodeVo();
        }

        /**
         * Items already added are ignored; otherwise selectListener, which must be set, receives
         * the item.
         */
        public void addSelfStock() {
            if (data.isAddedSelf()) {
                return;
            }
            selectListener.onSelect(data);

        }

        private void trackClick(String values) {
            LegacyEventBuilder.create().eventId("b_market_optional_list").values(values).send();
        }
    }


    static class RiskTipViewHolder extends RecyclerView.ViewHolder {
        private TextView tipView;

        public RiskTipViewHolder(View itemView) {
            // tipView is not looked up, so the row shows its layout as inflated.
            super(itemView);
        }
    }
}
