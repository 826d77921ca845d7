package com.quavivia.yingstock.xigua.contract;

/**
 * description :  dialog  等 消失的监听回调
 */

public interface DismissListener {

    /**
     * 消失   dialog  popwindow 等消失后的回调
     */
    void onDismiss();
}
