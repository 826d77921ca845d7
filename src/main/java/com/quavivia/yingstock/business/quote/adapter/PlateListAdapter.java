/*
 * Lists sectors in a RecyclerView, one row per ContractVo, showing the sector name, its percentage
 * change from the previous close and the name of its top-rising member. setItems loads rows
 * without a redraw and updateItems loads them and redraws. Binding happens in the inner view
 * holder, which also keeps the bound contract for its click handler. A click opens the contract
 * and, when the category equals the concept-sector label, sends a click event carrying the sector
 * name.
 */
package com.quavivia.yingstock.business.quote.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import quote.DynaOuterClass;

/**
 * description:
 * 板块排序adapter
 */
public class PlateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned row list, refilled in place and never null.
     */
    private List<ContractVo> items;
    private Context context;

    /**
     * Read at click time, so changing it also affects rows already on screen.
     */
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public PlateListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<ContractVo>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position inflates the same layout, whatever viewType says.
        return new PlateItemViewHolder(
                LayoutInflater.from(context).inflate(R.layout.list_item_plate_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof PlateItemViewHolder) {
            ((PlateItemViewHolder)holder).bindPlate(items.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 设置 items，不刷新列表
     */
    public void setItems(List<ContractVo> items) {
        // No notification is sent, so the caller must refresh the list itself; null or empty input
        // clears all rows.
        this.items.clear();
        if(!ListUtils.isEmpty(items)) {
            this.items.addAll(items);
        }
    }

    /**
     * 更新已有items
     */
    public void updateItems(List<ContractVo> items) {
        this.items.clear();
        if(!ListUtils.isEmpty(items)) {
            this.items.addAll(items);
        }
        // Redraws every row, because no diff is computed.
        PlateListAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder is only reused for the same position.
        return position;
    }

    class PlateItemViewHolder extends RecyclerView.ViewHolder {
        private AutofitTextView namePlate;
        private AutofitTextView changeText;
        private AutofitTextView stockName;
        /**
         * The last contract bound to this row, read by the click handler.
         */
        private ContractVo contract;

        public PlateItemViewHolder(View itemView) {
            super(itemView);
            namePlate = (AutofitTextView) itemView.findViewById(R.id.name_plate);
            changeText = (AutofitTextView) itemView.findViewById(R.id.zdf);
            stockName = (AutofitTextView) itemView.findViewById(R.id.name_stock);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both exit paths of the handler close the instrumentation pair opened here.
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if(contract == null) {
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    AppNavigator.openContract(context, contract);
                    // 概念板块点击统计
                    if(TextUtils.equals(getCategory(),"概念板块")) {
                        if (contract != null && contract.getStaticCodeVo() != null) {
                            LegacyEventBuilder.create().setEventId("b_BKGN_list")
                                    .setLabel("概念板块-" + contract.getStaticCodeVo().getInstrumentName()).send();
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void bindPlate(ContractVo bean, int position) {
            // The bean must be non-null, because its quote and static data are read straight away.
            contract = bean;
            DynaOuterClass.Dyna dyna = contract.getDyna();
            StaticCodeVo staticCodeVo = contract.getStaticCodeVo();
            // These defaults keep the placeholder text, a zero change and a "--" name when static
            // data, a quote or a positive previous close is missing.
            String valueText = context.getString(R.string.null_price);
            double change = 0d;
            String name = "--";
            if (staticCodeVo != null) {
                name = staticCodeVo.getInstrumentName();
                double preClosePrice = staticCodeVo.getPreClosePrice();
                // Example: previous close 20 and last price 19 give change -1, and -1 / 20 * 100 =
                // -5, formatted to two decimals with a percent sign; the colour is derived from
                // the raw change of -1.
                if (dyna != null && preClosePrice > 0) {
                    change = dyna.getLastPrice() - preClosePrice;
                    valueText = FormatParser.parse2StringWithPercent(change / preClosePrice * 100, 2, true);
                }
            }
            // Name, change and colour are set on every bind, so a reused holder never keeps a
            // previous sector's values.
            namePlate.setText(name);
            changeText.setText(valueText);
            changeText.setTextColor(ColorUtils.getColor(change));
            // An empty or missing top-rising name, or missing sort data or quote, shows the
            // placeholder.
            if (dyna != null) {
                DynaOuterClass.SectorSort sectorSort = dyna.getSectorSortData();
                if (sectorSort != null) {
                    if (!TextUtils.isEmpty(sectorSort.getMaxUpInstruName())) {
                        stockName.setText(sectorSort.getMaxUpInstruName());
                    } else {
                        stockName.setText(context.getString(R.string.null_price));
                    }

                } else {
                    stockName.setText(context.getString(R.string.null_price));
                }
            } else {
                stockName.setText(context.getString(R.string.null_price));
            }
        }
    }

}
