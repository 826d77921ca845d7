/*
 * Lets the user view and change K-line chart display settings kept in the KLineManager singleton.
 * On setup it reads the shared chart config into three toggles (yin style, yang style, band
 * high/low). It also shows the names of the current main and vice indexes. Each toggle change
 * fetches the config again, changes one value, hands it back with setChartConfig and reports
 * analytics. The index rows open IndexSetupActivity with index_type 1 or 2, and the parameter row
 * opens IndexParamActivity. A bus subscription refreshes the two index names when the matching
 * event arrives, so the labels follow changes made on those screens.
 */
package com.quavivia.yingstock.business.quote.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.kline.KLineManager;
import com.quavivia.yingstock.business.quote.vo.KChartConfigVo;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BasePresenter;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class KLineSetupActivity extends BaseRxActivity<BasePresenter> {
    /**
     * The status-bar and title ids come from two shared modules' R classes, the rest from this
     * app's.
     */
    @BindView(com.libs.core.R.id.virtual_status_bar)
    View mStatusBar;
    @BindView(com.alrevel.share.R.id.title_tv)
    TextView mTitleView;
    @BindView(R.id.yin_style_toggle)
    ToggleButton mYinStyleBtn;
    @BindView(R.id.yang_style_toggle)
    ToggleButton mYangStyleBtn;
    @BindView(R.id.high_low_toggle)
    ToggleButton mHighLowBtn;
    @BindView(R.id.main_index_tv)
    TextView mMainIndexTv;
    @BindView(R.id.vice_index_tv)
    TextView mViceIndexTv;

    @Override
    protected int initLayout() {
        return R.layout.activity_kline_setup;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // The status bar is painted white and then forced visible, whatever visibility the layout
        // gave it.
        StatusBarUtils.setStatusBar(this, mStatusBar, R.color.white, 0);
        mStatusBar.setVisibility(View.VISIBLE);

        mTitleView.setText("设置");
        // init must run before getChartConfig and the index getters; any exception here is only
        // printed, and the toggles and labels then keep their layout defaults.
        try {
            KLineManager.getInstance().init(mContext);
            KChartConfigVo configVo = KLineManager.getInstance().getChartConfig();
            // Only a stored value of 1 checks the toggle; 0 or any other value leaves it
            // unchecked.
            mYinStyleBtn.setChecked(configVo.getKlineYinStyle() == 1);
            mYangStyleBtn.setChecked(configVo.getKlineYangStyle() == 1);
            mHighLowBtn.setChecked(configVo.isHighLowShow());
            mMainIndexTv.setText(KLineManager.getInstance().getCurrentMainIndex().getName());
            mViceIndexTv.setText(KLineManager.getInstance().getCurrentViceIndex().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners are attached only after the initial setChecked calls, so filling in the saved
        // state does not write the config back or report analytics.
        mYinStyleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mYinStyleBtn.setChecked(isChecked);
                // The config is fetched fresh on each change rather than cached, so values set by
                // the other toggles are kept when this one is saved.
                KChartConfigVo configVo = KLineManager.getInstance().getChartConfig();
                if (isChecked) {
                    configVo.setKlineYinStyle(1);
                } else {
                    configVo.setKlineYinStyle(0);
                }
                // Hands the whole modified config back to the manager, so the manager sees every
                // change at once.
                KLineManager.getInstance().setChartConfig(configVo);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        mYangStyleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mYangStyleBtn.setChecked(isChecked);
                KChartConfigVo configVo = KLineManager.getInstance().getChartConfig();
                // Checked is stored as 1 and unchecked as 0, and each state reports its own
                // analytics label.
                if (isChecked) {
                    configVo.setKlineYangStyle(1);
                    EventReporter.trackEvent("stock_index_set","样式设置-实心阳线");
                } else {
                    configVo.setKlineYangStyle(0);
                    EventReporter.trackEvent("stock_index_set","样式设置-空心阳线");
                }
                KLineManager.getInstance().setChartConfig(configVo);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        mHighLowBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mHighLowBtn.setChecked(isChecked);
                KChartConfigVo configVo = KLineManager.getInstance().getChartConfig();
                // The high/low flag is stored as a boolean, unlike the two style values, which are
                // stored as 0 or 1.
                configVo.setHighLowShow(isChecked);
                KLineManager.getInstance().setChartConfig(configVo);
                // The same event label is reported whether the option was turned on or off.
                EventReporter.trackEvent("stock_index_set","波段高低");
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        // Subscribed last, after the views hold their initial values.
        observeIndexChange();
    }

    private void observeIndexChange() {
        // Every BaseEvent on the bus passes through here; the type check below filters them, and
        // observeOn keeps the TextView updates on the main thread.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.bindLifecycle())
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent event) throws Exception {
                        // 20481: main/vice index setup changed
                        if (event.getType() == 20481) {
                            // Names are re-read from the manager rather than taken from the event,
                            // which carries only its type here.
                            mMainIndexTv.setText(KLineManager.getInstance().getCurrentMainIndex().getName());
                            mViceIndexTv.setText(KLineManager.getInstance().getCurrentViceIndex().getName());
                        }
                    }
                });
    }

    @Override
    protected void initPresenter() {
    }

    /**
     * All four ids share this handler; it branches on the clicked view's id.
     */
    @OnClick({com.alrevel.share.R.id.back_tv, R.id.index_param_tv, R.id.main_index_setup_lay, R.id.vice_index_setup_lay})
    void onClick(View view) {
        // The enter and exit calls bracket the whole switch, so every branch, including finish, is
        // timed as one click event.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.index_param_tv:
                startActivity(new Intent(mContext, IndexParamActivity.class));
                EventReporter.trackEvent("stock_index_set","参数设置");
                break;
            case R.id.main_index_setup_lay:
                Intent intent = new Intent(mContext, IndexSetupActivity.class);
                // index_type 1 asks IndexSetupActivity for the main chart; the vice row below
                // passes 2.
                intent.putExtra("index_type", 1);
                startActivity(intent);
                EventReporter.trackEvent("stock_index_set","主图设置");
                break;
            case R.id.vice_index_setup_lay:
                Intent intent2 = new Intent(mContext, IndexSetupActivity.class);
                intent2.putExtra("index_type", 2);
                startActivity(intent2);
                EventReporter.trackEvent("stock_index_set","副图设置");
                break;
            case com.alrevel.share.R.id.back_tv:
                finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    public NBSTraceUnit _nbs_trace;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's creation work falls inside the
        // trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // The key is recorded first, and default handling still decides the result.
        NBSActionInstrumentation.onKeyDownAction(paramInt,this.getClass().getName());
        return super.onKeyDown(paramInt, paramKeyEvent);
    }
    @Override
    public void onRestart() {
        // Restart, resume and start are each bracketed by instrumentation calls around the base
        // behaviour.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onStop() {
        // The stop is recorded before the base class handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
