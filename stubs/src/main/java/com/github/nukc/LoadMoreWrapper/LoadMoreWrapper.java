// Stand-in for LoadMoreWrapper (com.github.nukc): the builder that wraps an adapter in a LoadMoreAdapter.
package com.github.nukc.LoadMoreWrapper;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Offers no setFooterView or setLoadFailedView, unlike the library's builder, so only the no-more
 * view can be set.
 */
public class LoadMoreWrapper {

    private final LoadMoreAdapter loadMoreAdapter;

    private LoadMoreWrapper(RecyclerView.Adapter adapter) {
        loadMoreAdapter = new LoadMoreAdapter(adapter);
    }

    public static LoadMoreWrapper with(RecyclerView.Adapter adapter) {
        return new LoadMoreWrapper(adapter);
    }

    public LoadMoreWrapper setListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        loadMoreAdapter.setLoadMoreListener(listener);
        return this;
    }

    public LoadMoreWrapper setNoMoreView(@LayoutRes int resId) {
        loadMoreAdapter.setNoMoreView(resId);
        return this;
    }

    public LoadMoreWrapper setLoadMoreEnabled(boolean enabled) {
        loadMoreAdapter.setLoadMoreEnabled(enabled);
        return this;
    }

    public LoadMoreWrapper setShowNoMoreEnabled(boolean enabled) {
        loadMoreAdapter.setShowNoMoreEnabled(enabled);
        return this;
    }

    public LoadMoreAdapter into(RecyclerView recyclerView) {
        recyclerView.setAdapter(loadMoreAdapter);
        return loadMoreAdapter;
    }
}
