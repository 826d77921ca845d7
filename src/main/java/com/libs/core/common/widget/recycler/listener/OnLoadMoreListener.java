/*
 * LoadMoreRecyclerView calls this when a downward scroll reaches its last item.
 */
package com.libs.core.common.widget.recycler.listener;

/**
 * 滑到底部时加载更多
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
