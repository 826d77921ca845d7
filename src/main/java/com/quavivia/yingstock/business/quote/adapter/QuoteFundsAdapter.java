/*
 * Shows QuoteFundsBean rows in a RecyclerView, each with name, code, price, percentage change and
 * a funds tip, coloured by the sign of the values. setData replaces the backing list and redraws
 * everything. setTabType sets a mode that both binding and click handling read, so it should be
 * set before rows are bound, or codes, prices and event values follow the old mode. A row click
 * sends analytics events and then opens the contract held by that row's bean. Every row uses one
 * layout and one holder type.
 */
package com.quavivia.yingstock.business.quote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.tracking.MainEventBuilder;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import quote.DynaOuterClass;

public class QuoteFundsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for colour lookups and for launching the detail screen; it is the constructor's
     * context, not the parent view's.
     */
    private Context context;
    /**
     * Owned by the adapter; setData copies into it, so later changes to the caller's list are not
     * seen here.
     */
    private List<QuoteFundsBean> items;

    /**
     * Besides 1 to 3, bind also checks 4 (price taken like tab 1) and 5 (code prefixed like tabs 2
     * and 3); any other value takes the else branches and sends no tab event on click.
     */
    private int tabType; // 1沪深 2行业 3概念

    public QuoteFundsAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_self_selected, parent, false);
        return new FundsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates FundsViewHolder, so this check always passes here and
        // only guards the cast.
        if (holder instanceof FundsViewHolder) {
            ((FundsViewHolder) holder).bind(position, items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null or empty list clears all rows rather than being ignored, and the full notify redraws
     * every visible row.
     */
    public void setData(List<QuoteFundsBean> list) {
        items.clear();
        if (!ListUtils.isEmpty(list)) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置tab类型
     *
     * @param tabType 1:沪深 2:行业 3:概念
     */
    public void setTabType(int tabType) {
        this.tabType = tabType;
    }


    /**
     * Non-static so it can read tabType and context from the adapter at bind time and at click
     * time.
     */
    private class FundsViewHolder extends RecyclerView.ViewHolder {

        private int position;
        private QuoteFundsBean funds;
        private TextView nameView;
        private TextView codeView;
        private TextView priceView;
        private TextView floatView;
        private TextView fundsView;

        public FundsViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_stock_name);
            codeView = itemView.findViewById(R.id.tv_stock_code);
            priceView = itemView.findViewById(R.id.tv_stock_price);
            floatView = itemView.findViewById(R.id.tv_stock_float);
            fundsView = itemView.findViewById(R.id.tv_stock_funds);
            // One listener per holder, set once at creation; it reads funds when clicked, so after
            // recycling it acts on whichever bean was bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (null != funds) {
                        // Sent for every click that has a bound bean, whatever tabType is.
                        EventReporter.onEvent("quote_home", "资金详情页-" + funds.getName());
                    }
                    // tabType:1沪深 2:行业 3:概念
                    switch (tabType) {
                        case 1:
                            if (null != funds) {
                                MainEventBuilder.create()
                                        .setEventName("b_main_funds")
                                        .setEventValue("沪深-" + funds.getName())
                                        .send();
                            }
                            break;
                        case 2:
                            if (null != funds) {
                                MainEventBuilder.create()
                                        .setEventName("b_main_funds")
                                        .setEventValue("行业-" + funds.getName())
                                        .send();
                            }
                            break;
                        case 3:
                            if (null != funds) {
                                MainEventBuilder.create()
                                        .setEventName("b_main_funds")
                                        .setEventValue("概念-" + funds.getName())
                                        .send();
                            }
                            break;
                    }
                    // Runs even when funds is null, because openDetail does its own null and
                    // contract checks.
                    openDetail();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * A null bean still clears funds, so clicks do nothing, but the early return leaves the
         * views showing the previous row's text.
         */
        public void bind(int position, QuoteFundsBean funds) {
            this.position = position;
            this.funds = funds;
            if(null == funds){
                return;
            }
            nameView.setText(funds.getName());
            // Tabs 2, 3 and 5 put "BK" before exchange plus instrument code, so exchange "A" and
            // code "1" become "BKA1"; other tabs show "A1".
            if (tabType == 2 || tabType == 3 || tabType == 5) {
                codeView.setText("BK" + this.funds.getExchCode() + this.funds.getInstCode());
            } else {
                codeView.setText(this.funds.getExchCode() + this.funds.getInstCode());
            }

            // Stays "--" when the contract's dyna is null on tabs other than 1 and 4.
            String priceStr = "--";
            if (tabType == 1 || tabType == 4) {
                // Tabs 1 and 4 show the bean's own last price through plain string concatenation;
                // other tabs take the contract's dyna price and format it to two decimals.
                priceStr = "" + funds.getLastPrice();
            } else {
                DynaOuterClass.Dyna dyna = funds.getContractVo().getDyna();
                if (dyna != null) {
                    priceStr = FormatParser.round2String(Double.valueOf(dyna.getLastPrice()), 2);
                }
            }
            priceView.setText(priceStr);

            double upDown = funds.getUpDown();
            // upDown is a fraction, so 0.0123 is scaled to 1.23 and then formatted with two
            // decimals as a percentage.
            String upDownStr = FormatParser.parse2StringWithPercent(100 * upDown, 2, false);
            int upDownColor;

            // Zero counts as a rise, so flat rows share the gain colour; price and change text use
            // the same colour.
            if (upDown >= 0) {
                upDownColor = ContextCompat.getColor(context, R.color.color_d93a32);
            } else {
                upDownColor = ContextCompat.getColor(context, R.color.color_1EA373);
            }
            floatView.setText(upDownStr);
            floatView.setTextColor(upDownColor);
            priceView.setTextColor(upDownColor);

            fundsView.setText(this.funds.getFundsTipsWord());
            int fundsColor;
            // The funds colour follows the sign of getBigIn, separately from the price change, and
            // zero again takes the color_d93a32 resource.
            if (funds.getBigIn() >= 0) {
                fundsColor = ContextCompat.getColor(context, R.color.color_d93a32);
            } else {
                fundsColor = ContextCompat.getColor(context, R.color.color_1EA373);
            }
            fundsView.setTextColor(fundsColor);

        }

        private void openDetail() {
            // Without a contract there is nothing to open, so a click then only sends its events.
            if (null == funds || funds.getContractVo() == null) {
                return;
            }
            AppNavigator.openContract(context, funds.getContractVo());
        }
    }
}
