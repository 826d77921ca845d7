/*
 * HorizontalScrollView that passes each scroll change to its listeners in registration order,
 * naming itself as the source. Other views, such as a header and its rows, can then copy the
 * offset. The nested OnScrollXCallBack gives callers a type for reporting a single x offset.
 */
package com.quavivia.pbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动时通知监听者，用于让表头和各行同步横向滚动
 */
public class JPBSyncHScrollView extends HorizontalScrollView {

    public interface OnSyncScrollChangedListener {
        void onScrollChanged(JPBSyncHScrollView view, int l, int t, int oldl, int oldt);

        /**
         * 行内滚动到的横向位置
         */
        interface OnScrollXCallBack {
            void onScrollX(int scrollX);
        }
    }

    private final List<OnSyncScrollChangedListener> listeners = new ArrayList<>();

    public JPBSyncHScrollView(Context context) {
        super(context);
    }

    public JPBSyncHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addScrollListener(OnSyncScrollChangedListener listener) {
        // Null listeners and ones already present by equals are ignored, so each listener is
        // called once per change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the view's scroll state is already updated when listeners read it.
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnSyncScrollChangedListener listener : listeners) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
