/*
 * Appends a load-more footer row after the last item of a single-layout list. While loading more
 * is enabled and the list has items, one extra position is counted, given VIEW_TYPE_LOAD_MORE and
 * inflated from the footer layout. That row is bound through convert with a null bean.
 */
package com.libs.core.common.recycleradapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.libs.core.R;
import com.libs.core.common.viewholder.CommonViewHolder;

import java.util.List;

public abstract class LoadMoreRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    public static final int VIEW_TYPE_LOAD_MORE = 255;
    private boolean loadMoreEnabled = true;

    public LoadMoreRecyclerAdapter(Context context, int layoutId, List dataList) {
        super(context, layoutId, dataList);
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
        // For 10 items with loading enabled this gives 11, with the footer at position 10; an
        // empty or null list gets no footer.
        return dataList != null && !dataList.isEmpty() ? super.getItemCount() + (loadMoreEnabled ? 1 : 0) : super.getItemCount();
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // This does not notify the RecyclerView, so the caller has to refresh it for the footer to
        // appear or disappear.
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
