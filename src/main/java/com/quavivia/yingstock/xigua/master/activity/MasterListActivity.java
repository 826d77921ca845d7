/*
 * Shows a pull-to-refresh list of masters and lets the user open a master or follow and unfollow
 * one. Loads go through MasterPresenter: once with a loading indicator at startup, then silently
 * on pull-to-refresh and on bus event 4097. Results come back through onQuoteEvent with code 1006,
 * which creates the adapter on the first result and refreshes it afterwards. Tapping a row opens
 * that master's detail page; long-pressing toggles following and records a tracking event. Bus
 * event 1025 pushes a single master's new subscription state into the adapter.
 */
package com.quavivia.yingstock.xigua.master.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.home.vo.SubMasterBean;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.MasterListBean;
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.contract.OnItemActionListener;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.master.adapter.RMasterListAdapter;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 大咖列表页面
 */
public class MasterListActivity extends BaseRxActivity<MasterPresenter>
        implements QuoteConstants.QuoteEventListener {

    @BindView(R.id.topbar)
    CommonTopBarComponent topbar;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rv_master_list)
    RecyclerView rv_master_list;

    /**
     * Null until the first 1006 result arrives, so subscription updates received before then are
     * dropped by updateMaster.
     */
    RMasterListAdapter adapter;
    public NBSTraceUnit nbsTraceUnit;
    private MasterListBean masterListBean;
    /**
     * The empty default is overwritten in initPresenter; getStringExtra returns null when no
     * "click_src" extra exists, so clickSrc can end up null and is sent as such in trackClick.
     */
    private String clickSrc = "";

    @Override
    protected void initPresenter() {
        if(getIntent() != null) {
            clickSrc = getIntent().getStringExtra("click_src");
        }
        mPresenter = new MasterPresenter(mContext);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarTransparent(this);

        topbar.setBackEnabled(true);
        topbar.setOnTopBarClickListener(new CommonTopBarCallbacks.TopBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        // Only pull-to-refresh is enabled: the whole list arrives in one response, so there is no
        // load-more paging.
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setEnableOverScrollDrag(false);
        // A pull runs requestMasters(false); the refresh header is stopped later in onQuoteEvent,
        // not here.
        smart_refresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> onRefresh(refreshLayout));

        rv_master_list.setLayoutManager(new LinearLayoutManager(mContext));
        // The first load shows a loading indicator; bus events are subscribed after the request is
        // sent.
        requestMasters(true);
        subscribeEvents();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        requestMasters(false);
    }

    @Override
    public void onQuoteEvent(int msgWhat, Object... params) {
        // Any quote event, whatever its code, ends an active pull refresh, so the header stops
        // even when the event is not a list result.
        if(smart_refresh != null && smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        }
        // 1006: master list loaded
        if(msgWhat == 1006 && params != null) {
            // params[0] is cast to MasterListBean, so a 1006 event must carry the list as its
            // first parameter.
            masterListBean = (MasterListBean)params[0];
            refreshAdapter();
        }
    }

    private void refreshAdapter() {
        // The first result creates the adapter, wires its listeners and attaches it; later results
        // reuse it, swap the data and redraw every row through notifyDataSetChanged.
        if(adapter == null) {
            adapter = new RMasterListAdapter(this);
            adapter.setData(masterListBean);
            adapter.setClickListener(new OnItemActionListener<MasterListBean.MasterInfo>() {
                @Override
                public void onItemClick(MasterListBean.MasterInfo item, int position) {
                    if(item != null) {
                        // "大咖列表" is passed to the detail page as the source label for this launch.
                        ActivityLauncher.launchMasterDetail(mContext, Integer.valueOf(item.getId()),
                                "大咖列表");
                    }
                }

                @Override
                public void onItemLongClick(MasterListBean.MasterInfo item, int position) {
                    if(item != null) {
                        // The tracking event below is recorded after toggleAttention returns, even
                        // if that only redirected to login or opened a confirmation dialog.
                        toggleAttention(item);
                        String prefix = "全部-";
                        // Rows before getRecommendCount are the recommended block; with a
                        // recommend count of 3, position 2 is tracked as "推荐-关注-" plus the title
                        // and position 3 as "全部-关注-" plus the title.
                        if(position < adapter.getRecommendCount()) {
                            prefix = "推荐-";
                        }
                        trackClick(prefix + "关注-" + item.getTitle());
                    }
                }
            });
            rv_master_list.setAdapter(adapter);
        } else {
            adapter.setData(masterListBean);
            adapter.notifyDataSetChanged();
        }
    }

    private void requestMasters(boolean showLoading) {
        if(mPresenter != null) {
            mPresenter.loadMasterList(showLoading);
        }
    }

    private void toggleAttention(MasterListBean.MasterInfo item) {
        // Without a logged-in user the login screen opens and no subscription request is sent.
        if (!UserManager.getInstance().isLogin()) {
            AppNavigator.login(this);
        } else {
            //false-表示未关注
            if (item.isHasAttention()) {
                // Unfollowing needs confirmation; only the positive button reaches
                // cancelAttention.
                new CommonDialog2.Builder(this)
                        .setTitle("是否取消关注")
                        .setMessage("取消关注后将无法收到大咖提醒")
                        .setCancelText("我在想想")
                        .setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                NBSActionInstrumentation.onClickEventExit();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        })
                        .setPositiveText("确定")
                        .setPositiveListener(view -> cancelAttention(item, view))
                        .create()
                        .show();
            } else {
                // Following needs no confirmation. The row is not changed here; rows change only
                // through updateMaster when event 1025 arrives.
                mPresenter.toggleSubscribe(true, Integer.valueOf(item.getId()));
            }
        }
    }

    private void cancelAttention(MasterListBean.MasterInfo item, View view) {
        mPresenter.toggleSubscribe(false, Integer.valueOf(item.getId()));
        // The click is reported to analytics after the unsubscribe request has been issued.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void updateMaster(String mid, SubMasterBean subMasterBean) {
        // With no adapter yet there are no rows to update, so the change is ignored.
        if(adapter != null) {
            adapter.updateSubscribe(mid, subMasterBean);
        }
    }

    private void subscribeEvents() {
        // Events are delivered on the main thread because the handlers touch the adapter and
        // views, and the subscription is disposed at ON_DESTROY so it never outlives the activity.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {
                        handleEvent(baseEvent);
                    }

                    public void handleEvent(BaseEvent event) throws Exception {
                        switch (event.getType()) {
                            // 1025: a master's subscription changed
                            case 1025:
                                // The new subscription state arrives under "extra_result"; a
                                // missing value is skipped.
                                SubMasterBean subMasterBean = (SubMasterBean) event.getSerializableExtra("extra_result");
                                if(subMasterBean != null) {
                                    updateMaster(subMasterBean.getMasterId(), subMasterBean);
                                }
                                break;
                            case 4097:
                                // Event 4097 reloads the whole list without a loading indicator;
                                // all other event types are ignored.
                                requestMasters(false);
                                break;
                        }
                    }
                });
    }

    /**
     * Each tracking event is named "b_kol_list" and carries the given label together with the
     * click source the page was opened with.
     */
    private void trackClick(String label) {
        LegacyEventBuilder.create()
                .setEventName("b_kol_list")
                .setLabel(label)
                .setClickSrc(clickSrc)
                .track();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_master_list;
    }

    /**
     * clickSrc is stored as the "click_src" extra that initPresenter reads back.
     */
    public static void start(Activity activity, String clickSrc) {
        Intent intent = new Intent(activity, MasterListActivity.class);
        intent.putExtra("click_src", clickSrc);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass's setup is included in the traced
        // span.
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
