/*
 * Shows a list of InOutData rows, each with a name, a code, a last price and a change ratio
 * colored by direction. RecyclerView creates holders through onCreateViewHolder, which inflates
 * item_hot_stock_in_out, and binds them through onBindViewHolder, which casts to the inner holder
 * and hands it the row's item. The list given to the constructor or to setData is read on every
 * bind. The listener from setOnItemClickListener receives clicks only on rows that carry a
 * contract.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import quote.DynaOuterClass;

public class InOutAdapter extends RecyclerView.Adapter {
    public static final String TAG = "HomeRadioFragment";
    /**
     * Used by the holders to resolve color resources.
     */
    private Context context;
    private List<InOutData> dataList;
    /**
     * Called from row clicks, so it must be set before a row with a contract is clicked.
     */
    private InOutClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindViewHolder((InOutViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createItemViewHolder(parent, viewType);
    }

    public void setOnItemClickListener(InOutClickListener listener) {
        this.listener = listener;
    }

    public InOutAdapter(Context context, List<InOutData> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public InOutViewHolder createItemViewHolder(ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_stock_in_out, parent, false);
        return new InOutViewHolder(itemView);
    }

    /**
     * Does nothing on a null or empty list; otherwise the position must lie within the list.
     */
    public void bindViewHolder(final InOutViewHolder holder, int position) {
        if(dataList == null || dataList.size() == 0) {
            return;
        }
        holder.bind(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(dataList) ? 0 : dataList.size();
    }

    /**
     * Keeps the given list itself and redraws every row, so later changes to that list show on the
     * next bind.
     */
    public void setData(List<InOutData> dataList) {
        this.dataList = dataList;

        notifyDataSetChanged();
    }
    class InOutViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView codeView;
        private TextView priceView;
        private TextView percentView;


        public InOutViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_stock_name);
            codeView = itemView.findViewById(R.id.tv_stock_code);
            priceView = itemView.findViewById(R.id.tv_stock_current_price);
            percentView = itemView.findViewById(R.id.tv_stock_current_percent);
        }

        /**
         * Fills a recycled row from one item. Name and code fall back to "--". Price and percent
         * are reset first, so a recycled row never keeps the previous stock's values when the new
         * item lacks a quote. Any exception is printed, and the row stays as far as it got.
         */
        public void bind(final InOutData data, int position) {
            try {
                nameView.setText(TextUtils.isEmpty(data.getName())
                        ? "--" : data.getName());
                codeView.setText(TextUtils.isEmpty(data.getCode()) ? "--" : data.getCode());
                clearPrices();
                int color = 0;
                // Without a contract, the row is drawn in the neutral color and made unclickable.
                if (data != null && data.getContracoVo() != null) {
                    StaticCodeVo staticCodeVo = data.getContracoVo().getStaticCodeVo();
                    DynaOuterClass.Dyna dyna = data.getContracoVo().getDyna();
                    if (dyna != null && staticCodeVo != null) {
                        // The raw double is turned into text, so a last price of 10.5 shows as
                        // "10.5".
                        priceView.setText(dyna.getLastPrice() + "");
                        // Change ratio against the previous close. For example, last 10.5 and
                        // close 10.0 give 0.05, which is passed to the formatter as 5.
                        // Zero counts as rising. Without a quote, static data or a previous
                        // close the neutral color_333333 is used.
                        if (staticCodeVo.getPreClosePrice() == 0) {
                            color = ContextCompat.getColor(context, R.color.color_333333);
                        } else {
                            double floatNumber = ((dyna.getLastPrice() - staticCodeVo.getPreClosePrice()) / staticCodeVo.getPreClosePrice());
                            String str = FormatParser.parse2StringWithPercent(floatNumber * 100, 2, true);
                            percentView.setText(str);
                            // color_E03C33 marks a rise or no change, and color_1EA373 marks a
                            // fall.
                            color = ContextCompat.getColor(context, floatNumber >= 0 ? R.color.color_E03C33 : R.color.color_1EA373);
                        }
                    } else {
                        color = ContextCompat.getColor(context, R.color.color_333333);

                    }
                    priceView.setTextColor(color);
                    percentView.setTextColor(color);
                    // A new listener is set on each bind, so the click reports this bind's item
                    // rather than one from an earlier use of the recycled view.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            listener.onItemClick(data);
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                } else {
                    // Cleared so that a recycled row which once held a contract stops reporting
                    // clicks.
                    itemView.setOnClickListener(null);
                    color = ContextCompat.getColor(context, R.color.color_333333);
                    priceView.setTextColor(color);
                    percentView.setTextColor(color);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        private void clearPrices() {
            priceView.setText("--");
            percentView.setText("--");
        }
    }
}
