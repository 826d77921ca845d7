/*
 * Binds a list of stock alert rows into a RecyclerView, one layout per row. The adapter holds the
 * list and a shared Glide option set. Each bind of the inner view holder reads its own row and, to
 * decide the gap above it, the previous row in the same list. Rule details arrive as a JSON
 * string, which bind parses into a hand count and a volume ratio; the rule subtype string then
 * chooses the colors, background, icon and which figure is shown. Tapping a row opens the contract
 * screen for that row's market and instrument.
 */
package com.quavivia.yingstock.xigua.quote;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.ExpressVo;
import com.quavivia.yingstock.business.quote.vo.SelfStockTransactionData;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.TimeUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfStockTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String RADIO_LIST_KEY = "MasterHomeRadioList";
    static final String RADIO_TAG = "MasterHomeRadio";
    
    /**
     * Held by reference as passed to setItems. bind reads it again at position - 1, so it must be
     * the same list the adapter counts and binds from.
     */
    List<SelfStockTransactionData> items;

    Context context;
    LayoutInflater inflater;
    OnItemClickListener listener;
    private static final int SPAN_COUNT = 3;

    public SelfStockTransactionAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Shared by all holders and rebuilt on every bind, before any Glide load in that bind uses it.
     */
    private RequestOptions glideOptions ;

    /**
     * Only stores the reference; nothing here tells the RecyclerView that the rows changed.
     */
    public void setItems(List<SelfStockTransactionData> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ExpressVo data, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StockTransactionViewHolder(inflater.inflate(R.layout.item_self_stock_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made by onCreateViewHolder is a StockTransactionViewHolder, which is a
        // BindableViewHolder, so every row reaches bind.
        if (holder instanceof BindableViewHolder) {
            ((BindableViewHolder) holder).bind(items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // size() is read only when ListUtils.isEmpty reports content, so a list with no rows
        // yields 0.
        return ListUtils.isEmpty(items) ? 0:items.size();
    }

    class StockTransactionViewHolder extends BindableViewHolder<SelfStockTransactionData>  {
        ImageView priceIcon;
        TextView stockTypeNum;
        TextView alarmTime;
        View topGap;
        TextView instName;
        TextView lastPrice;
        ConstraintLayout priceLayout;
        TextView upDown;
        TextView typeName;


        public StockTransactionViewHolder(View itemView) {
            super(itemView);
            priceIcon = itemView.findViewById(R.id.iv_price_icon);
            stockTypeNum = itemView.findViewById(R.id.tv_stock_type_num);
            alarmTime = itemView.findViewById(R.id.tv_alarm_time);
            topGap = itemView.findViewById(R.id.view_top_gap);
            instName = itemView.findViewById(R.id.tv_inst_name);
            lastPrice = itemView.findViewById(R.id.tv_last_price);
            upDown = itemView.findViewById(R.id.tv_up_down);
            typeName = itemView.findViewById(R.id.tv_stock_type);
            priceLayout = itemView.findViewById(R.id.layout_price_type);
            // bind sets a new click listener on the same itemView on every call, replacing this
            // one.
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            OnItemClickListener listener = SelfStockTransactionAdapter.this.listener;
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void bind(SelfStockTransactionData data, int position) {
            super.bind(data, position);
            // Placeholder, error and fallback all show the banner placeholder, and CenterCrop
            // fills the icon bounds.
            glideOptions = new RequestOptions()
                    .placeholder(R.drawable.placeholder_home_banner)
                    .error(R.drawable.placeholder_home_banner)
                    .fallback(R.drawable.placeholder_home_banner)
                    .transform(new CenterCrop());
            // The gap above a row is shown only when the row shares its type word with the row
            // before, so the first row and the first row of each new type hide it. With type words
            // A, A, B, rows 0 and 2 hide the gap and row 1 shows it. INVISIBLE keeps the gap's
            // space either way.
            if( position == 0 ){
                topGap.setVisibility(View.INVISIBLE);
            } else if( TextUtils.equals(data.getTypeWord(), items.get(position - 1).getTypeWord()) ){
                topGap.setVisibility(View.VISIBLE);
            } else {
                topGap.setVisibility(View.INVISIBLE);
            }

            // The 1000L factor makes the product a long. An empty or null formatted result shows
            // as blank text.
            alarmTime.setText(TextUtils.isEmpty(TimeUtils.formatTime(data.getAlarmTime() * 1000L)) ? "" : TimeUtils.formatTime(data.getAlarmTime() * 1000L));
            instName.setText(data.getInstName());
            lastPrice.setText(String.valueOf(data.getLastPrice()));
            // The change is a fraction scaled to percent: 0.0123 becomes 1.23, formatted with two
            // decimals. The price and change text share the color ColorUtils picks for that same
            // change value.
            upDown.setText(FormatParser.parse2StringWithPercent(data.getLastUpDown() * 100.0, 2, true));
            lastPrice.setTextColor(ColorUtils.getUpDownColor(data.getLastUpDown()));
            upDown.setTextColor(ColorUtils.getUpDownColor(data.getLastUpDown()));
            typeName.setText(data.getName());
            // Defaults used when the rule content is null, unparsable or lacks a key: 0 hands and
            // a ratio of 1.
            int priceMoney = 0;
            int volumeTime = 1;
            if (data.getRuleContent() != null) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data.getRuleContent());
                    // TICK_VOL is divided by 100 in integer arithmetic, dropping the remainder:
                    // 1234567 gives 12345.
                    priceMoney = jsonObject.isNull("TICK_VOL") ? 0 : jsonObject.getInt("TICK_VOL") / 100 ;

                    // MIN3_AVG_VOL divided by PRE_MIN12_AVG_VOL in integer arithmetic, truncated:
                    // 900 / 200 gives 4. A missing or zero divisor keeps 1, which avoids an
                    // ArithmeticException.
                    volumeTime = (jsonObject.isNull("MIN3_AVG_VOL") || jsonObject.isNull("PRE_MIN12_AVG_VOL") || jsonObject.getInt("PRE_MIN12_AVG_VOL") == 0)
                            ? 1 : jsonObject.getInt("MIN3_AVG_VOL") / jsonObject.getInt("PRE_MIN12_AVG_VOL");

                } catch (JSONException e) {
                    // If parsing fails partway, a value assigned before the failure stays and the
                    // other keeps its default. A failure in the JSONObject constructor leaves both
                    // defaults.
                    e.printStackTrace();
                }
            }

            String numDesTmp ;

            // At 10000 hands or more, the count is shown in units of 万 with two decimals, so 12345
            // becomes "1.23万手". Below that, the plain integer is used, such as "5000手".
            // String.format uses the default locale, so the decimal separator can vary.
            if( priceMoney >= 10000 ){
                numDesTmp = String.format("%.2f", (float)priceMoney / 10000f) + "万手";
            } else {
                numDesTmp = priceMoney + "手";
            }

            // A switch on a null String throws NullPointerException, so getRuleSubType must not
            // return null. Rows are recycled, so each case sets every view it uses. A subtype not
            // listed here shows neutral text with no icon, background or volume text.
            switch (data.getRuleSubType()) {
                // red text with the rising icon
                case "7" :
                case "9" :
                case "21" :
                case "39" :
                case "41" :
                case "44" :
                case "45" :
                case "50" :
                    // These subtypes hide the count text and show red text, the red background and
                    // the rising icon.
                    stockTypeNum.setVisibility(View.GONE);
                    typeName.setTextColor(context.getResources().getColor(R.color.color_E03C34));
                    priceLayout.setBackgroundResource(R.drawable.shape_bg_fdf1f1_r4);
                    priceIcon.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.mipmap.icon_stock_price).apply(glideOptions).into(priceIcon);
                    break;
                // green text with the falling icon
                case "8" :
                case "10" :
                case "22" :
                case "40" :
                case "42" :
                case "43" :
                case "46" :
                case "51" :
                    // Same as the group above, but with green text, the green background and the
                    // falling icon.
                    stockTypeNum.setVisibility(View.GONE);
                    typeName.setTextColor(context.getResources().getColor(R.color.color_1EA373));
                    priceIcon.setVisibility(View.VISIBLE);
                    priceLayout.setBackgroundResource(R.drawable.shape_bg_e8f5e1_r4);
                    Glide.with(context).load(R.mipmap.icon_stock_price_down).apply(glideOptions).into(priceIcon);
                    break;
                // Subtype 37 shows the hand count from TICK_VOL in red. Subtype 38 below is the
                // same in green with the falling icon.
                case "37" :
                    stockTypeNum.setVisibility(View.VISIBLE);
                    stockTypeNum.setText(numDesTmp);
                    stockTypeNum.setTextColor(context.getResources().getColor(R.color.color_E03C34));
                    typeName.setTextColor(context.getResources().getColor(R.color.color_E03C34));
                    priceLayout.setBackgroundResource(R.drawable.shape_bg_fdf1f1_r4);
                    priceIcon.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.mipmap.icon_stock_price).apply(glideOptions).into(priceIcon);
                    break;
                case "38" :
                    stockTypeNum.setVisibility(View.VISIBLE);
                    stockTypeNum.setText(numDesTmp);
                    stockTypeNum.setTextColor(context.getResources().getColor(R.color.color_1EA373));
                    typeName.setTextColor(context.getResources().getColor(R.color.color_1EA373));
                    priceLayout.setBackgroundResource(R.drawable.shape_bg_e8f5e1_r4);
                    priceIcon.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.mipmap.icon_stock_price_down).apply(glideOptions).into(priceIcon);
                    break;
                // Subtypes 47 and 48 show the volume ratio, such as "4倍", in red or green. Subtype
                // 49 shows it in the neutral color with the green background and no icon.
                case "47" :
                    stockTypeNum.setVisibility(View.VISIBLE);
                    stockTypeNum.setText(volumeTime + "倍");
                    stockTypeNum.setTextColor(ContextCompat.getColor(context,R.color.color_E03C34));
                    typeName.setTextColor(ContextCompat.getColor(context,R.color.color_E03C34));
                    priceLayout.setBackgroundResource(R.drawable.shape_bg_fdf1f1_r4);
                    priceIcon.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.mipmap.icon_stock_price).apply(glideOptions).into(priceIcon);
                    break;
                case "48" :
                    stockTypeNum.setVisibility(View.VISIBLE);
                    stockTypeNum.setText(volumeTime + "倍");
                    stockTypeNum.setTextColor(context.getResources().getColor(R.color.color_1EA373));
                    typeName.setTextColor(context.getResources().getColor(R.color.color_1EA373));
                    priceLayout.setBackgroundResource(R.drawable.shape_bg_e8f5e1_r4);
                    priceIcon.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.mipmap.icon_stock_price_down).apply(glideOptions).into(priceIcon);
                    break;
                case "49" :
                    stockTypeNum.setVisibility(View.VISIBLE);
                    stockTypeNum.setText(volumeTime + "倍");
                    stockTypeNum.setTextColor(context.getResources().getColor(R.color.color_333333));
                    typeName.setTextColor(context.getResources().getColor(R.color.color_333333));
                    priceLayout.setBackgroundResource(R.drawable.shape_bg_e8f5e1_r4);
                    priceIcon.setVisibility(View.GONE);
                    break;
                default:
                    stockTypeNum.setVisibility(View.GONE);
                    typeName.setTextColor(context.getResources().getColor(R.color.color_333333));
                    // Clearing the Glide request cancels any load started for this recycled view
                    // and removes its image, so an icon from an earlier row cannot appear later.
                    priceLayout.setBackground(null);
                    Glide.with(context).clear(priceIcon);
                    priceIcon.setVisibility(View.GONE);
                    break;
            }

            // Created on each bind so the closure captures this row's data. It replaces any
            // earlier listener on the recycled view.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The NBS enter and exit calls bracket the navigation, and the Sensors call
                    // records the tap afterwards.
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Only the market and instrument code are copied into the ContractVo that
                    // AppNavigator opens.
                    ContractVo contractVo = new ContractVo();
                    contractVo.setMarket(data.getMarket());
                    contractVo.setCode(data.getInstrument());
                    AppNavigator.openContract(context,contractVo);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }

}
