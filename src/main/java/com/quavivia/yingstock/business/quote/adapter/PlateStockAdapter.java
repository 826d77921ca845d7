/*
 * Lists the member stocks of a sector in a RecyclerView whose rows share one horizontal scroll
 * offset under a column header. Callers set the column headers, the row data, the scroll provider
 * and the tab name before the list binds, because binding reads them. Each bound holder is
 * remembered in boundHolders so callers can reach live rows. Quote updates go through
 * notifyStockChanged, which rebinds only the stock data through a payload instead of the whole
 * row. A new row scrolls once to the provider's offset after its first layout.
 */
package com.quavivia.yingstock.business.quote.adapter;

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
import com.quavivia.yingstock.business.quote.fragment.PlateStockListItemComponent;
import com.quavivia.yingstock.business.quote.vo.QuotePlateDetailBean;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.component.selfstock.widget.OnSyncScrollChangedListener;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType;
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

/**
 * description: 板块股票列表adapter
 */
public class PlateStockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SelfStockListTabHeaderBean> tabHeaders;
    /**
     * The backing rows; they must be set before the RecyclerView binds, because onBindViewHolder
     * reads their size directly.
     */
    private List<QuotePlateDetailBean> plateDetails;
    public OnSyncScrollChangedListener.OnScrollXCallBack scrollCallback;
    private DepartmentStockEvents.ItemClickListener headerCallback;
    /**
     * Supplies the current shared horizontal offset that new and rebound rows start from.
     */
    private DepartmentStockEvents.ScrollXProvider scrollState;
    private String tabName;
    private OnPlateSelectListener plateListener;
    /**
     * Holders seen by onBindViewHolder, each added once; nothing here removes them, so the list
     * can include holders no longer on screen.
     */
    private List<PlateStockViewHolder> boundHolders = new ArrayList<>();

    public PlateStockAdapter(Context context) {
        this.context = context;
    }

    public void setTabHeaders(List<SelfStockListTabHeaderBean> tabHeaders) {
        this.tabHeaders = tabHeaders;
    }

    public void setPlateDetails(List<QuotePlateDetailBean> plateDetails) {
        this.plateDetails = plateDetails;
    }

    public void setScrollCallback(OnSyncScrollChangedListener.OnScrollXCallBack scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    public void setHeaderCallback(DepartmentStockEvents.ItemClickListener headerCallback) {
        this.headerCallback = headerCallback;
    }

    public void setHeaderScroll(DepartmentStockEvents.ScrollXProvider scrollState) {
        this.scrollState = scrollState;
    }

    public void setPlateSelectListener(OnPlateSelectListener plateListener) {
        this.plateListener = plateListener;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public List<PlateStockViewHolder> getBoundHolders() {
        return boundHolders;
    }

    public void notifyStockChanged(int position) {
        // Sends the STOCK payload, so the three-argument onBindViewHolder refreshes only the stock
        // values and leaves scroll state alone.
        notifyItemChanged(position, CommonAdapterRefreshItemType.STOCK);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_plate_stock_list, parent, false);
        return new PlateStockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlateStockViewHolder) {
            // The contains check is a linear scan over all remembered holders.
            if (!boundHolders.contains((PlateStockViewHolder) holder)) {
                boundHolders.add((PlateStockViewHolder) holder);
            }
            // Positions past the data, such as the extra one counted on the all tab, are left
            // unbound.
            if (position < plateDetails.size()) {
                ((PlateStockViewHolder) holder).bindPlate((PlateStockViewHolder) holder, plateDetails.get(position), position);
            }
        } else if (holder instanceof AddStockViewHolder) {

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, which the base routes to the two-argument
        // overload.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        } else {
            // Density is reapplied before a partial refresh; the cast requires the context to be
            // an Activity.
            AutoSize.autoConvertDensityOfGlobal((Activity) context);
            if (holder instanceof PlateStockViewHolder) {
                for (Object item : payloads) {
                    if (item instanceof CommonAdapterRefreshItemType) {
                        // Only the STOCK payload triggers a refresh; other payload values are
                        // ignored.
                        if (item == CommonAdapterRefreshItemType.STOCK) {
                            ((PlateStockViewHolder) holder).refreshStock();
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives zero rows, even on the all tab. Example: 8 details count as 9
        // rows on the all tab and 8 on any other tab.
        if (!ListUtils.isEmpty(plateDetails)) {
            // "全部" 标签下多出一项
            return plateDetails.size() + (isAllTab() ? 1 : 0);
        } else {
            return 0;
        }
    }

    private boolean isAllTab() {
        if (TextUtils.isEmpty(tabName)) {
            return false;
        }
        // Only an exact match with the literal all-tab label counts.
        return TextUtils.equals(tabName, "全部");
    }


    class AddStockViewHolder extends RecyclerView.ViewHolder {
        private TextView addButton;

        public AddStockViewHolder(View itemView) {
            super(itemView);
            addButton = (TextView) itemView.findViewById(R.id.tv_add_stock);
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    AppNavigator.openSpecialPage((Activity) context, "首页行情-自选");
                    LegacyEventBuilder.create().setEventId("b_market_optional_list").setLabel("自选-添加更多").send();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public class PlateStockViewHolder extends BindableViewHolder<QuotePlateDetailBean> {
        public LinearLayout container;
        public PlateStockListItemComponent stockItem;
        /**
         * Set once this row has applied the shared offset after layout.
         */
        public boolean scrolled;

        public PlateStockViewHolder(View itemView) {
            super(itemView);
            this.container = (LinearLayout) itemView.findViewById(R.id.ll_container);
            this.stockItem = (PlateStockListItemComponent) itemView.findViewById(R.id.cp_self_stock_list_item);
            // Each scroll of this row updates its bottom-line visibility.
            stockItem.getSyncHScrollView().addScrollListener((view, x, y, oldX, oldY) -> {
                onScrollChanged(view, x, y, oldX, oldY);
            });

            // 首次布局后同步到当前的横向滚动位置
            stockItem.getSyncHScrollView().getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // This runs on each global layout until it scrolls the first time a
                            // provider is present.
                            if (!scrolled && scrollState != null) {
                                // Removing the listener after the first scroll stops later layouts
                                // from resetting a position the user has since scrolled to.
                                stockItem.getSyncHScrollView().scrollTo(scrollState.getScrollX(), 0);
                                scrolled = true;
                                stockItem.getSyncHScrollView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
        }

        public void bindPlate(PlateStockViewHolder viewHolder, QuotePlateDetailBean data, int position) {
            // The base bind stores the data, which refreshStock and openSector later read back
            // through the data field.
            super.bind(data, position);
            // Gives the item the shared offset so a rebound row lines up with the others; the
            // offset is 0 when no provider is set.
            stockItem.setDefaultScrollDistance(scrollState == null ? 0F : scrollState.getScrollX());
            stockItem.setData(data, tabHeaders);
        }

        private void onScrollChanged(SyncHScrollView view, int x, int y, int oldX, int oldY) {
            // The bottom line shows only while the row is scrolled right of its start.
            stockItem.setBottomLineVisible(x > 0);
        }

        public void refreshStock() {
            // Rebinds from the stored data with the current headers, without touching scroll
            // state.
            this.stockItem.setData(this.data, tabHeaders);
        }

        /**
         * Builds a new contract with the row's code and the AHZSECTOR market and sets the same
         * market in place on every row's contract. It then hands both to the plate listener, which
         * must already be set.
         */
        public void openSector() {
            ContractVo obj = new ContractVo();
            obj.setCode(data.getContractVo().getCode());
            obj.setMarket("AHZSECTOR");
            for (QuotePlateDetailBean bean : plateDetails) {
                bean.getContractVo().setMarket("AHZSECTOR");
            }
            plateListener.onPlateSelect(obj, plateDetails);
        }
    }

    /**
     * Receives the chosen sector contract together with the whole row list when openSector runs.
     */
    public interface OnPlateSelectListener {
        void onPlateSelect(ContractVo bean, List<QuotePlateDetailBean> items);
    }
}
