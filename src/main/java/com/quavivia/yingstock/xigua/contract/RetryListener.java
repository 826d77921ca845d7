/*
 * Single-method callback invoked to retry an action.
 */
package com.quavivia.yingstock.xigua.contract;

public interface RetryListener {

    /**
     * 重试
     */
    void onRetry();
}
