/*
 * Reports whether this call comes within 600 ms of the previous one. One static timestamp is
 * shared across the app, and every call resets it.
 */
package com.quavivia.pbase.util;

/**
 * 节流帮助类
 *
 */
public class ClickThrottle {

    private static long lastClickTime;

    /**
     * 是否是快速点击
     *
     * @return true: 是，false: 不是
     */
    public static boolean isRapidClick() {
        if ((System.currentTimeMillis() - lastClickTime) <= 600) {
            lastClickTime = System.currentTimeMillis();
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }
}
