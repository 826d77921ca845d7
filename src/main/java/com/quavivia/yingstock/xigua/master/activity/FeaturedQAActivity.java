/*
 * Shows one master's featured question-and-answer fragment full screen, driven by the master
 * record passed in the launching intent. start() packs that record into the intent under
 * EXTRA_MASTER_INFO, initPresenter reads it back into masterInfo, and initViewData makes the
 * status bar transparent and installs the fragment built from masterInfo. addQAFragment depends on
 * masterInfo, so it only sees the record if initPresenter has already run. The lifecycle and key
 * overrides wrap each superclass call with NBS instrumentation begin and end calls.
 */
package com.quavivia.yingstock.xigua.master.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.xigua.bean.MasterDetailIntroductionBean;
import com.quavivia.yingstock.xigua.master.fragment.MasterFeaturedQAFragment;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.base.BaseRxActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class FeaturedQAActivity extends BaseRxActivity<MasterPresenter>
        implements QuoteConstants.QuoteEventListener {

    public static final String EXTRA_MASTER_INFO = "extra_master_info";

    public NBSTraceUnit nbsTraceUnit;

    private MasterDetailIntroductionBean masterInfo;

    @Override
    protected void initPresenter() {
        // If the intent has no EXTRA_MASTER_INFO extra, getSerializableExtra returns null and the
        // fragment is built with a null record.
        if (getIntent() != null) {
            masterInfo = (MasterDetailIntroductionBean) getIntent().getSerializableExtra(EXTRA_MASTER_INFO);
        }
        mPresenter = new MasterPresenter(this);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarTransparent(this);
        addQAFragment();
    }

    @Override
    public void onQuoteEvent(int code, Object... params) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_featured_q_a;
    }

    private void addQAFragment() {
        // replace removes any fragment already in fl_container, so calling this again still leaves
        // exactly one fragment there.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, MasterFeaturedQAFragment.newInstance(masterInfo))
                .commitAllowingStateLoss();
    }

    /**
     * The record travels as a Serializable extra, so MasterDetailIntroductionBean must be
     * serializable for the launch to work.
     */
    public static void start(Context context, MasterDetailIntroductionBean masterInfo) {
        Intent intent = new Intent(context, FeaturedQAActivity.class);
        intent.putExtra(FeaturedQAActivity.EXTRA_MASTER_INFO, masterInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass's creation work, including layout
        // and view setup, falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
