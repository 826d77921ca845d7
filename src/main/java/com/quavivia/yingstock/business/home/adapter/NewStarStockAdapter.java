/*
 * Fills a star-stock row with its name, last price and percentage change against the previous
 * close, colored by direction. Without both a live quote and static data, the price and change
 * fall back to placeholders.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.SuperStockVo;

import java.util.List;

public class NewStarStockAdapter extends BaseQuickAdapter<SuperStockVo, BaseViewHolder> {


    public NewStarStockAdapter(int layoutResId, @Nullable List<SuperStockVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SuperStockVo item) {
        convertStar(baseViewHolder,item);
    }

    protected void convertStar(BaseViewHolder baseViewHolder, SuperStockVo item) {
        // getContractVO() is used without a check, so it must be non-null for every item.
        StaticCodeVo staticCode = item.getContractVO().getStaticCodeVo();
        // The name comes from the item itself, so it shows even when quote data is missing.
        baseViewHolder.setText(R.id.tv_stock_star_name, item.getStockName());
        if (item.getContractVO().getDyna() != null && staticCode != null) {
            double startPrice = item.getContractVO().getDyna().getLastPrice();
            // For example, a last price of 9.50 against a previous close of 10.00 gives -0.05,
            // passed to the formatter as -5.0 with 2 decimals and colored for a fall.
            double  star_rate = (startPrice - staticCode.getPreClosePrice()) / staticCode.getPreClosePrice();
            baseViewHolder.setText(R.id.tv_stock_star_float, FormatParser.parse2StringWithPercent(star_rate * 100, 2, true));
            // The price text is the raw double joined to a string, not formatted, so it shows as
            // Java prints the value, e.g. 10.5.
            baseViewHolder.setText(R.id.tv_stock_star_price,item.getContractVO().getDyna().getLastPrice()+"");
            // A change of exactly zero uses the same color as a rise.
            if (star_rate >= 0){
                baseViewHolder.setTextColor(R.id.tv_stock_star_float, Color.parseColor("#FFD93A32"));
                baseViewHolder.setTextColor(R.id.tv_stock_star_price, Color.parseColor("#FFD93A32"));
            }else {
                baseViewHolder.setTextColor(R.id.tv_stock_star_float, Color.parseColor("#FF1FAB79"));
                baseViewHolder.setTextColor(R.id.tv_stock_star_price, Color.parseColor("#FF1FAB79"));
            }
        } else {
            // The change view and the price view are both reset here, text and color.
            baseViewHolder.setText(R.id.tv_stock_star_float, "--%");
            baseViewHolder.setTextColor(R.id.tv_stock_star_float, Color.parseColor("#FF333333"));
            baseViewHolder.setText(R.id.tv_stock_star_price, "--");
            baseViewHolder.setTextColor(R.id.tv_stock_star_price, Color.parseColor("#FF333333"));
        }
    }
}
