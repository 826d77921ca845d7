/*
 * Base class for fragments that logs each lifecycle callback under a per-class tag and forwards
 * lifecycle and visibility events to tracing and analytics hooks. It also offers shared helpers
 * for toasts, a loading dialog, starting activities and permission requests. onCreate sets the
 * tag, the start time, the activity reference and the shared utilities, so the helpers that use
 * activity or tag expect it to have run first. Rx subscriptions are held in two composites, one
 * created eagerly and one lazily, and both are cleared in onDestroy. When a subclass sets
 * rootView, onActivityCreated makes the fragment its touch listener, so a touch down hides the
 * soft keyboard.
 */
package com.quavivia.yingstock.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lib.mvvm.util.Logger;
import com.libs.core.common.dialog.DialogUtils;
import com.libs.core.common.permission.PermissionRequester;
import com.libs.core.common.utils.CommonUtils;
import com.libs.core.common.utils.KeyboardUtils;
import com.libs.core.common.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 基本 Fragment ，主要用于封装一些比较常用的方法，也是其他Fragment的基类
 */

public abstract class BaseFragment extends Fragment implements View.OnTouchListener {

    /**
     * Starts as the base class name and is replaced in onCreate with the runtime subclass name, so
     * any log written before onCreate uses the base tag.
     */
    protected String tag = tagOf(BaseFragment.class);

    /**
     * activity 实例
     */
    protected Activity activity;

    /**
     * 根布局view
     */
    protected View rootView;

    /**
     * activity 生命周期disposables
     */
    protected CompositeDisposable lifecycleDisposables = new CompositeDisposable();


    /**
     * Shared singleton instance, assigned in onCreate.
     */
    protected CommonUtils utils;
    /**
     * Created lazily by getLoader and stays null until that first call.
     */
    protected PermissionRequester loader;
    /**
     * Created lazily by getDisposables and cleared, not disposed, in onDestroy, so it stays usable
     * if more subscriptions are added later.
     */
    private CompositeDisposable disposables;

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView(View view);

    protected abstract void initEvents(Bundle savedInstanceState);

    /**
     * Defaults to false, and subclasses override it to opt in.
     */
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reports the visibility change to the tracing hook before the framework handles it, and
        // to analytics after.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Wall-clock time of onCreate, which onStart uses to log the elapsed milliseconds.
     */
    protected long startTime;
    public NBSTraceUnit _nbs_trace;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        utils = CommonUtils.getInstance();
        // Replaces the base-class tag with the concrete subclass name, shortened by tagOf.
        tag = tagOf(this.getClass());
        startTime = System.currentTimeMillis();
        // Cached for openActivity and for the keyboard hiding in onTouch.
        activity = getActivity();
        Logger.debug(tag, "onCreate");
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the initial touch down hides the keyboard, but returning true consumes every touch
        // event, so none reaches handlers further down.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(activity);
        }
        return true;
    }


    public static String tagOf(Class<?> clz) {

        String simpleName = clz.getSimpleName();
        // Keeps at most 50 characters, so a 62-character simple name becomes its first 50 and a
        // shorter name is returned unchanged.
        return simpleName.length() > 50 ? simpleName.substring(0, 50) : simpleName;
    }

    public void showToastById(int contentResourceId) {
        ToastUtils.getInstance().showToast(getActivity(), getString(contentResourceId));
    }

    public void showToast(String content) {
        ToastUtils.getInstance().showToast(getActivity(), content);
    }

    /**
     * Returns null before the view exists or after it has been destroyed, so callers must check
     * the result.
     */
    protected View findViewById(int id) {
        if (getView() != null) {
            return getView().findViewById(id);
        }
        return null;
    }


    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.quavivia.yingstock.common.base.BaseFragment");
        super.onStart();
        // Logs how long after onCreate the fragment reached onStart, so a fragment created at 1000
        // and started at 1250 logs 250ms.
        Logger.debug(tag,"onStart idle=" + (System.currentTimeMillis() - startTime) + "ms");
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.quavivia.yingstock.common.base.BaseFragment");
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.quavivia.yingstock.common.base.BaseFragment");
        super.onResume();
        Logger.debug(tag,"onResume");
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.quavivia.yingstock.common.base.BaseFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        // Passes the class name together with whether the fragment is visible at the moment of
        // pausing.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
        Logger.debug(tag,"onPause");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.debug(tag,"onDestroyView");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.debug(tag,"onLowMemory");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.debug(tag,"onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(tag,"onDestroy");

        // clear disposes every held subscription but keeps the composite usable, so both
        // containers stay valid after destroy.
        lifecycleDisposables.clear();

        clearDisposables();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.debug(tag,"onDetach");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.debug(tag,"onSaveInstanceState");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Logger.debug(tag,"onViewStateRestored");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.debug(tag,"onActivityCreated");

        // rootView is not assigned in this class, so a subclass must set it before this point for
        // the keyboard hiding on touch to apply.
        if (rootView != null){
            rootView.setOnTouchListener(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.debug(tag,"onViewCreated");
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.quavivia.yingstock.common.base.BaseFragment", container);
        Logger.debug(tag,"onCreateView");
        // The framework default returns a view only when a layout id was given to the fragment
        // constructor and returns null otherwise, so a subclass overrides this to supply its
        // layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.quavivia.yingstock.common.base.BaseFragment");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.debug(tag,"onAttach");
    }

    public void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    public void addDisposable(Disposable disposable) {
        // Ensures the lazily created composite exists before adding to it.
        getDisposables();
        disposables.add(disposable);
    }

    public CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    /**
     * parent fragment 影藏状态监听
     *
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.debug(tag, "onHiddenChanged(" + hidden + ")");
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }


    protected void showLoading(String loadingMessage) {
        try {
            // The message is used only when the dialog is first created, so a later call while a
            // dialog is still held reuses it with its old message.
            if (loadingDialog == null) {
                loadingDialog = DialogUtils.createLoadingDialog(getActivity(), loadingMessage);
            }
            loadingDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    protected void dismissLoading() {
        try{
            // Only a showing dialog is dismissed and dropped, while one that exists but is hidden
            // stays cached for the next showLoading to reuse.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    protected void openActivity(Class<?> cls) {
        // Does nothing when no activity was captured in onCreate.
        if (activity == null){
            return;
        }
        Intent intent = new Intent(activity, cls);
        startActivity(intent);
    }

    protected Dialog loadingDialog;

    public PermissionRequester getLoader() {
        if (loader == null) {
            // Bound to whatever getActivity() returns at the first call, which is null if the
            // fragment is not attached at that time.
            loader = new PermissionRequester<>(getActivity());
        }
        return loader;
    }

    /**
     * Single-method callback carrying one boolean value.
     */
    public interface BoolCallback {
        void onChanged(boolean check);
    }
}
