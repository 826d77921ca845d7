/*
 * Callbacks for SyncHScrollView scroll changes, plus a nested callback for a single horizontal
 * offset.
 */
package com.quavivia.yingstock.xigua.component.selfstock.widget;

public interface OnSyncScrollChangedListener {

    void onScrollChanged(SyncHScrollView scrollView, int l, int t, int oldl, int oldt);

    interface OnScrollXCallBack {
        void onScrollX(int x);
    }
}
