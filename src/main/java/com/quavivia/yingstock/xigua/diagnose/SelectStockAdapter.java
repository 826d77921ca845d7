/*
 * Lists selected stocks with their selection date, name, change ratio, net inflow and that
 * inflow's share, and opens a contract's detail page on click. RecyclerView inflates
 * item_stock_select rows through onCreateViewHolder. It binds them through onBindViewHolder, which
 * forwards the row's SelectStockVo and the adapter context to the static holder. The list is held
 * by reference; it is set in the constructor or by setStocks, which redraws everything.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import quote.DynaOuterClass;

public class SelectStockAdapter extends RecyclerView.Adapter {
    private List<SelectStockVo> stocks;
    /**
     * Passed into each bind because the static holder class cannot reach the adapter.
     */
    private Context context;
    private String keyword;
    private ChangeListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindViewHolder((SelectStockViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createItemViewHolder(parent, viewType);
    }

    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    public SelectStockAdapter(Context context, List<SelectStockVo> stocks) {
        this.stocks = stocks;
        this.context = context;
    }

    public SelectStockViewHolder createItemViewHolder(ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_select, parent, false);
        return new SelectStockViewHolder(itemView);
    }

    public void bindViewHolder(final SelectStockViewHolder holder, int position) {
        // Positions outside the list are skipped rather than failing.
        if(position >= 0 && position < stocks.size()) {
            holder.bind(stocks.get(position), position, this.context);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so bindViewHolder is never asked to read a null list.
        return (null==stocks || stocks.size() == 0) ? 0 : stocks.size();
    }

    /**
     * Keeps the given list itself and redraws every row.
     */
    public void setStocks(List<SelectStockVo> stocks) {
        this.stocks = stocks;

        notifyDataSetChanged();
    }

    static class SelectStockViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView rateView;
        private TextView dateView;
        private TextView priceView;
        private TextView volumeView;
        private TextView flowView;
        private TextView proportionView;


        public SelectStockViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_stock_name);
            rateView = (TextView) itemView.findViewById(R.id.tv_stock_rate);
            dateView = (TextView) itemView.findViewById(R.id.tv_chose_date);
            priceView = (TextView) itemView.findViewById(R.id.tv_menu_price);
            volumeView = (TextView) itemView.findViewById(R.id.tv_stock_volume);
            flowView = (TextView) itemView.findViewById(R.id.tv_stock_flow_into_num);
            proportionView = (TextView) itemView.findViewById(R.id.tv_stock_proportion_num);
        }

        /**
         * Each item needs a non-null contract and a non-null choose date, since both are read
         * without a check.
         */
        public void bind(final SelectStockVo stock, int position, Context context) {
            StaticCodeVo staticCodeVo = stock.getContractVO().getStaticCodeVo();
            String dateString = stock.getChooseDate();
            // Only values with at least three dash-separated parts set the date text, so a
            // yyyy-MM-dd value shows its MM-dd part. Other values leave whatever the recycled view
            // showed before.
            String[] dateAarray = dateString.split("-");
            if(null != dateAarray && dateAarray.length > 2) {
                dateView.setText(dateAarray[1] + "-" + dateAarray[2] + "入选");
            }
            if(null != staticCodeVo) {
                nameView.setText(staticCodeVo.getInstrumentName() == null ? "--" : staticCodeVo.getInstrumentName());
            } else {
                nameView.setText("--");
            }
            // The defaults, neutral color and "--%", stay when the quote or static data is
            // missing or the previous close is zero.
            int pcolor = ContextCompat.getColor(context, R.color.color_333333);
            String percentString = "--%";
            DynaOuterClass.Dyna dyna = stock.getContractVO().getDyna();
            if (dyna != null) {
                double lastPrice = dyna.getLastPrice();
                if (staticCodeVo != null && staticCodeVo.getPreClosePrice() != 0) {
                    // For example, a last price of 9.8 against a previous close of 10.0 gives
                    // -0.02, which is passed to the formatter as -2 and colored color_1fab79. A
                    // rise or no change uses color_d93a32.
                    double floatNumber = ((dyna.getLastPrice() - staticCodeVo.getPreClosePrice()) / staticCodeVo.getPreClosePrice());

                    percentString = FormatParser.parse2StringWithPercent(floatNumber * 100, 2, true);
                    if (floatNumber >= 0) {
                        pcolor = ContextCompat.getColor(context, R.color.color_d93a32);
                    } else {
                        pcolor = ContextCompat.getColor(context, R.color.color_1fab79);
                    }
                }
            }
            rateView.setText(percentString);
            rateView.setTextColor(pcolor);
            // net inflow shown in units of 100 million
            Double je = stock.getJe() / 1E8;
            // For example, an inflow of 123456789 becomes 1.23456789 and shows as "1.2亿".
            String strJe = String.format("%.1f", je);
            flowView.setText(strJe + "亿");
            // The share is a fraction scaled to a percent, so 0.0345 shows as "3.45%".
            Double jzb = stock.getJzb() * 100;
            String strJzb = String.format("%.2f", jzb);
            proportionView.setText(strJzb + "%");
            // Replaced on every bind so a recycled row opens its current stock. Without a
            // contract, a click only runs the tracking calls.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if(null != stock.getContractVO()) {
                        AppNavigator.openContract(context, stock.getContractVO());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
