/*
 * Callback that reports a single boolean named subscribe.
 */
package com.quavivia.yingstock.xigua.video;

public interface VideoCallback {
    void onResult(boolean subscribe);
}
