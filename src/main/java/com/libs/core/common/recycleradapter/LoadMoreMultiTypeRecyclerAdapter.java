/*
 * Adds a load-more footer after the last item of a multi-type list. While loading more is enabled
 * and the list is not empty, getItemCount reserves one extra position and getItemViewType marks it
 * with VIEW_TYPE_LOAD_MORE. createCommonViewHolder then inflates the footer layout for that type
 * instead of asking the multi-type mapping.
 */
package com.libs.core.common.recycleradapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.libs.core.R;
import com.libs.core.common.viewholder.CommonViewHolder;

import java.util.List;

public abstract class LoadMoreMultiTypeRecyclerAdapter<T> extends MultiTypeRecyclerAdapter<T> {
    /**
     * Must not clash with any type the RecyclerMultiType returns, or those items would be built as
     * footers.
     */
    public static final int VIEW_TYPE_LOAD_MORE = 255;
    private boolean loadMoreEnabled = true;

    public LoadMoreMultiTypeRecyclerAdapter(Context context, List dataList, RecyclerMultiType multiType) {
        super(context, dataList, multiType);
    }

    @Override
    public CommonViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        // 创建“加载更多”的View，添加到底部
        if (viewType == VIEW_TYPE_LOAD_MORE) {
            return CommonViewHolder.obtain(context, null, parent, R.layout.item_footer_load_more, RecyclerView.NO_POSITION);
        } else {
            return super.createCommonViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 加载更多
        if (dataList != null && !dataList.isEmpty() && position == dataList.size()) {
            return VIEW_TYPE_LOAD_MORE;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null && !dataList.isEmpty() ? super.getItemCount() + (loadMoreEnabled ? 1 : 0) : super.getItemCount();
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommonViewHolder(parent, viewType);
    }
}
