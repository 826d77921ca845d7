/*
 * Fills rows of a held-position list with the stock's name, code, buy time, buy price and a change
 * figure whose background depends on its sign. The change text is parsed as a number up to its
 * first percent sign, and any failure while binding falls back to the raw text on the neutral
 * background. setPositions replaces the data, turning null into an empty list, and redraws.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.content.Context;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.PositionVo;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PositionAdapter extends BaseListAdapter{

    public PositionAdapter(Context context, int layoutResId, List list) {
        super(context, layoutResId, list);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, Object item) {
        bindPosition(holder, position, (PositionVo)item);
    }

    public void bindPosition(CommonViewHolder holder, int position, PositionVo item) {
        try {
            holder.setText(R.id.stock_name, item.getName());
            holder.setText(R.id.stock_code, item.getStockCode());
            holder.setText(R.id.buy_time, item.getBuyDt());
            holder.setText(R.id.buy_price, item.getBuyPrice());
            // For example, "3.5%" splits to "3.5" and parses to 3.5, so it is shown as "+3.5%" on
            // the rising background. "-2%" is shown unchanged on the falling background, and "0%"
            // gets the neutral one.
            double l = Double.parseDouble(item.getSelectUp().split("%")[0]);
            if (l > 0) {
                holder.setText(R.id.zdf_val,"+" + item.getSelectUp());
                holder.setBackgroundResource(R.id.zdf_val, R.drawable.stock_price_upper_bg);
            } else if ( l < 0){
                holder.setText(R.id.zdf_val,item.getSelectUp());
                holder.setBackgroundResource(R.id.zdf_val, R.drawable.stock_price_lower_bg);
            } else {
                holder.setText(R.id.zdf_val, item.getSelectUp());
                holder.setBackgroundResource(R.id.zdf_val, R.drawable.stock_price_default_bg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.setText(R.id.zdf_val, item == null ? null : item.getSelectUp());
            holder.setBackgroundResource(R.id.zdf_val, R.drawable.stock_price_default_bg);
        }
    }

    public void setPositions(List<PositionVo> list) {
        // A null list is replaced by an empty one, so later reads of mDataList see an empty list.
        mDataList = (list == null ? new ArrayList<>() : list);
        notifyDataSetChanged();
    }
}
