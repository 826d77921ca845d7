/*
 * Reports whether this call came within 600 ms of the previous one; every call, whether it returns
 * true or false, stores the current time.
 */
package com.quavivia.yingstock.xigua.media;

/**
 * 防止 600 毫秒内的重复点击
 */

public class ClickThrottle {
    private static long lastClickTime;

    public static boolean isRapidClick() {
        if ((System.currentTimeMillis() - lastClickTime) <= 600) {
            lastClickTime = System.currentTimeMillis();
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }
}
