/*
 * A HorizontalScrollView that forwards every scroll change to at most one
 * OnSyncScrollChangedListener. It passes itself as the source, so a receiver can tell which
 * scroller moved.
 */
package com.quavivia.yingstock.xigua.component.selfstock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class SyncHScrollView extends HorizontalScrollView {

    private OnSyncScrollChangedListener mListener;

    public SyncHScrollView(Context context) {
        super(context);
    }

    public SyncHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SyncHScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * super runs first, so the view's own scroll handling completes before the listener is told; l
     * and oldl are the new and previous horizontal offsets.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null)
            mListener.onScrollChanged(this, l, t, oldl, oldt);
    }

    /**
     * Replaces any earlier listener rather than adding to a list; passing null stops forwarding.
     */
    public void addScrollListener(OnSyncScrollChangedListener  listener) {
        this.mListener = listener;
    }
}
