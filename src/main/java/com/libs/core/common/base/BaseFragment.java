/*
 * Turns visibility changes into lazy-load callbacks. onResume and dispatchVisibility both feed
 * checkVisible, which uses the loaded and shown flags to decide which hooks run. It also keeps
 * mPresenter and the inherited presenter pointing at the same object.
 */
package com.libs.core.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 懒加载 Fragment 基类：第一次可见时调用 lazyLoad，每次变为可见时调用 onVisible
 */
public abstract class BaseFragment<P extends BasePresenter> extends BaseRxFragment<P> {

    /**
     * 与 presenter 指向同一个 Presenter，子类给任一个赋值即可
     */
    protected P mPresenter;
    private Bundle savedState;
    private boolean loaded;
    private boolean shown;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        savedState = savedInstanceState;
        // The flags are reset for each new view, so a recreated view runs lazyLoad again.
        loaded = false;
        shown = false;
        initPresenter();
        // Copies whichever field initPresenter set into the other. If both were set, presenter
        // wins; if neither was, both stay null. This runs before super.onViewCreated, so both
        // fields are already set when the superclass's setup runs.
        if (presenter == null) {
            presenter = mPresenter;
        } else {
            mPresenter = presenter;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisible(isFragmentVisible());
    }

    @Override
    protected void dispatchVisibility(boolean visible) {
        super.dispatchVisibility(visible);
        checkVisible(visible);
    }

    private void checkVisible(boolean visible) {
        // Ignores calls when there is no view yet or the view is already destroyed, so no hook
        // runs without a view.
        if (getView() == null) {
            return;
        }
        if (!visible) {
            if (shown) {
                shown = false;
                onInvisible();
            }
            return;
        }
        // Trace: first visible gives lazyLoad then onVisible; visible again while shown gives only
        // onVisible; hidden gives onInvisible; visible after that gives onVisibleAgain then
        // onVisible.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        } else if (!shown) {
            onVisibleAgain();
        }
        shown = true;
        onVisible();
    }

    /**
     * 创建 Presenter，赋值给 presenter 或 mPresenter
     */
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        // Passes on the bundle saved in onViewCreated, because the inherited hook takes none.
        initView(savedState);
    }

    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initData();
    }

    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * 第一次可见时调用一次
     */
    protected void lazyLoad() {
    }

    /**
     * 每次变为可见时调用
     */
    protected void onVisible() {
    }

    /**
     * 隐藏后再次变为可见时调用（第一次可见不调用）
     */
    protected void onVisibleAgain() {
    }

    /**
     * 由可见变为不可见（隐藏或切走）时调用
     */
    protected void onInvisible() {
    }
}
