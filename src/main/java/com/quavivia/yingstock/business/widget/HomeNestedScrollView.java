/*
 * A NestedScrollView that records in stick whether it sits at the bottom and reports each change
 * to the listener. While stuck, and after setNeedLockEvent(true), it stops intercepting touches,
 * so a scrolling child inside it receives the gesture.
 */
package com.quavivia.yingstock.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 首页滚动容器: 滚到底时通知页面并"吸住", 吸住且需要锁定时不再拦截触摸, 让底部的列表自己滑
 */
public class HomeNestedScrollView extends NestedScrollView {

    private OnScrollToBottomListener onScrollToBottomListener;
    /**
     * 滚到底后是否把触摸交给里面的列表
     */
    private boolean needLockEvent;
    /**
     * 当前是否停在底部
     */
    private boolean stick;

    public HomeNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public HomeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener listener) {
        this.onScrollToBottomListener = listener;
    }

    public void setNeedLockEvent(boolean needLockEvent) {
        this.needLockEvent = needLockEvent;
    }

    /**
     * Lets go of the bottom, so touches are intercepted again until the next time it reaches there.
     */
    public void setStickRelease() {
        stick = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // canScrollVertically(1) is false when no downward scroll is left. That is also true when
        // the content is no taller than the view.
        boolean atBottom = !canScrollVertically(1);
        // Callbacks fire only when the state changes, not on every scroll step: one
        // onScrollToBottom on arrival and one onScrollNotBottom on leaving.
        if (atBottom && !stick) {
            stick = true;
            if (onScrollToBottomListener != null) {
                onScrollToBottomListener.onScrollToBottom();
            }
        } else if (!atBottom && stick) {
            stick = false;
            if (onScrollToBottomListener != null) {
                onScrollToBottomListener.onScrollNotBottom();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both flags must hold. If either is false, NestedScrollView's normal interception
        // applies.
        if (needLockEvent && stick) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnScrollToBottomListener {
        void onScrollToBottom();

        void onScrollNotBottom();
    }
}
