/*
 * Callbacks for show, hide, visibility and string-named state changes of a view.
 */
package com.quavivia.yingstock.xigua.contract;

public interface ViewStateCallback {
    // 生命周期
    void onShow();
    void onHide();

    // 显示状态
    void onVisibilityChanged(boolean isVisible);

    // 状态变化
    void onStateChanged(boolean isVisible, String state);

}
