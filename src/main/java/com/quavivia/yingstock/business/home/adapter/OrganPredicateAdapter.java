/*
 * Fills ranked institution rows with a 1-based rank, the institution name, two stock counts and
 * the average change as a signed, colored percentage.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.PredicateVo;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.utils.NumberUtils;

import java.text.DecimalFormat;
import java.util.List;

public class OrganPredicateAdapter extends BaseRecyclerAdapter<PredicateVo> {

    public OrganPredicateAdapter(Context context, int itemLayoutId, List<PredicateVo> dataList) {
        super(context, itemLayoutId, dataList);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, final PredicateVo predicate) {

        holder.setText(R.id.range_tv, (position + 1) + "");
        holder.setText(R.id.organ_name, predicate.getInstName());
        holder.setText(R.id.stock_num1, predicate.getStockNum() + "");
        holder.setText(R.id.stock_num2, predicate.getStocknumExcellent() + "");

        // Rounded to two places and shown with thousands separators: 1234.567 becomes "+1,234.57%"
        // in red, -0.5 becomes "-0.50%" in green. Zero falls in the red branch and gets a plus
        // sign.
        double avgChg = NumberUtils.round(predicate.getAvgChg(), 2);
        DecimalFormat df = new DecimalFormat("#,##0.00");
        if (avgChg >= 0.0) {
            holder.setTextColor(R.id.avg_zdf, ContextCompat.getColor(context, R.color.trend_red));
            holder.setText(R.id.avg_zdf, "+" + df.format(avgChg) + "%");
        } else {
            holder.setTextColor(R.id.avg_zdf, ContextCompat.getColor(context, R.color.trend_green));
            holder.setText(R.id.avg_zdf, df.format(avgChg) + "%");
        }
    }

    /**
     * Swaps in the given list reference and rebinds every row, so ranks follow the new order.
     */
    public void replacePredicates(List<PredicateVo> predicates) {
        dataList = predicates;
        notifyDataSetChanged();
    }
}
