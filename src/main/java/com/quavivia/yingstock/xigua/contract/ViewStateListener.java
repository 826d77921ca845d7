/*
 * Page show and hide hooks plus visibility and string-named state callbacks, with the same method
 * set as ViewStateCallback.
 */
package com.quavivia.yingstock.xigua.contract;

public interface ViewStateListener {

    // 页面显示
    void onShow();

    // 页面隐藏
    void onHide();

    // 回显状态
    void onVisibilityChanged(boolean isVisible);

    // 状态变化
    void onStateChanged(boolean isVisible, String state);
}
