/*
 * Binds the self-stock RecyclerView with one row per SelfStockVo, plus a trailing add-stock row
 * when the group is the all group. Setters supply the stocks, header columns, group name, scroll
 * offset provider and listeners before binding. Stock rows take their horizontal offset from the
 * provider on their first layout and toggle an edge mask as they scroll. Every bound stock holder
 * is kept in boundHolders so callers can reach it. refreshStockItem rebinds one row through a
 * STOCK payload, which reloads its data without repeating first-bind setup.
 */
package com.quavivia.yingstock.xigua.component.selfstock;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.component.selfstock.widget.OnSyncScrollChangedListener;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType;
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

public class SelfStockListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the trailing add-stock row. It is negative, so it cannot collide with stock
     * rows, whose view type is their non-negative position.
     */
    public static final int ADD_VIEW_TYPE = -1024;

    /**
     * Every SelfStockViewHolder that has been bound at least once, each listed once, exposed
     * through getBoundHolders.
     */
    private List<SelfStockViewHolder> boundHolders = new ArrayList<>();
    private Context context;
    private List<SelfStockListTabHeaderBean> tabHeaderList;
    private List<SelfStockVo> stockList;
    private DepartmentStockEvents.ItemClickListener stockActionListener;

    public OnSyncScrollChangedListener.OnScrollXCallBack scrollXCallBack;
    private DepartmentStockEvents.ScrollXProvider scrollXProvider;
    private String groupName;

    private ContractClickListener contractClickListener;

    public SelfStockListAdapter(Context context) {
        this.context = context;
    }

    public void setTabHeaderList(List<SelfStockListTabHeaderBean> tabHeaderList) {
        this.tabHeaderList = tabHeaderList;
    }

    public void setStockList(List<SelfStockVo> stockList) {
        this.stockList = stockList;
    }

    public void setScrollXCallBack(OnSyncScrollChangedListener.OnScrollXCallBack scrollXCallBack) {
        this.scrollXCallBack = scrollXCallBack;
    }


    public void setItemClickListener(DepartmentStockEvents.ItemClickListener stockListener) {
        this.stockActionListener = stockListener;
    }

    public void setScrollXProvider(DepartmentStockEvents.ScrollXProvider scrollXProvider) {
        this.scrollXProvider = scrollXProvider;
    }

    public void setContractClickListener(ContractClickListener contractClickListener) {
        this.contractClickListener = contractClickListener;
    }

    public void setGroupName(String groupName ) {
        this.groupName = groupName;
    }

    public List<SelfStockViewHolder> getBoundHolders() {
        return boundHolders;
    }

    /**
     * 刷新股票指定位置item
     */
    public void refreshStockItem(int position) {
        // The STOCK payload makes the three-argument onBindViewHolder call reloadData instead of a
        // full bind, so listeners and the initial scroll are not set up again.
        notifyItemChanged(position, CommonAdapterRefreshItemType.STOCK);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ADD_VIEW_TYPE) {
            return new AddStockViewHolder(LayoutInflater.from(context).inflate(R.layout.item_self_add_stock_viewholder, parent, false));
        }
        return new SelfStockViewHolder(LayoutInflater.from(context).inflate(R.layout.item_self_stock_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelfStockViewHolder) {
            // Holders are rebound many times, so the contains check keeps each one listed only
            // once.
            if (!boundHolders.contains(holder)) {
                boundHolders.add((SelfStockViewHolder) holder);
            }
            SelfStockViewHolder selfStockViewHolder = (SelfStockViewHolder) holder;
            // Stock positions index straight into stockList. The add-stock row is last and is an
            // AddStockViewHolder, so it never reads this list.
            selfStockViewHolder.bindStockData(selfStockViewHolder, stockList.get(position), position);
        } else if (holder instanceof AddStockViewHolder){
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, which the base implementation forwards to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Casts context to Activity, so payload binds need the adapter to be built with an
        // Activity context.
        AutoSize.autoConvertDensityOfGlobal((Activity) context);
        if (holder instanceof SelfStockViewHolder) {
            for (Object o : payloads) {
                if (o instanceof CommonAdapterRefreshItemType) {
                    // Only STOCK payloads trigger a reload; any other payload object is ignored.
                    if (o == CommonAdapterRefreshItemType.STOCK ) {
                        ((SelfStockViewHolder) holder).reloadData();
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty stock list yields zero rows, so the add-stock row is hidden as well,
        // even in the all group.
        if (ListUtils.isEmpty(stockList)) {
            return 0;
        }
        // Example: 5 stocks in the all group give 6 rows, with positions 0 to 4 for stocks and 5
        // for the add-stock row.
        return stockList.size() + (isAllGroup() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With 6 rows in the all group, position 5 is the last one and returns ADD_VIEW_TYPE.
        if (isAllGroup() && position == getItemCount() -1) {
            return ADD_VIEW_TYPE;
        }
        // Each stock row uses its position as its view type, so a holder created for position 3 is
        // only reused for position 3.
        return position;
    }

    private boolean isAllGroup() {
        // A null or empty group name never counts as the all group; any other name must equal the
        // literal exactly.
        if (TextUtils.isEmpty(groupName)) {
            return false;
        }
        return TextUtils.equals(groupName, "全部");
    }

    class SelfStockViewHolder extends BindableViewHolder<SelfStockVo> {
        public SelfStockListItemComponent itemComponent;
        public LinearLayout container;
        /**
         * Set by the layout listener once the row has been scrolled to the shared offset, so later
         * layouts leave the user's scrolling alone.
         */
        public boolean scrollInitialized;
        /**
         * Set once the scroll and layout listeners have been registered for this holder.
         */
        private boolean listenersAdded;

        public SelfStockViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.stock_item_container);
            itemComponent = itemView.findViewById(R.id.cp_self_stock_list_item);
        }

        /**
         * Runs on every bind. It resets data, the default scroll distance and the column content
         * each time, but registers listeners only on the first bind.
         */
        public void bindStockData(SelfStockViewHolder holder, SelfStockVo data, int position) {
            super.bind(data, position);
            // With no provider, the default distance is 0.
            itemComponent.setDefaultScrollDistance(scrollXProvider == null ? 0 : scrollXProvider.getScrollX());
            itemComponent.bindData(data, tabHeaderList);
            if (listenersAdded) {
                return;
            }
            listenersAdded = true;
            // Scrolling the row toggles its left-edge mask through onScrollChanged.
            itemComponent.getSyncHScrollView().addScrollListener((view, l, t, oldL, oldT) -> onScrollChanged(view, l, t, oldL, oldT));
            itemComponent.getSyncHScrollView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener stays attached and fires on every layout. The flag limits the
                    // jump to the shared offset to the first layout that happens while a provider
                    // is set.
                    if (!scrollInitialized && scrollXProvider != null) {
                        holder.itemComponent.getSyncHScrollView().scrollTo(scrollXProvider.getScrollX(), 0);
                        holder.scrollInitialized = true;
                    }
                }
            });
        }

        private void onScrollChanged(SyncHScrollView view, int l, int t, int oldL, int oldT) {
            // The mask shows whenever the row is scrolled away from its left edge: l = 0 hides it
            // and l = 12 shows it.
            itemComponent.setMaskVisible(l > 0);
        }
        public void showActionMenu() {
            // Each of the four menu actions is forwarded to stockActionListener; if no listener is
            // set, the action is dropped.
            SelfStockManager.getInstance().showStockPopup(context, itemComponent, data, new DepartmentStockEvents.ItemClickListener() {
                @Override
                public void onStockTop(SelfStockVo vo) {
                    if (stockActionListener != null) {
                        stockActionListener.onStockTop(vo);
                    }
                }

                @Override
                public void onStockDelete(SelfStockVo vo) {
                    if (stockActionListener != null) {
                        stockActionListener.onStockDelete(vo);
                    }
                }

                @Override
                public void onStockClick(SelfStockVo vo) {
                    if (stockActionListener != null) {
                        stockActionListener.onStockClick(vo);
                    }
                }

                @Override
                public void onStockEdit(SelfStockVo vo) {
                    if (stockActionListener != null) {
                        stockActionListener.onStockEdit(vo);
                    }
                }
            });
        }

        public void reloadData() {
            // Uses the data kept from the last bind with the current tabHeaderList, so a column
            // change shows without a full rebind.
            itemComponent.bindData(data, tabHeaderList);
        }

        public void openQuoteDetail() {
            // Requires contractClickListener to be set before a row opens detail. The tracking
            // event is sent only when the contract carries static code data.
            contractClickListener.onContractClick(data.getContractVO());
            if (data.getContractVO().getStaticCodeVo() != null) {
                EventTracker.create().click().elementName("前往行情详情页").pageTitle("自选页面").moduleName("我的自选").send();
            }
        }
    }

    class AddStockViewHolder extends RecyclerView.ViewHolder {
        private TextView addStockView;

        public AddStockViewHolder(View itemView) {
            super(itemView);
            addStockView = itemView.findViewById(R.id.tv_add_stock);
            addStockView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Needs an Activity context to open the special page and then logs the
                    // add-more event. The NBS and Sensors calls around this bracket the handler
                    // for click instrumentation.
                    AppNavigator.openSpecialPage((Activity) context, "首页行情-自选");
                    LegacyEventBuilder.create().eventId("b_market_optional_list").label("自选-添加更多").send();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Implemented by the host to handle a row's contract when openQuoteDetail runs.
     */
    public interface ContractClickListener{
        void onContractClick(ContractVo contractVo);
    }
}
