/*
 * Binds chosen stock rows, showing name, market-plus-code and the date without its first five
 * characters, and refuses to replace the data with an empty list.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.content.Context;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;

import java.util.List;

public class SelectStockAdapter extends BaseListAdapter {

    @Override
    public void convert(CommonViewHolder vh, int position, Object item) {
        // Assumes every item is a SelectStockVo.
        fillItem(vh, position, (SelectStockVo) item);
    }

    public SelectStockAdapter(Context mContext, int resource, List data) {
        super(mContext, resource, data);
    }

    public void fillItem(CommonViewHolder vh, int position, SelectStockVo item) {
        try {
            vh.setText(R.id.stock_name, item.getStockName());
            vh.setText(R.id.stock_code, item.getStockMarket() + item.getStockNo());
            // substring(5) drops the first five characters, so a yyyy-MM-dd value shows only
            // MM-dd. A shorter or null date throws here and is logged below.
            vh.setText(R.id.select_time, item.getDate().substring(5));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setData(List<SelectStockVo> dataList) {
        // A null or empty list is ignored completely: the old rows stay and nothing is redrawn.
        if (dataList != null && dataList.size() > 0) {
            mDataList = dataList;
            notifyDataSetChanged();
        }
    }

}
