/*
 * Lets a SwipeRefreshLayout start a pull-to-refresh only while its list is scrolled to the very
 * top. It switches the layout on or off on every scroll callback, then forwards onScroll to an
 * optional wrapped listener.
 */
package com.libs.core.common.listadapter.scroll;

import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshScrollListener implements AbsListView.OnScrollListener {
    private SwipeRefreshLayout refreshLayout;
    private AbsListView.OnScrollListener listener;

    public SwipeRefreshScrollListener(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public SwipeRefreshScrollListener(SwipeRefreshLayout refreshLayout, AbsListView.OnScrollListener listener) {
        this.refreshLayout = refreshLayout;
        this.listener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View child = view.getChildAt(firstVisibleItem);
        // With firstVisibleItem at 0, child index 0 is the top row. Refreshing is enabled if that
        // row sits flush with the top or if no child is laid out yet; for example, a row scrolled
        // 12px up has top -12, which disables it.
        if (firstVisibleItem == 0 && (child == null || child.getTop() == 0)) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
        if (listener != null) {
            listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
