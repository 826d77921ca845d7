/*
 * Single-method callback invoked for a cancel action.
 */
package com.quavivia.yingstock.xigua.contract;

public interface CancelListener {

    /**
     * 取消
     */
    void onCancel();
}
