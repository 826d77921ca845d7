/*
 * Guide dialog fragment that shows one caller-supplied View inside a fixed layout's container.
 * GuideBuilder collects the View, and create() stores the builder directly on a new fragment. The
 * fragment keeps the Context from onAttach to build its CommonDialog, inflates the guide layout in
 * onCreateView and swaps the View into the container in onViewCreated. onDestroyView takes the
 * View out again so the same instance can be attached on a later show. The remaining lifecycle
 * overrides only bracket the framework calls with NBS session timing and report to SensorsData
 * tracking.
 */
package com.quavivia.yingstock.xigua.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 程序引导
 */
public class GuideFragmentDialog extends DialogFragment {

    /**
     * Has a private constructor and is reached only through init(). It is not passed in the
     * fragment's arguments, so a fragment re-created by the system gets a null builder.
     */
    public static class GuideBuilder {

        View view;

        private GuideBuilder() {
        }

        public static GuideBuilder init() {
            return new GuideBuilder();
        }

        public GuideBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public GuideFragmentDialog create() {
            GuideFragmentDialog guideDialog = new GuideFragmentDialog();
            // The builder is shared by reference, so a View set on it after create() is still the
            // one bound when the view is created.
            guideDialog.builder = this;
            return guideDialog;
        }
    }


    public NBSTraceUnit traceUnit;
    private GuideBuilder builder;
    private Context context;
    private FrameLayout rootContainer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // context was captured in onAttach, which the fragment lifecycle runs before
        // onCreateDialog, so it is set here.
        return new CommonDialog(context, R.style.XG_Common_Dialog_Style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.quavivia.yingstock.xigua.dialog.XGGuideFragmentDialog", container);
        // Inflated with a null root, so the root's layout parameters in the XML are ignored.
        View dialogView = inflater.inflate(R.layout.dialog_guide_layout, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.quavivia.yingstock.xigua.dialog.XGGuideFragmentDialog");
        return dialogView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindContent(view);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Replaces the container's children with the builder's View. With no builder or no View, the
     * layout's own children stay as inflated.
     */
    private void bindContent(View root) {
        rootContainer = root.findViewById(R.id.fl_root_container);
        if (builder != null && builder.view != null) {
            rootContainer.removeAllViews();
            rootContainer.addView(builder.view);
        }
    }

    @Override
    public void onDestroyView() {
        if (rootContainer != null && builder != null && builder.view != null) {
            // A View can have only one parent, so without this removal, adding the same View in a
            // later bindContent would throw IllegalStateException.
            rootContainer.removeView(builder.view);
        }
        super.onDestroyView();
    }

    public boolean isDialogShowing() {
        // getDialog() is null before onCreateDialog runs and after the dialog is cleared, so both
        // checks are needed.
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the measured span includes the framework's own
        // creation work.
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
                "com.quavivia.yingstock.xigua.dialog.XGGuideFragmentDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.quavivia.yingstock.xigua.dialog.XGGuideFragmentDialog");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.quavivia.yingstock.xigua.dialog.XGGuideFragmentDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.quavivia.yingstock.xigua.dialog.XGGuideFragmentDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
