/*
 * Base for dialog fragments that share the view and presenter contract of the fragment base.
 * onCreateView inflates the subclass layout, makes the dialog window transparent and full width,
 * binds views with ButterKnife, then runs initView, attaches the presenter and runs initData. Only
 * a presenter that exists once initView returns gets setView here; one created in initData is
 * never attached by this class. onDestroy hides the loading dialog, detaches the presenter and
 * unbinds the views. The other lifecycle overrides wrap the superclass calls with tracing and
 * analytics hooks.
 */
package com.libs.core.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.libs.core.common.dialog.DialogUtils;
import com.libs.core.common.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * DialogFragment基类，宽度铺满屏幕，子类继承实现
 */
public abstract class BaseRxDialogFragment<P extends BasePresenter> extends DialogFragment implements BaseView {
    /**
     * Created lazily by showLoading and set back to null by hideLoading once it has been
     * dismissed.
     */
    protected Dialog loadingDialog;
    protected P presenter;

    protected Activity activity;
    protected View rootView = null;

    protected abstract void initView();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    protected Unbinder unbinder;

    public NBSTraceUnit traceUnit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.libs.core.common.base.BaseRxDialogFragment", container);
        activity = getActivity();
        // The dialog's window is read first so the layout can be inflated against its content view
        // and the window can be styled.
        Window window = getDialog().getWindow();
        // The content view is passed as parent so the root's layout params resolve, but
        // attachToRoot is false because the returned view is added by the fragment.
        rootView = inflater.inflate(getLayoutId(),
                (ViewGroup) window.findViewById(android.R.id.content), false);
        // A transparent window background leaves only what the layout itself draws, with no
        // default dialog backdrop.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width fills the screen while height wraps the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // The Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        if (presenter != null)
            presenter.setView(this);
        initData(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.libs.core.common.base.BaseRxDialogFragment");
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed before the presenter is detached, so it is not left on
        // screen after this fragment is destroyed.
        hideLoading();
        if (presenter != null) presenter.detach();
        unbinder.unbind();
    }

    @Override
    public void showLoading(String msg) {
        try {
            // msg is used only when the dialog is built. showLoading("A") followed by
            // showLoading("B") with no hideLoading in between shows "A" again.
            if (loadingDialog == null) {
                loadingDialog = DialogUtils.createLoadingDialog(getActivity(), msg);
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
                // Nulling after dismiss makes the next showLoading build a new dialog with its new
                // message. A dialog that exists but is not showing is kept and reused.
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showToast(String msg){
        // activity is captured in onCreateView, so it is null before the view is created.
        ToastUtils.getInstance().show(activity, msg);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindLifecycle() {
        // Streams using this converter are disposed when this fragment reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle.Event event) {
        // Disposal happens at the given lifecycle event of this fragment instead of ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, event));
    }
    @Override
    public void onRefresh(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end hook runs after it, so the traced span
        // covers the superclass work.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }


    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),isVisible());
        super.onPause();
    }


    @Override
    public void onResume() {
        // The resume span is bracketed around super.onResume; the analytics resume event is sent
        // after it.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.libs.core.common.base.BaseRxDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.libs.core.common.base.BaseRxDialogFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }


    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.libs.core.common.base.BaseRxDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.libs.core.common.base.BaseRxDialogFragment");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint is reported to tracing before the superclass stores it and to
        // analytics afterwards.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
