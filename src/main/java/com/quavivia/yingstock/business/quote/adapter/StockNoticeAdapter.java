/*
 * Shows a paged list of stock notices with title and publish date on a load-more recycler adapter.
 * setData replaces the list and appendData adds a page to it. Rows whose view type is 255 are not
 * filled.
 */
package com.quavivia.yingstock.business.quote.adapter;

import android.content.Context;

import com.quavivia.yingstock.R;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.LoadMoreRecyclerAdapter;
import com.libs.core.common.utils.TimeUtils;
import com.libs.core.web.StockNoticeVo;

import java.util.ArrayList;
import java.util.List;

public class StockNoticeAdapter extends LoadMoreRecyclerAdapter<StockNoticeVo> {

    public StockNoticeAdapter(Context context, int layoutResId, List<StockNoticeVo> dataList) {
        super(context, layoutResId, dataList);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, StockNoticeVo vo) {
        if (getItemViewType(position) != 255) {
            holder.setText(R.id.title, vo.getANNOUNMT2());
            // Parsed as "yyyy-MM-dd HH:mm:ss" but shown only as month and day.
            String time = TimeUtils.reformat(vo.getPUBLISHDATE(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
            holder.setText(R.id.time, time);
        }
    }

    /**
     * Keeps the caller's list by reference, so a later append adds to that same list; null is
     * stored as it is.
     */
    public void setData(List<StockNoticeVo> data) {
        dataList = data;
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list first if none is set; data itself must not be null, because addAll
     * would throw.
     */
    public void appendData(List<StockNoticeVo> data) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.addAll(data);
        notifyDataSetChanged();
    }

}
