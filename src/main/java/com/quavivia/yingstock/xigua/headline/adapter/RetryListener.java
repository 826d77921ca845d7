/*
 * Single no-argument callback invoked when a retry is requested.
 */
package com.quavivia.yingstock.xigua.headline.adapter;

/**
 * 重试回调
 * */

public interface RetryListener {

    void onRetry();

}
