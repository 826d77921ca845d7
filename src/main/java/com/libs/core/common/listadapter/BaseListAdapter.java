/*
 * Feeds a list of beans to an AdapterView through one row layout. getView obtains a
 * CommonViewHolder for the recycled or newly inflated row, then passes it with the position and
 * bean to the subclass's convert, which fills in the views. setDataList only swaps the reference,
 * so the view needs a separate refresh call to show the new data.
 */
package com.libs.core.common.listadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.libs.core.common.viewholder.CommonViewHolder;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDataList;

    public BaseListAdapter(Context context, int layoutId, List<T> dataList) {
        mContext = context;
        mLayoutId = layoutId;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return mDataList == null || mDataList.isEmpty() ? 0 : mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList == null || mDataList.isEmpty() ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is reused as is, with its holder kept in the view's tag, so every
        // row here has to come from mLayoutId.
        CommonViewHolder viewHolder = CommonViewHolder.obtain(mContext, convertView, parent, mLayoutId, position);
        convert(viewHolder, position, getItem(position));
        return viewHolder.getConvertView();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(List<T> dataList) {
        mDataList = dataList;
    }

    public abstract void convert(CommonViewHolder viewHolder, int position, T bean);
}
