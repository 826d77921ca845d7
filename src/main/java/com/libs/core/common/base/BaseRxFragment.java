/*
 * Base fragment that binds views, wires a presenter and turns visibility changes into presenter
 * subscribe and unsubscribe calls. onCreateView only inflates the layout; onViewCreated does the
 * binding and the init steps. userVisible is updated by onResume, onPause, onHiddenChanged and
 * setUserVisibleHint. isFragmentVisible combines it with the visibility hint, the view's own state
 * and the parent fragment's visibility. onResume subscribes only when that check passes, onPause
 * always unsubscribes, and hidden or hint changes subscribe or unsubscribe at once. Teardown hides
 * the loading dialog and unbinds views in onDestroyView, and detaches the presenter in onDestroy.
 */
package com.libs.core.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lib.mvvm.util.Logger;
import com.libs.core.common.dialog.DialogUtils;
import com.libs.core.common.permission.PermissionRequester;
import com.libs.core.common.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Fragment基类
 */

public abstract class BaseRxFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected Activity activity;
    /**
     * The host activity under the names subclasses read; set in onAttach with activity.
     */
    protected Activity mActivity;
    protected Context context;
    protected Context mContext;
    protected Dialog loadingDialog;
    protected String tag = this.getClass().getSimpleName();
    /**
     * Same as tag, for subclasses that log under TAG.
     */
    protected String TAG = tag;
    protected P presenter;
    /**
     * Built on first use by getDefaultPresenter and reused afterwards.
     */
    protected PermissionRequester defaultPresenter;
    protected View rootView = null;
    protected Unbinder unbinder;
    /**
     * Last visibility state reported by a lifecycle or hint callback; isFragmentVisible requires
     * it to be true.
     */
    protected boolean userVisible = true;
    public NBSTraceUnit traceUnit;

    /**
     * Only tag changes; TAG keeps the original value. For a class named HomeFragment, appendTag(2)
     * gives tag "HomeFragment2" while TAG stays "HomeFragment". The presenter receives the
     * appended form only if appendTag runs before onViewCreated.
     */
    public void appendTag(Object tag) {
        this.tag += tag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached with a Context that is
        // not an Activity.
        activity = (Activity) context;
        mActivity = activity;
        this.context = context;
        mContext = context;
        Logger.debug(tag, "onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        Logger.debug(tag, "onCreate");
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.libs.core.common.base.BaseRxFragment", container);
        Logger.debug(tag, "onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.libs.core.common.base.BaseRxFragment");
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.debug(tag, "onActivityCreated");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.libs.core.common.base.BaseRxFragment");
        super.onStart();
        Logger.debug(tag, "onStart");
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.libs.core.common.base.BaseRxFragment");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.debug(tag, "onViewCreated");
        // This binds to rootView from onCreateView. The order is: bind, initView, attach the
        // presenter, initData, initListener. A presenter created in initData is attached after it.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        if (presenter != null) {
            presenter.setView(this);
            // The presenter's tag is set to this fragment's current tag, so both log under the
            // same name.
            presenter.setTag(tag);
        }
        initData(savedInstanceState);
        if (presenter != null && presenter.view == null) {
            presenter.setView(this);
            presenter.setTag(tag);
        }
        // initListener runs last, so listeners are set up only after the views and the initial
        // data exist.
        initListener();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Logger.debug(tag, "onViewStateRestored");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.debug(tag, "onSaveInstanceState");
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.libs.core.common.base.BaseRxFragment");
        super.onResume();
        // userVisible is taken from the view's state rather than set to true. A fragment that
        // resumes while hidden, or whose root view is not VISIBLE, stays not visible, and subOn
        // then skips subscribe.
        userVisible = isViewVisible();
        Logger.debug(tag, "onResume");
        subOn();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.libs.core.common.base.BaseRxFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),isVisible());
        super.onPause();
        // Pausing always counts as invisible, and subOff unsubscribes whatever the previous state
        // was.
        userVisible = false;
        Logger.debug(tag, "onPause");
        subOff();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.debug(tag, "onStop");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // userVisible holds whichever hidden or hint change came last. dispatchVisibility acts at
        // once, so subscribe or unsubscribe may run again while already in that state, and
        // presenters must tolerate repeated calls.
        userVisible = !hidden;
        Logger.debug(tag, "onHiddenChanged ， hidden = " + hidden);
        dispatchVisibility(isFragmentVisible());
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Hands the hidden state on to the pager's current page fragment.
     */
    public void notifyPagerHiddenChanged(boolean hidden, ViewPager pager, FragmentStatePagerAdapter adapter) {
        // Null pager or adapter and an empty adapter are ignored, so getCurrentItem is only used
        // when a page can exist.
        if (pager != null && adapter != null && adapter.getCount() > 0) {
            // instantiateItem on a FragmentStatePagerAdapter returns the fragment already held for
            // that position when there is one.
            notifyPageHiddenChanged(hidden, (Fragment) adapter.instantiateItem(pager, pager.getCurrentItem()));
        }
    }

    public void notifyPagerHiddenChanged(boolean hidden, ViewPager pager, FragmentPagerAdapter adapter) {
        if (pager != null && adapter != null && adapter.getCount() > 0) {
            // The fragment comes from the adapter's getItem for the current position.
            notifyPageHiddenChanged(hidden, adapter.getItem(pager.getCurrentItem()));
        }
    }

    private void notifyPageHiddenChanged(boolean hidden, Fragment fragment) {
        if (fragment != null) {
            // onHiddenChanged is called directly on the page, so a page that extends this class
            // updates its own userVisible and dispatches to its own presenter.
            fragment.onHiddenChanged(hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
        Logger.debug(tag, "setUserVisibleHint ， isVisibleToUser = " + isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // Before the fragment is added, isViewVisible is false. For example, a pager calling
        // setUserVisibleHint(true) early still dispatches unsubscribe.
        dispatchVisibility(isFragmentVisible());
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.debug(tag, "onDestroyView");
        hideLoading();
        // Unbinding here releases view references while the fragment instance may live on; a later
        // onViewCreated binds again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        Logger.debug(tag, "onDestroy");
        // The presenter is detached in onDestroy, not onDestroyView, so it stays attached across a
        // view being destroyed and recreated.
        if (presenter != null) presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.debug(tag, "onDetach");
    }

    @Override
    public void showLoading(String msg) {
        try {
            if (loadingDialog == null) {
                // Uses the activity stored in onAttach.
                loadingDialog = DialogUtils.createLoadingDialog(activity, msg);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                // Cleared only after a dismiss, so the next call builds a dialog with the new
                // message.
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.getInstance().show(activity, msg);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindLifecycle() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle.Event event) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, event));
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initListener();
    protected PermissionRequester getDefaultPresenter() {
        if (defaultPresenter == null) {
            // getActivity() is read only on first use; later calls return the same requester even
            // if the activity has changed.
            defaultPresenter = new PermissionRequester(getActivity());
        }
        return defaultPresenter;
    }

    @Override
    public void subOn() {
        // Subscribing requires full visibility, while subOff unsubscribes without any check.
        if (presenter != null && isFragmentVisible()) {
            presenter.subscribe();
        }
    }

    @Override
    public void subOff() {
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    public boolean isFragmentVisible() {
        // Each local condition must hold. For a hidden fragment, isHidden makes isViewVisible
        // false, so the result is false without looking at the parent.
        if (!userVisible || !getUserVisibleHint() || !isViewVisible()) {
            return false;
        } else {
            // A top-level fragment is visible once the local checks pass. A child of this base
            // class repeats the full check up the parent chain. Any other parent is judged by
            // Fragment.isVisible.
            if (getParentFragment() == null) {
                return true;
            } else if (getParentFragment() instanceof BaseRxFragment) {
                return ((BaseRxFragment) getParentFragment()).isFragmentVisible();
            } else {
                return getParentFragment().isVisible();
            }
        }
    }

    protected void dispatchVisibility(boolean visible) {
        if (presenter != null) {
            if (visible) {
                presenter.subscribe();
            } else {
                presenter.unsubscribe();
            }
        }
    }

    public boolean isViewVisible() {
        // The fragment must be added and not hidden, and its root view must exist with visibility
        // VISIBLE; GONE or INVISIBLE both count as not visible.
        if (isAdded() && !isHidden() && getView() != null && getView().getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }
}
