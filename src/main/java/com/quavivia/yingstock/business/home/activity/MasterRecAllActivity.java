/*
 * Hosts one MasterSpecialPerformanceFragment in a frame under a top bar with a fixed title, and is
 * opened through start(context). initViewData sets the status bar, wires the top bar's back tap to
 * finish, and places a new fragment into frame_quantum. A presenter is created, but no method here
 * calls it. The other overrides only wrap the base lifecycle calls with NBS instrumentation.
 */
package com.quavivia.yingstock.business.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.master.fragment.MasterSpecialPerformanceFragment;
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.base.BaseRxActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class MasterRecAllActivity extends BaseRxActivity<StockPresenter> {

    public NBSTraceUnit traceUnit;

    @BindView(R.id.cp_top_bar)
    CommonTopBarComponent cp_top_bar;

    @BindView(R.id.frame_quantum)
    FrameLayout frameQuantum;

    @Override
    protected void initPresenter() {
        mPresenter = new StockPresenter(mContext);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {

        StatusBarUtils.initStatusBar(this);

        cp_top_bar.setTitle("大咖股池");

        // The top bar's back tap closes the activity.
        cp_top_bar.setOnTopBarClickListener(new CommonTopBarCallbacks.TopBarClickListener() {

            @Override
            public void onBackClick() {
                finish();
            }
        });

        // A new fragment is created on every initViewData call. replace removes whatever
        // frame_quantum already holds, so only the newest instance stays in the frame.
        MasterSpecialPerformanceFragment coreKeyWordFragment = new MasterSpecialPerformanceFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_quantum, coreKeyWordFragment);
        // commit is asynchronous: the fragment is attached when the fragment manager runs the
        // transaction, not by the time this method returns.
        fragmentTransaction.commit();
    }

    /**
     * Launches the screen with an explicit intent and no extras; nothing here reads any.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MasterRecAllActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_quantum;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base creation work falls inside it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
