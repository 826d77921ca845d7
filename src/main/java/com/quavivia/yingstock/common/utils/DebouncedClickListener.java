package com.quavivia.yingstock.common.utils;

import android.view.View;

/**
 * 防连续点击: 上一次生效的点击之后 interval 毫秒内的点击被忽略
 */
public class DebouncedClickListener implements View.OnClickListener {

    private static final int DEFAULT_INTERVAL = 1000;

    private final long interval;
    private long lastClickTime;

    public DebouncedClickListener() {
        this(DEFAULT_INTERVAL);
    }

    public DebouncedClickListener(int intervalMillis) {
        this.interval = intervalMillis;
    }

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        // The first click always passes, because lastClickTime starts at 0.
        if (now - lastClickTime < interval) {
            onRepeatClick();
            return;
        }
        lastClickTime = now;
        onDebouncedClick(v);
    }

    /**
     * Runs for each click that passes. By default it hands on to onSingleClick.
     */
    public void onDebouncedClick(View v) {
        onSingleClick(v);
    }

    public void onSingleClick(View v) {
    }

    /**
     * Runs for each click ignored because it came too soon after the last one.
     */
    public void onRepeatClick() {
    }
}
