/*
 * Base fragment that inflates the layout from getLayoutId and, once the view exists, runs the
 * subclass hooks in a fixed order: initView, presenter attach, initData, initListener. A visible
 * flag updated by onResume, onPause, onHiddenChanged and setUserVisibleHint feeds isVisibleToUser,
 * which also checks the view and walks up parent fragments; results are pushed to
 * onVisibilityChanged. Lifecycle steps are logged through PBaseLogger and reported to the NBS and
 * SensorsData tracking libraries, and the presenter is detached in onDestroy.
 */
package com.quavivia.pbase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public abstract class BaseRxFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected String tag = getClass().getSimpleName();
    protected Activity activity;
    /**
     * Subclasses must assign this by the end of initView, since onViewCreated attaches it right
     * after; a null presenter is skipped on both attach and detach.
     */
    protected P presenter;
    protected Dialog loadingDialog;
    public NBSTraceUnit traceUnit;

    protected View rootView = null;
    /**
     * Starts true and is the first test in isVisibleToUser, ahead of the user-visible hint and
     * isViewVisible.
     */
    protected boolean visible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context throws ClassCastException
        // here.
        this.activity = (Activity) context;
        PBaseLogger.debug(this.tag, "onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        PBaseLogger.debug(this.tag, "onCreate");
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.quavivia.pbase.JPBBaseRxFragment",
                container);
        PBaseLogger.debug(this.tag, "onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.rootView = inflater.inflate(getLayoutId(), container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.quavivia.pbase.JPBBaseRxFragment");
        return this.rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PBaseLogger.debug(this.tag, "onActivityCreated");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.quavivia.pbase.JPBBaseRxFragment");
        super.onStart();
        PBaseLogger.debug(this.tag, "onStart");
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.quavivia.pbase.JPBBaseRxFragment");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PBaseLogger.debug(this.tag, "onViewCreated");

        // initView runs first so views exist before the presenter attaches and initData drives
        // them; listeners are wired last.
        initView();

        if (this.presenter != null) {
            this.presenter.attachView(this);
        }

        initData(savedInstanceState);
        initListener();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        PBaseLogger.debug(this.tag, "onViewStateRestored");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PBaseLogger.debug(this.tag, "onSaveInstanceState");
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.quavivia.pbase.JPBBaseRxFragment");
        super.onResume();
        // Recomputed from the real view state rather than set to true, so a fragment that resumes
        // while hidden stays invisible.
        visible = isViewVisible();
        PBaseLogger.debug(this.tag, "onResume");
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.quavivia.pbase.JPBBaseRxFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
        visible = false;
        PBaseLogger.debug(this.tag, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        PBaseLogger.debug(this.tag, "onStop");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visible = !hidden;
        PBaseLogger.debug(this.tag, "onHiddenChanged ， hidden = " + hidden);
        // Passes the combined result, not just !hidden: showing a child whose parent is hidden
        // still reports false. It fires on every call, even when the value did not change.
        onVisibilityChanged(isVisibleToUser());
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
        PBaseLogger.debug(this.tag, "setUserVisibleHint ， isVisibleToUser = " + isVisibleToUser);

        // This hint can arrive before onCreateView; then getView() is null, isViewVisible fails
        // and onVisibilityChanged receives false even for a true hint.
        this.visible = isVisibleToUser;
        onVisibilityChanged(isVisibleToUser());
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PBaseLogger.debug(this.tag, "onDestroyView");
        // hideLoading is empty here; this call lets an overriding subclass dismiss its loading UI
        // once the view is gone.
        hideLoading();
    }

    @Override
    public void onDestroy() {
        PBaseLogger.debug(this.tag, "onDestroy");
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        PBaseLogger.debug(this.tag, "onDetach");
    }

    /**
     * 判断当前Fragment及其父Fragment是否对用户可见
     */
    public boolean isVisibleToUser() {
        if (!visible || !getUserVisibleHint() || !isViewVisible()) {
            return false;
        }
        if (getParentFragment() == null) {
            return true;
        }
        // A BaseRxFragment parent is checked recursively with these same rules up to the root; any
        // other parent is judged only by its isVisible().
        if (getParentFragment() instanceof BaseRxFragment) {
            return ((BaseRxFragment) getParentFragment()).isVisibleToUser();
        }
        return getParentFragment().isVisible();
    }

    public boolean isViewVisible() {
        // All four must hold: added, not hidden, view created, and that view itself set to
        // VISIBLE.
        return isAdded() && !isHidden() && getView() != null && getView().getVisibility() == View.VISIBLE;
    }

    /**
     * Called from onHiddenChanged and setUserVisibleHint with the value of isVisibleToUser.
     */
    protected void onVisibilityChanged(boolean visible) {
        // 供子类重写
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initListener();

}
