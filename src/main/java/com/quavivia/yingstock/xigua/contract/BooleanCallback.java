/*
 * Callback carrying one boolean answer, such as confirm or not.
 */
package com.quavivia.yingstock.xigua.contract;

/**
 * 布尔类型回调接口
 */
public interface BooleanCallback {

    void onCallBack(boolean isConfirm);

}
