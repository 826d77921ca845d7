/*
 * Callback that reports whether a subscription succeeded, together with an int price.
 */
package com.quavivia.yingstock.xigua.helper;

public interface SubscribeCallback {
    void onSub(boolean success, int price);
}
