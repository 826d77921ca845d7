/*
 * Callback delivering one String result.
 */
package com.quavivia.yingstock.xigua.contract;

/**
 * String类型回调接口
 */
public interface StringCallback {

    void onResult(String result);
}
