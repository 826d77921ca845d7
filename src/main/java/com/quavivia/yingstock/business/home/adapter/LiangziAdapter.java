/*
 * Fills a stock-pick row from a SelectStockVo: the pick date, the name and market-prefixed code
 * from static data, and the last price with its percentage change against the previous close from
 * the live quote. When the quote or the static data is missing, the row falls back to placeholders
 * and a neutral color.
 */
package com.quavivia.yingstock.business.home.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;

import java.util.List;

import quote.DynaOuterClass;

public class LiangziAdapter extends BaseQuickAdapter<SelectStockVo, BaseViewHolder> {

    public LiangziAdapter(int layoutResId, @Nullable List<SelectStockVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SelectStockVo item) {
        convertStock(baseViewHolder, item);
    }

    protected void convertStock(BaseViewHolder baseViewHolder, SelectStockVo item) {
        // getContractVO() is dereferenced without a check, so every item must carry one.
        StaticCodeVo staticCode = item.getContractVO().getStaticCodeVo();
        // Expects a date split by "-", shown without its first part ("a-b-c" shows "b-c"). With
        // fewer than three parts the date view is cleared.
        String[] splitDates = item.getChooseDate().split("-");
        if ((splitDates !=null && splitDates.length > 2)) {
            baseViewHolder.setText(R.id.tv_combine_stock_date, splitDates[1]+"-"+splitDates[2]);
        } else {
            baseViewHolder.setText(R.id.tv_combine_stock_date, "");
        }
        String lastPrice = "--";
        if (staticCode != null) {
            baseViewHolder.setText(R.id.tv_combine_stock_name, staticCode.getInstrumentName() == null ? "--" : staticCode.getInstrumentName());
            // The code text is the market followed by the stock code, e.g. "sh" and "600000" give
            // "sh600000".
            baseViewHolder.setText(R.id.tv_combine_stock_code, item.getContractVO().getMarket() + item.getStockCode());
        } else {
            baseViewHolder.setText(R.id.tv_combine_stock_name, "--");
            baseViewHolder.setText(R.id.tv_combine_stock_code, "");
        }
        // These placeholders stay unless both the quote and the static data exist. With a quote
        // but no static data, the price shows, but the change stays --% in the neutral color.
        String priceCg = "--%";
        int color = ContextCompat.getColor(getContext(), R.color.color_333333);
        DynaOuterClass.Dyna dyna = item.getContractVO().getDyna();
        if (dyna != null) {
            lastPrice = "" + dyna.getLastPrice();
            if (staticCode != null) {
                // The change is a fraction of the previous close, e.g. a last price of 10.50
                // against a previous close of 10.00 gives 0.05, passed on as 5.0 with 2 decimals.
                double value = (dyna.getLastPrice() - staticCode.getPreClosePrice()) / staticCode.getPreClosePrice();
                priceCg = FormatParser.parse2StringWithPercent(value * 100, 2, true);

                // A change of zero takes the rise color, and the same color is applied to both the
                // price and the change.
                if (value >= 0) {
                    color = ContextCompat.getColor(getContext(), R.color.color_d93a32);
                } else {
                    color = ContextCompat.getColor(getContext(), R.color.color_1fab79);
                }
            }
        }
        baseViewHolder.setText(R.id.tv_combine_stock_price, lastPrice);
        baseViewHolder.setText(R.id.tv_combine_stock_float, priceCg);
        baseViewHolder.setTextColor(R.id.tv_combine_stock_float, color);
        baseViewHolder.setTextColor(R.id.tv_combine_stock_price, color);
    }


}
