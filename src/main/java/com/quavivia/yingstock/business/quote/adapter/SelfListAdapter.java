/*
 * Fills ListView rows for a watch list of ContractVo items with name, symbol, last price and
 * change from the previous close, and can refresh a single visible row when one contract's quote
 * changes. bindItem records the position at which each contract key was last bound. refreshItem
 * uses that map to find the on-screen row and refill it in place, and setData clears the map
 * because old positions no longer apply. When a row is refilled with the same symbol and a
 * different price, its background is animated by the price difference.
 */
package com.quavivia.yingstock.business.quote.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.lib.mvvm.util.Logger;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.GradientBackgroundAnimator;

import java.util.HashMap;
import java.util.List;

import quote.DynaOuterClass;

public class SelfListAdapter extends BaseListAdapter<ContractVo> {

    public static final String TAG = "SelfListAdapter";

    /**
     * Text from R.string.null_price, shown in every field that has no data.
     */
    private String nullPriceText;
    /**
     * Maps each lowercased contract key to the position it was last bound at; only binding fills
     * it, so contracts never drawn on screen are absent.
     */
    private HashMap<String, Integer> positionMap = new HashMap<>();

    public SelfListAdapter(Context mContext, int layoutResId, List<ContractVo> data) {
        super(mContext, layoutResId, data);
        nullPriceText = mContext.getResources().getString(R.string.null_price);
    }

    @Override
    public void convert(CommonViewHolder helper, int position, ContractVo item) {
        bindItem(helper, position, item);
    }

    public void bindItem(CommonViewHolder helper, int position, ContractVo data) {
        // 更新映射关系
        positionMap.put(data.getObj().toLowerCase(), position);

        fillRow(helper, data);
    }

    private void fillRow(CommonViewHolder helper, ContractVo data) {
        // Read before any setText, so these hold what this recycled row showed before; that lets
        // the code tell a live price change from a row now showing a different contract.
        String currentPrice = ((TextView) helper.findView(R.id.text_price)).getText().toString();
        String currentSymbol = ((TextView) helper.findView(R.id.text_symbol)).getText().toString();

        // 填充行情
        StaticCodeVo staticCodeVo = data.getStaticCodeVo();
        if (staticCodeVo != null) {
            helper.setText(R.id.text_name, staticCodeVo.getInstrumentName());
            // SH and SZ instruments show exchange plus code, gold shows the bare code, and every
            // other instrument gets a "BK" prefix.
            if (staticCodeVo.getExchangeID().toLowerCase().equals("sh") || staticCodeVo.getExchangeID().toLowerCase().equals("sz")) {
                helper.setText(R.id.text_symbol, staticCodeVo.getExchangeID() + staticCodeVo.getInstrumentID());
            } else if (data.isGold()) {
                // 针对贵金属的特殊处理
                helper.setText(R.id.text_symbol, staticCodeVo.getInstrumentID());
            } else {
                helper.setText(R.id.text_symbol, "BK" + staticCodeVo.getInstrumentID());
            }

            DynaOuterClass.Dyna dyna = data.getDyna();
            if (dyna != null) {
                String priceText = FormatParser.round2StringNotZero(dyna.getLastPrice(), 2);
                helper.setText(R.id.text_price, priceText);

                // The change is a fraction of the previous close: last 10.5 on a close of 10 gives
                // 0.05, shown as 5.00 after scaling by 100. A zero previous close gives 0 instead
                // of a division by zero.
                double newPrice = staticCodeVo.getPreClosePrice() != 0.0f ? ((dyna.getLastPrice() - staticCodeVo.getPreClosePrice()) / staticCodeVo.getPreClosePrice()) : 0.0;
                helper.setText(R.id.text_zdf, FormatParser.parse2StringWithPercent(Double.valueOf(newPrice * 100), 2, true));

                helper.setTextColor(R.id.text_price, ColorUtils.getChangeColor(newPrice));
                helper.setTextColor(R.id.text_zdf, ColorUtils.getChangeColor(newPrice));

                // The displayed symbol equals exchange plus code only when the SH/SZ branch wrote
                // it, so the flash below is tied to rows that already showed this contract in that
                // form.
                String symbolId = staticCodeVo.getExchangeID() + staticCodeVo.getInstrumentID();
                // Rows that showed "--" or the same price text are skipped. The delta is the new
                // parsed price minus the old one, so 10.52 to 10.50 passes -0.02.
                if (TextUtils.equals(currentSymbol, symbolId) && !TextUtils.equals("--", currentPrice) && !TextUtils.equals(currentPrice, priceText)) {
                    double oldPrice = FormatParser.parseDouble(currentPrice, "#.##");
                    double setPrice = FormatParser.parseDouble(priceText, "#.##");
                    GradientBackgroundAnimator.animateBackground(helper.getConvertView(), R.drawable.stock_list_item_selector, setPrice - oldPrice);
                }
            } else {
                helper.setText(R.id.text_price, nullPriceText);
                helper.setText(R.id.text_zdf, nullPriceText);
                helper.setTextColor(R.id.text_price, ColorUtils.getChangeColor(0.0));
                helper.setTextColor(R.id.text_zdf, ColorUtils.getChangeColor(0.0));
            }
        } else {
            helper.setText(R.id.text_name, nullPriceText);
            helper.setText(R.id.text_symbol, nullPriceText);
            helper.setText(R.id.text_price, nullPriceText);
            helper.setText(R.id.text_zdf, nullPriceText);
            helper.setTextColor(R.id.text_price, ColorUtils.getChangeColor(0.0));
            helper.setTextColor(R.id.text_zdf, ColorUtils.getChangeColor(0.0));
        }
    }

    /**
     * Does nothing unless the contract has been bound before and its position is currently on
     * screen. The child index counts from the first visible row, so position 12 with first visible
     * 10 is child 2.
     */
    public void refreshItem(String contract, ListView listView) {
        Logger.debug(TAG, "refreshItem objs = " + contract);
        if (listView == null || TextUtils.isEmpty(contract)) {
            return;
        }

        // 根据code找到position
        if (positionMap.containsKey(contract.toLowerCase())) {
            int position = positionMap.get(contract.toLowerCase());

            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int lastVisiblePosition = listView.getLastVisiblePosition();

            if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
                View v = listView.getChildAt(position - listView.getFirstVisiblePosition());
                // The row's CommonViewHolder is read from the view tag; a row without a tag is
                // skipped.
                if (v == null || v.getTag() == null) {
                    return;
                }
                // Refills from mDataList, so the adapter's list must already hold the updated
                // contract data.
                fillRow((CommonViewHolder) v.getTag(), mDataList.get(position));
            }
        }
    }

    /**
     * A null list is ignored. Otherwise the list is kept by reference and the position map
     * emptied; the redraw rebuilds it as rows bind.
     */
    public void setData(List<ContractVo> data) {
        if (data != null) {
            mDataList = data;
            positionMap.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null for an out-of-range position, or if the list access fails, instead of throwing.
     */
    public ContractVo getContractAt(int position) {
        if (position < 0 || position >= mDataList.size()) {
            return null;
        }
        try {
            return mDataList.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
