/*
 * Lets each RecyclerView item choose its layout. getItemViewType asks the RecyclerMultiType for a
 * type from the position and bean, and createCommonViewHolder asks it for the layout of that type
 * before inflating. The constructor rejects a null mapping with IllegalArgumentException.
 */
package com.libs.core.common.recycleradapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.libs.core.common.viewholder.CommonViewHolder;

import java.util.List;

public abstract class MultiTypeRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    protected RecyclerMultiType<T> multiType;

    public MultiTypeRecyclerAdapter(Context context, List<T> dataList, RecyclerMultiType<T> multiType) {
        super(context, -1, dataList);
        this.multiType = multiType;
        if (this.multiType == null) {
            throw new IllegalArgumentException("The mRecyclerMultiType can’t be null.");
        }
    }

    @Override
    public CommonViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        if (multiType != null) {
            // Holders are recycled by view type alone, so getLayoutId must return the same layout
            // every time for a given type.
            int layoutId = multiType.getLayoutId(viewType);
            return CommonViewHolder.obtain(context, null, parent, layoutId, RecyclerView.NO_POSITION);
        } else {
            return super.createCommonViewHolder(parent, viewType);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getItemViewType(int position) {
        return multiType != null ? multiType.getViewType(position, dataList.get(position)) : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommonViewHolder(parent, viewType);
    }
}
