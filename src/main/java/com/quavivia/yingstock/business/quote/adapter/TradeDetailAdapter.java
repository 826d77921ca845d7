/*
 * Renders a trade-by-trade list in which each row is a map holding a time, price and volume under
 * the keys below. bindTrade formats the price to the configured number of decimals and converts
 * the volume according to inHands. It then colors price and volume with QuoteColorConfig by
 * comparing the price with basePrice. setData swaps the rows, the base price and the volume mode
 * together, then refreshes.
 */
package com.quavivia.yingstock.business.quote.adapter;

import android.content.Context;

import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.config.QuoteColorConfig;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;

import java.util.List;
import java.util.Map;

public class TradeDetailAdapter extends BaseListAdapter {

    private static final String TIME_KEY = "time";

    private static final String PRICE_KEY = "price";

    private static final String VOLUME_KEY = "vol";

    /**
     * Number of decimal places used for the price text and for the zero check.
     */
    private int decimals;
    private double basePrice;
    /**
     * When false, the raw volume is divided by 100 before display.
     */
    private boolean inHands;

    public TradeDetailAdapter(Context context, int itemLayoutResId, List<Map<String, Object>> dataList, double basePrice, int decimals, boolean inHands) {
        super(context, itemLayoutResId, dataList);
        this.basePrice = basePrice;
        this.decimals = decimals;
        this.inHands = inHands;
    }

    @Override
    public void convert(CommonViewHolder holder, int position, Object map) {
        bindTrade(holder, position, (Map<String, Object>) map);
    }

    /**
     * Each field is read from mDataList at position, not from the map argument.
     */
    public void bindTrade(CommonViewHolder holder, int position, Map<String, Object> map) {
        //时间
        holder.setText(R.id.detail_time_tv, FormatParser.isNull(((Map<String, Object>) mDataList.get(position)).get(TIME_KEY)));
        //成交价
        String price = FormatParser.round2String(((Map<String, Object>) mDataList.get(position)).get(PRICE_KEY), decimals);
        // A price that formats the same as zero at this precision is shown as "--".
        if (FormatParser.round2String(Double.valueOf(0), decimals).equals(price)) {
            holder.setText(R.id.detail_price_tv, "--");
        } else {
            holder.setText(R.id.detail_price_tv, price);
        }
        //成交量
        String volume = null;
        if (inHands) {
            volume = FormatParser.round2StringWithChinese(Integer.valueOf(FormatParser.parseInt(((Map<String, Object>) mDataList.get(position)).get(VOLUME_KEY))));
        } else {
            // This is integer division, so a raw volume of 250 shows as 2. Any volume under 100
            // becomes 0 and is displayed as "--".
            volume = FormatParser.round2StringWithChinese(Integer.valueOf(FormatParser.parseInt(((Map<String, Object>) mDataList.get(position)).get(VOLUME_KEY)) / 100));
        }
        if ("0".equals(volume)) {
            holder.setText(R.id.detail_volume_tv, "--");
        } else {
            holder.setText(R.id.detail_volume_tv, volume);
        }
        //成交价对应颜色
        double value = FormatParser.parseDouble(Double.valueOf(FormatParser.parseDouble(price) - basePrice), "#.##");
        if (value > 0) {
            holder.setTextColor(R.id.detail_price_tv, QuoteColorConfig.getInstance().colorRise);
            holder.setTextColor(R.id.detail_volume_tv, QuoteColorConfig.getInstance().colorRise);
        } else if (value < 0) {
            holder.setTextColor(R.id.detail_price_tv, QuoteColorConfig.getInstance().colorFall);
            holder.setTextColor(R.id.detail_volume_tv, QuoteColorConfig.getInstance().colorFall);
        } else {
            holder.setTextColor(R.id.detail_price_tv, QuoteColorConfig.getInstance().colorText);
            holder.setTextColor(R.id.detail_volume_tv, QuoteColorConfig.getInstance().colorText);
        }
    }

    public void setData(List<Map<String, Object>> dataList, double basePrice, boolean inHands) {
        this.mDataList = dataList;
        this.basePrice = basePrice;
        this.inHands = inHands;
        notifyDataSetChanged();
    }
}
