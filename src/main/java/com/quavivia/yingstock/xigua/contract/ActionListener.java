/*
 * Single-method callback that runs a confirm action.
 */
package com.quavivia.yingstock.xigua.contract;

public interface ActionListener {

    /**
     * 操作
     */
    void onConfirm();
}
