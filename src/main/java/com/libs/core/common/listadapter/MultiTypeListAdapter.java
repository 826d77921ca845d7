/*
 * Lets each row of a list pick its own layout. The ListMultiType decides both the view type and
 * the layout for a position and bean. getView then inflates or reuses a row of that layout before
 * calling convert, and the constructor rejects a null mapping.
 */
package com.libs.core.common.listadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.libs.core.common.viewholder.CommonViewHolder;

import java.util.List;

public abstract class MultiTypeListAdapter<T> extends BaseListAdapter<T> {
    private ListMultiType<T> multiType;

    public MultiTypeListAdapter(Context context, List<T> dataList, ListMultiType<T> multiType) {
        super(context, -1, dataList);
        this.multiType = multiType;
        if (this.multiType == null) {
            throw new IllegalArgumentException("The mAbsMultiType can't be null.");
        }
    }

    @Override
    public int getViewTypeCount() {
        return multiType != null ? multiType.getTypeCount() : super.getViewTypeCount();
    }

    /**
     * The AdapterView recycles rows only among positions with the same view type, and obtain
     * reuses a convertView without checking its layout. So getViewType must map each type to
     * exactly one layout from getLayoutId, and must stay within 0 to getTypeCount() minus one.
     */
    @Override
    public int getItemViewType(int position) {
        return multiType != null ? multiType.getViewType(position, mDataList.get(position)) : super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (multiType != null) {
            int layoutId = multiType.getLayoutId(position, getItem(position));
            CommonViewHolder viewHolder = CommonViewHolder.obtain(mContext, convertView, parent, layoutId, position);
            convert(viewHolder, position, getItem(position));
            return viewHolder.getConvertView();
        } else {
            return super.getView(position, convertView, parent);
        }
    }
}
