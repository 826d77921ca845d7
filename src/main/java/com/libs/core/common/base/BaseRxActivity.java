/*
 * Base activity for presenter-driven pages. onCreate sets the layout, binds views, lets the
 * subclass create mPresenter, hands it this view and the tag, then calls initViewData. The
 * presenter subscribes in onResume and unsubscribes in onPause through subOn and subOff. In
 * onDestroy it is detached along with the view bindings and any loading dialog.
 */
package com.libs.core.common.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lib.mvvm.util.Logger;
import com.libs.core.common.dialog.DialogUtils;
import com.libs.core.common.permission.PermissionRequester;
import com.libs.core.common.utils.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Activity基类：设置布局、绑定视图、创建并关联 Presenter，页面可见时 Presenter 开始监听
 */
public abstract class BaseRxActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Declared first so that TAG, initialized below it, copies this value; later changes to either
     * field do not affect the other.
     */
    protected String tag = this.getClass().getSimpleName();
    /**
     * Same as tag, for subclasses that log under TAG.
     */
    protected String TAG = tag;
    protected AppCompatActivity mContext;
    protected P mPresenter;
    protected Dialog loadingDialog;
    protected Unbinder unbinder;
    protected PermissionRequester permissionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(tag, "onCreate");
        mContext = this;
        // Order: layout, view binding, presenter creation and attachment, then the page data.
        setContentView(initLayout());
        // Binding comes after setContentView because ButterKnife looks the views up in the layout
        // just set.
        unbinder = ButterKnife.bind(this);
        initPresenter();
        // A subclass may leave mPresenter null, and every presenter call in this class checks for
        // that.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setTag(tag);
        }
        // Runs last so the page data can use the bound views and the attached presenter.
        initViewData(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug(tag, "onResume");
        subOn();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.debug(tag, "onPause");
        subOff();
    }

    @Override
    protected void onDestroy() {
        Logger.debug(tag, "onDestroy");
        // Closes the loading dialog before the window is destroyed.
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 布局id
     */
    protected abstract int initLayout();

    /**
     * 创建 Presenter，赋值给 mPresenter
     */
    protected abstract void initPresenter();

    /**
     * 视图和 Presenter 都已就绪后初始化页面数据
     */
    protected abstract void initViewData(Bundle savedInstanceState);

    @Override
    public void showLoading(String msg) {
        try {
            // The dialog is created once and reused. msg only applies at creation, so a later call
            // with different text shows the old text until hideLoading clears the cached dialog.
            if (loadingDialog == null) {
                loadingDialog = DialogUtils.createLoadingDialog(this, msg);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            // The cached dialog is dropped only while it is showing. A dialog closed by the back
            // key (DialogUtils makes it cancelable) stays cached and is reused.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.getInstance().show(this, msg);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindLifecycle() {
        // Streams using this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle.Event event) {
        // Streams are disposed at the given lifecycle event instead.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, event));
    }

    @Override
    public void subOn() {
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
    }

    @Override
    public void subOff() {
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }

    /**
     * 本页面的权限申请，第一次调用时创建
     */
    public PermissionRequester getPermissionHelper() {
        // Created on the first call and kept for the life of this activity.
        if (permissionHelper == null) {
            permissionHelper = new PermissionRequester(this);
        }
        return permissionHelper;
    }
}
