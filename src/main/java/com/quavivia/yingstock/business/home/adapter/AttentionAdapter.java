/*
 * Fills each row of a ranked watch list from an AttentionVo: the rank, stock name and code, report
 * count, average target price, and a signed percentage change colored by direction. setDataList
 * swaps in a new list and redraws it.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.AttentionVo;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.utils.NumberUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 *  关注列表适配器
 */

public class AttentionAdapter extends BaseRecyclerAdapter<AttentionVo>{

    public AttentionAdapter(Context context, int layoutId, List<AttentionVo> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, AttentionVo attentionVo) {
        // Rank is one-based, so the row at position 0 shows 1.
        holder.setText(R.id.range_tv, position+1+"");
        holder.setText(R.id.stock_name, attentionVo.getStockname());
        holder.setText(R.id.stock_code, attentionVo.getStockcode());
        holder.setText(R.id.report_num, attentionVo.getReport_num()+"");
        //使用DecimalFormat保留两位小数
        DecimalFormat df = new DecimalFormat("#,##0.00");
        //防止为0的时候变成0.0
        holder.setText(R.id.avg_price, df.format(attentionVo.getAverage_target_price()));

        // max_chg is a fraction that is turned into percent and rounded to two places, e.g. 0.0123
        // becomes 1.23.
        double chg = NumberUtils.round(attentionVo.getMax_chg() * 100d, 2);

        // A change of zero counts as a rise, so it gets the rise color and a leading plus and
        // shows as +0.00%.
        if (chg >= 0){
            holder.setTextColor(R.id.avg_zdf, ContextCompat.getColor(context,R.color.trend_red));
            holder.setText(R.id.avg_zdf,"+"+df.format(chg)+"%");
        }else {
            holder.setTextColor(R.id.avg_zdf,ContextCompat.getColor(context, R.color.trend_green));
            holder.setText(R.id.avg_zdf, df.format(chg)+"%");
        }
    }
    /**
     * Replaces the list reference held by the base adapter and redraws every row.
     */
    public void setDataList(List<AttentionVo> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }
}
