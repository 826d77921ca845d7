/*
 * Shows watch-list rows in a RecyclerView. At bind time each row looks up static and live quote
 * data for the contract's key in the Quote caches rather than reading them from the ContractVo.
 * Each row shows name, exchange-plus-code symbol, price and percentage change. Refreshing redraws
 * the whole list. A row redrawn with the same symbol and a new price flashes its background by the
 * price difference.
 */
package com.quavivia.yingstock.business.quote.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.alrevel.quote2.utils.Parse;
import com.quavivia.yingstock.R;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.GradientBackgroundAnimator;

import java.util.List;

import quote.DynaOuterClass;

public class SelfListRecyclerAdapter extends BaseRecyclerAdapter<ContractVo> {

    public static final String TAG = "SelfListRecyclerAdapter";

    /**
     * Text from R.string.null_price, used for every field that has no data.
     */
    private String nullPriceText;

    public SelfListRecyclerAdapter(Context mContext, int layoutResId, List<ContractVo> dataList) {
        super(mContext, layoutResId, dataList);
        nullPriceText = mContext.getResources().getString(R.string.null_price);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, ContractVo vo) {
        fillRow(holder, vo);
    }

    private void fillRow(CommonViewHolder helper, ContractVo data) {
        // Captured before the row is rewritten; a recycled holder can still show another
        // contract's text, and the symbol check below filters that out.
        String currentPrice = ((TextView) helper.findView(R.id.text_price)).getText().toString();
        String currentSymbol = ((TextView) helper.findView(R.id.text_symbol)).getText().toString();

        // 填充行情
        StaticCodeVo staticCodeVo = Quote.getStaticCache(data.getObj());
        if (staticCodeVo != null) {
            helper.setText(R.id.text_name, staticCodeVo.getInstrumentName());
            // Always exchange plus code, with no "BK" or gold cases, so a row redrawn for the same
            // contract always passes the symbol comparison below.
            helper.setText(R.id.text_symbol, staticCodeVo.getExchangeID() + staticCodeVo.getInstrumentID());

            DynaOuterClass.Dyna dyna = Quote.getDynaCache(data.getObj());
            if (dyna != null) {
                String priceText = FormatParser.round2StringNotZero(dyna.getLastPrice(), 2);
                helper.setText(R.id.text_price, priceText);

                // A zero previous close gives 0 rather than a division by zero; last 9.5 on a
                // close of 10 gives -0.05, shown as a signed -5.00 after scaling by 100.
                double newPrice = staticCodeVo.getPreClosePrice() != 0.0f ? ((dyna.getLastPrice() - staticCodeVo.getPreClosePrice()) / staticCodeVo.getPreClosePrice()) : 0.0;
                helper.setText(R.id.text_zdf, Parse.getInstance().parse2StringWithPercent(Double.valueOf(newPrice * 100), 2, true));
                helper.setTextColor(R.id.text_price, ColorUtils.getChangeColor(newPrice));
                helper.setTextColor(R.id.text_zdf, ColorUtils.getChangeColor(newPrice));

                String symbolId = staticCodeVo.getExchangeID() + staticCodeVo.getInstrumentID();
                // Flashes only when the same contract is redrawn with new price text that is not
                // "--"; both strings are parsed with the same two-decimal pattern before taking
                // the difference.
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
     * All arguments are ignored; every row is rebound, and each visible row whose price changed
     * gets its flash through fillRow.
     */
    public void refresh(String code, ContractVo data, RecyclerView ScrollView) {
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored; otherwise the list is stored by reference and fully redrawn.
     */
    public void setData(List<ContractVo> data) {
        if (data != null) {
            dataList = data;
            notifyDataSetChanged();
        }
    }

}
