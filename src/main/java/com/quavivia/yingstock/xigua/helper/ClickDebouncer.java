/*
 * Flags a click as rapid when it comes under 1000 ms after the previous call; every call, rapid or
 * not, resets the one static timestamp.
 */
package com.quavivia.yingstock.xigua.helper;

/**
 * 点击防抖
 */
public class ClickDebouncer {
    private static final int DEBOUNCE_MS = 1000;
    private static long lastClickTime = 0;

    public static boolean isRapidClick() {
        long now = System.currentTimeMillis();
        boolean rapidClick = now - lastClickTime < DEBOUNCE_MS;
        lastClickTime = now;
        return rapidClick;
    }
}
