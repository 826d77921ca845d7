/*
 * Shows sector fund-flow rows in a RecyclerView, one row per QuoteFundsBean, each with the sector
 * name, its percentage change, the top-rising member stock and a fund-flow text. Callers load data
 * through setItems, which does not redraw, or updateItems, which does. onBindViewHolder hands each
 * bean to the view holder. The holder uses live quote data from the bean's contract when it has a
 * positive previous close, and otherwise falls back to the bean's own name and up/down ratio.
 * Tapping a row opens the bound contract and, for the concept category, sends a click event.
 */
package com.quavivia.yingstock.business.quote.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean;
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
 * 板块资金
 * 板块排序adapter
 */
public class PlateFundsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned copy of the rows; never null, and refilled in place by setItems and updateItems.
     */
    private List<QuoteFundsBean> items;
    private Context context;
    /**
     * The click handler compares this with a literal category label to decide whether to send a
     * click event; null means no event is sent.
     */
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public PlateFundsAdapter(Context context) {
        this.context = context;
        items = new ArrayList<QuoteFundsBean>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same layout, whatever viewType says.
        return new PlateFundsViewHolder(
                LayoutInflater.from(context).inflate(R.layout.new_list_item_plate_list, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlateFundsViewHolder) {
            ((PlateFundsViewHolder) holder).bindFunds(items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 设置 items，不刷新列表
     */
    public void setItems(List<QuoteFundsBean> items) {
        // Clears and refills without notifying, so the caller must trigger a redraw before the
        // RecyclerView reads the new count; a null or empty list leaves zero rows.
        this.items.clear();
        if (!ListUtils.isEmpty(items)) {
            this.items.addAll(items);
        }
    }
    /**
     * 更新已有items
     */
    public void updateItems(List<QuoteFundsBean> items) {
        this.items.clear();
        if (!ListUtils.isEmpty(items)) {
            this.items.addAll(items);
        }
        // A full refresh, because no diff against the old rows is computed.
        PlateFundsAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    class PlateFundsViewHolder extends RecyclerView.ViewHolder {
        private AutofitTextView namePlate;
        private AutofitTextView changeText;
        private AutofitTextView stockName;
        private AutofitTextView fundsText;
        /**
         * Set by bindFunds and read by the click listener; it stays null unless a bound bean
         * carries a contract, and while null a click only records instrumentation.
         */
        private ContractVo contract;

        public PlateFundsViewHolder(View itemView) {
            super(itemView);
            namePlate = (AutofitTextView) itemView.findViewById(R.id.name_plate);
            changeText = (AutofitTextView) itemView.findViewById(R.id.zdf);
            stockName = (AutofitTextView) itemView.findViewById(R.id.name_stock);
            fundsText = (AutofitTextView) itemView.findViewById(R.id.tv_fund_into);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The instrumentation enter call must be matched by the exit calls on every
                    // return path, so the early return repeats them.
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (contract == null) {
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

        public void bindFunds(QuoteFundsBean bean, int position) {
            // A null bean leaves the views as they were.
            if (bean == null) return;
            try {
                contract = bean.getContractVo();
                DynaOuterClass.Dyna dyna = contract != null ? contract.getDyna() : null;
                StaticCodeVo staticCodeVo = contract != null ? contract.getStaticCodeVo() : null;
                String valueText = context.getString(R.string.null_price);
                if (staticCodeVo != null) {
                    String name = staticCodeVo.getInstrumentName();
                    double preClosePrice = staticCodeVo.getPreClosePrice();
                    // A live change needs both a quote snapshot and a positive previous close,
                    // which also avoids dividing by zero. Example: last 10.5 and previous close 10
                    // give change 0.5, and 0.5 / 10 * 100 = 5, formatted to two decimals with a
                    // percent sign.
                    if (dyna != null && preClosePrice > 0) {
                        double change = dyna.getLastPrice() - preClosePrice;
                        valueText = FormatParser.parse2StringWithPercent(change / preClosePrice * 100, 2, true);
                        namePlate.setText(name);
                        changeText.setText(valueText);
                        // The change colour is derived from the raw change value and the fund text
                        // colour from the bean's big-order inflow.
                        changeText.setTextColor(ColorUtils.getColor(change));
                        fundsText.setTextColor(ColorUtils.getColor(bean.getBigIn()));
                    } else {
                        // The fallback uses the bean's own ratio, multiplied by 100 to match the
                        // percentage format above; for example 0.032 is shown as 3.20 with a
                        // percent sign.
                        double ave = bean.getUpDown();
                        valueText = FormatParser.parse2StringWithPercent(ave * 100, 2, true);
                        namePlate.setText(bean.getName());
                        changeText.setText(valueText);
                        changeText.setTextColor(ColorUtils.getColor(ave));
                        fundsText.setTextColor(ColorUtils.getColor(bean.getBigIn()));
                    }
                } else {
                    double ave = bean.getUpDown();
                    valueText = FormatParser.parse2StringWithPercent(ave * 100, 2, true);
                    namePlate.setText(bean.getName());
                    changeText.setText(valueText);
                    changeText.setTextColor(ColorUtils.getColor(ave));
                    fundsText.setTextColor(ColorUtils.getColor(bean.getBigIn()));
                }
                // The top-rising member's name comes from the sector sort data, and each missing
                // level falls back to the null-price placeholder.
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

                fundsText.setText(bean.getFundsTipsWordInOut());
                // The typeface is created from assets on every bind and applied only to the two
                // numeric fields.
                Typeface mTypeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/TG-TYPE-Bold.ttf");
                changeText.setTypeface(mTypeface);
                fundsText.setTypeface(mTypeface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
