/*
 * A RecyclerView that calls its OnLoadMoreListener when a downward scroll brings the last adapter
 * item into view. The loading flag blocks further calls until resetLoading clears it.
 * loadMoreEnable turns the trigger off, for example when resetLoading is told there is no more
 * data.
 */
package com.libs.core.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.libs.core.common.widget.recycler.listener.OnLoadMoreListener;

/**
 * 滑到最后一项时回调加载更多；加载中不重复回调，加载完调用 resetLoading
 */
public class LoadMoreRecyclerView extends RecyclerView {

    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable = true;
    private boolean loading;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        init();
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy <= 0 skips upward scrolls and layout passes, so a list shorter than the view
                // never triggers.
                if (dy <= 0 || !loadMoreEnable || loading || loadMoreListener == null) {
                    return;
                }
                LayoutManager manager = getLayoutManager();
                Adapter<?> adapter = getAdapter();
                // Only a LinearLayoutManager or a subclass is checked; with 20 items the trigger
                // fires once position 19 is visible.
                if (manager instanceof LinearLayoutManager && adapter != null
                        && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loading = true;
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void loadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
    }

    /**
     * 本次加载结束；hasMore 为 false 时不再加载更多
     */
    public void resetLoading(boolean hasMore) {
        loading = false;
        // A true hasMore re-enables loading even after an earlier loadMoreEnable(false).
        loadMoreEnable = hasMore;
    }
}
