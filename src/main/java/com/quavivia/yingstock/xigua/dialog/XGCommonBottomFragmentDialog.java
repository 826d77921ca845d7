/*
 * Dialog fragment that hosts one caller-built View as its entire content inside a CommonDialog.
 * Builder gathers the View, an optional dismiss listener and a full-screen flag, and create()
 * stores that builder on a new fragment. The fragment keeps the Context from onAttach and applies
 * the listener and flag when the framework calls onCreateDialog. It returns the builder's View
 * unchanged from onCreateView. The other overrides only wrap lifecycle calls with NBS session
 * timing and SensorsData tracking.
 */
package com.quavivia.yingstock.xigua.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;

/**
 * dialog底部容器
 */
public class XGCommonBottomFragmentDialog extends DialogFragment {

    public NBSTraceUnit traceUnit;

    private Context context;

    private Builder builder;

    /**
     * Handed to the fragment by field assignment in create() rather than through arguments, so a
     * fragment re-created by the system has a null builder and shows no content view.
     */
    public static class Builder implements Serializable {

        /**
         * Defaults to true, so full-screen mode is requested unless setFullScreen(false) is
         * called.
         */
        public boolean isFullScreen = true;
        /**
         * 弹窗详情布局
         */
        View rootView;

        /**
         * Optional. When null, onCreateDialog sets no listener on the dialog.
         */
        public DialogInterface.OnDismissListener dismissListener;

        private Builder() {
        }

        public static Builder init() {
            return new Builder();
        }

        public Builder setContentView(View view) {
            this.rootView = view;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setFullScreen(boolean isFullScreen) {
            this.isFullScreen = isFullScreen;
            return this;
        }

        public XGCommonBottomFragmentDialog create() {
            XGCommonBottomFragmentDialog dialog = new XGCommonBottomFragmentDialog();
            dialog.builder = this;
            return dialog;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.quavivia.yingstock.xigua.dialog.XGCommonBottomFragmentDialog", container);
        // With a builder, its View is returned as given, possibly null. Without one, the method
        // returns null and DialogFragment shows its dialog with no content view.
        if (builder != null) {
            View rootView = builder.rootView;
            // Each return path closes the NBS view-creation span itself, so any new early return
            // must also call fragmentOnCreateViewEnd.
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.quavivia.yingstock.xigua.dialog.XGCommonBottomFragmentDialog");
            return rootView;
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.quavivia.yingstock.xigua.dialog.XGCommonBottomFragmentDialog");
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Built with the Context saved in onAttach, which runs before onCreateDialog in the
        // fragment lifecycle.
        CommonDialog dialog = new CommonDialog(context, R.style.XG_Common_Dialog_Style);
        if (builder != null) {
            if (builder.dismissListener != null) {
                dialog.setOnDismissListener(builder.dismissListener);
            }
            // The flag is pushed whenever a builder exists, so the default of true reaches the
            // dialog even if setFullScreen was never called.
            dialog.setFullScreen(builder.isFullScreen);
        }
        return dialog;
    }

    public boolean isDialogShowing() {
        // getDialog() returns null before the dialog is created and after it is cleared, so
        // isShowing is only asked of an existing dialog.
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // NBS tracing starts before super.onCreate so the framework's creation work falls inside
        // the measured span. The other lifecycle overrides follow the same bracket pattern around
        // their super calls.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.quavivia.yingstock.xigua.dialog.XGCommonBottomFragmentDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.quavivia.yingstock.xigua.dialog.XGCommonBottomFragmentDialog");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.quavivia.yingstock.xigua.dialog.XGCommonBottomFragmentDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.quavivia.yingstock.xigua.dialog.XGCommonBottomFragmentDialog");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
