/*
 * Lists the sectors linked to a stock in a RecyclerView, one row per IndividualStockBean. Each row
 * shows the sector name and change percent, plus its leading stock's name, last price and change
 * percent. setItems copies the beans into the adapter's own list and refreshes, and
 * onBindViewHolder passes each bean to the holder's bind. Clicking a row opens the sector's
 * contract and sends a tracking event. Any value that cannot be worked out is shown as "--".
 */
package com.quavivia.yingstock.business.quote.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.IndividualStockBean;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.utils.ColorUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import quote.DynaOuterClass;

/**
 * 个股-关联板块Adapter
 */
public class IndividualStockAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Owned by the adapter and never null. setItems copies into it instead of keeping the caller's
     * list.
     */
    private List<IndividualStockBean> items;

    public IndividualStockAdapter(Context context){
        this.context = context;
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public IndividualStockViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_individual_stock_association, parent, false);
        return new IndividualStockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((IndividualStockViewHolder) holder, position);
    }

    public void bindItem(IndividualStockViewHolder holder, int position){
        holder.bind(items.get(position), position);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<IndividualStockBean> data) {
        this.items.clear();
        // Null or empty input leaves an empty list, which still gets a full refresh.
        if (data != null && !data.isEmpty()) {
            this.items.addAll(data);
        }
        notifyDataSetChanged();
    }

    class IndividualStockViewHolder extends RecyclerView.ViewHolder{
        private TextView plateNameView;//板块名称
        private TextView plateFloatView;//板块涨跌幅
        private TextView leadingStockView;//龙头股
        private TextView leadingPriceView;//龙头价
        private TextView stockFloatView;//股票涨跌幅

        private IndividualStockBean bean;

        public IndividualStockViewHolder(@NonNull View itemView) {
            super(itemView);
            plateNameView = itemView.findViewById(R.id.tv_plate_name);
            plateFloatView = itemView.findViewById(R.id.tv_plate_float);
            leadingStockView = itemView.findViewById(R.id.tv_leading_stock);
            leadingPriceView = itemView.findViewById(R.id.tv_leading_price);
            stockFloatView = itemView.findViewById(R.id.tv_stock_float);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Clicks do nothing until a bean with a contract has been bound. The
                    // instrumentation enter and exit calls and the SensorsData call run whichever
                    // branch is taken.
                    if (bean !=null && bean.getContractVo() != null) {
                        AppNavigator.openContract(context, bean.getContractVo());
                        EventTracker.create().event().setEventName("前往行情详情页").setPageName("行情详情页").setCode(bean.getContractVo().getObj()).setModule("关联板块").send();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void bind(IndividualStockBean bean, int position){
            // A null bean hides the row instead of drawing placeholders. The bean field keeps its
            // previous value, because the method returns before assigning it.
            if (bean == null){
                itemView.setVisibility(View.GONE);
                return;
            }else {
                itemView.setVisibility(View.VISIBLE);
            }

            this.bean = bean;
            plateNameView.setText(TextUtils.isEmpty(bean.getSectorName()) ? "--" : bean.getSectorName());

            //板块涨跌幅
            String plateRatePercent = "--";
            // The default when there is no quote to compute a change from: the color ColorUtils
            // returns for a change of 1.0.
            int plateTrendColor = ColorUtils.getTrendColor(1.0);
            //龙头股名字
            String leadStockName = "--";
            //龙头股最新价
            String leadLastPrice = "--";
            //龙头股涨跌幅
            String leadRatePercent = "--";
            if (bean.getContractVo() != null){
                DynaOuterClass.Dyna mDyna = bean.getContractVo().getDyna();
                StaticCodeVo codeVo = bean.getContractVo().getStaticCodeVo();
                if (mDyna != null && codeVo != null){
                    double preClosePrice = codeVo.getPreClosePrice();
                    double change1 = 0.0;
                    // If the previous close is zero or less, the percent stays "--" and the color
                    // is computed from change1 = 0.0. For example, a previous close of 20 and a
                    // last price of 21 give change1 = 1 and pass 100 * (1 / 20) = 5.0 for
                    // formatting.
                    if (preClosePrice > 0){
                        change1 = mDyna.getLastPrice() - preClosePrice;
                        plateRatePercent = FormatParser.parse2StringWithPercent(100.0 * (change1 / preClosePrice),2,true);
                    }
                    plateTrendColor = ColorUtils.getTrendColor(change1);
                }
                // The leading-stock fields come from the sector sort data, independent of the
                // previous-close check above. They can therefore be filled while the sector
                // percent stays "--".
                if (mDyna != null && mDyna.getSectorSortData() != null){
                    // getMaxUpValue is multiplied by 100 before formatting, so a value of 0.1 is
                    // passed as 10.0.
                    DynaOuterClass.SectorSort sectorSort = mDyna.getSectorSortData();
                    //龙头股名称
                    leadStockName = sectorSort.getMaxUpInstruName();
                    //龙头股最新价
                    leadLastPrice = FormatParser.round2String(Double.valueOf(sectorSort.getMaxUpLastPrice()), 2);
                    //龙头股涨跌幅
                    leadRatePercent = FormatParser.parse2StringWithPercent(100.0 * sectorSort.getMaxUpValue(),2,true);
                }
            }



            // All five views are written for every non-null bean, so a recycled row never keeps
            // text from the bean it showed before.
            plateFloatView.setText(plateRatePercent);
            plateFloatView.setTextColor(plateTrendColor);
            leadingStockView.setText(leadStockName);
            leadingPriceView.setText(leadLastPrice);
            stockFloatView.setText(leadRatePercent);
        }
    }
}
