/*
 * The contract a presenter uses to drive its page: loading and toast feedback, AutoDispose
 * converters tied to the page lifecycle, and optional hooks that do nothing by default.
 */
package com.libs.core.common.base;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * Presenter 调用的页面接口
 */
public interface BaseView {

    void showLoading(String msg);

    void hideLoading();

    void showToast(String msg);

    /**
     * 页面销毁时自动取消订阅
     */
    <T> AutoDisposeConverter<T> bindLifecycle();

    <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle.Event event);

    /**
     * 页面可见时调用，Presenter 开始监听
     */
    default void subOn() {
    }

    /**
     * 页面不可见时调用，Presenter 取消监听
     */
    default void subOff() {
    }

    /**
     * 刷新页面数据
     */
    default void onRefresh() {
    }
}
