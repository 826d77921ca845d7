// Stand-in for LoadMoreWrapper (com.github.nukc): the adapter that adds a footer row to the wrapped adapter,
// asks its listener for the next page when that row is bound while loading more is on, and shows the
// "no more" layout there once loading more is off.
package com.github.nukc.LoadMoreWrapper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The footer is always built in code, a plain ProgressBar while loading more is on and the no-more
 * layout after it is turned off; unlike the library there is no custom footer view and no
 * load-failed state.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 7;

    private final RecyclerView.Adapter inner;
    private OnLoadMoreListener listener;
    private final Enabled enabled = new Enabled();
    private int noMoreLayout = -1;
    private boolean showNoMore;
    // Set when the listener is asked for a page, cleared when the wrapped adapter's data changes.
    private boolean loading;

    public LoadMoreAdapter(RecyclerView.Adapter adapter) {
        inner = adapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loading = false;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                loading = false;
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    void setLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    void setNoMoreView(@LayoutRes int resId) {
        noMoreLayout = resId;
    }

    void setShowNoMoreEnabled(boolean show) {
        showNoMore = show;
        notifyItemChanged(inner.getItemCount());
    }

    public void setLoadMoreEnabled(boolean loadMore) {
        enabled.loadMore = loadMore;
        loading = false;
        notifyItemChanged(inner.getItemCount());
    }

    public boolean getLoadMoreEnabled() {
        return enabled.loadMore;
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) return inner.onCreateViewHolder(parent, viewType);
        FrameLayout footer = new FrameLayout(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            inner.onBindViewHolder(holder, position);
            return;
        }
        FrameLayout footer = (FrameLayout) holder.itemView;
        footer.removeAllViews();
        if (enabled.loadMore) {
            footer.addView(new ProgressBar(footer.getContext()));
            if (listener != null && !loading) {
                loading = true;
                footer.post(() -> {
                    if (enabled.loadMore) listener.onLoadMore(enabled);
                });
            }
        } else if (showNoMore && noMoreLayout != -1) {
            LayoutInflater.from(footer.getContext()).inflate(noMoreLayout, footer, true);
        }
        footer.setVisibility(footer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    public static class Enabled {
        private boolean loadMore;

        public boolean getLoadMoreEnabled() {
            return loadMore;
        }

        public void setLoadMoreEnabled(boolean loadMore) {
            this.loadMore = loadMore;
        }
    }
}
