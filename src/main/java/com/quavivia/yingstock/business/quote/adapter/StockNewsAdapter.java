/*
 * Shows a paged list of news items with title, time and source on a load-more recycler adapter.
 * setData replaces the list and appendData adds a page to it. Rows whose view type is 255 are not
 * filled.
 */
package com.quavivia.yingstock.business.quote.adapter;

import android.content.Context;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.StockNewsVo;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.LoadMoreRecyclerAdapter;
import com.libs.core.common.utils.TimeUtils;
import java.util.ArrayList;
import java.util.List;

public class StockNewsAdapter extends LoadMoreRecyclerAdapter<StockNewsVo> {

    public StockNewsAdapter(Context context, int layoutResId, List<StockNewsVo> dataList) {
        super(context, layoutResId, dataList);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, StockNewsVo vo) {
        if (getItemViewType(position) != 255) {
            holder.setText(R.id.title, vo.getTitle());
            // Parsed as "yyyy-MM-dd HH:mm:ss" and shown as "MM-dd HH:mm", dropping the year and
            // the seconds.
            String time = TimeUtils.reformat(vo.getUpdate_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
            holder.setText(R.id.time, time);
            holder.setText(R.id.source, vo.getMedia_source());
        }
    }

    /**
     * Keeps the caller's list by reference, so a later append adds to that same list; null is
     * stored as it is.
     */
    public void setData(List<StockNewsVo> data) {
        dataList = data;
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list first if none is set; data itself must not be null, because addAll
     * would throw.
     */
    public void appendData(List<StockNewsVo> data) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.addAll(data);
        notifyDataSetChanged();
    }

}
