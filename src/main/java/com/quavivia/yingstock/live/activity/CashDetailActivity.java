/*
 * Shows a paged list of cash records in a RecyclerView with pull-to-refresh and load-more.
 * initViewData wires the refresh layout and the adapter over the shared records list, then asks
 * the presenter for page 1. Results come back through onEvent, which replaces the rows on page 1
 * and appends them on later pages, and hideLoading then closes whichever gesture is running.
 * pageIndex is the state shared by the gesture handlers and onEvent: onRefresh resets it to 1, and
 * onLoadMore increments it before each request. The lifecycle overrides wrap the superclass calls
 * with tracing hooks.
 */
package com.quavivia.yingstock.live.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.BaseLiveActivity;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.live.adapter.CashDetailAdapter;
import com.quavivia.yingstock.live.bean.CashRecordBean;
import com.quavivia.yingstock.live.presenter.LiveActionPresenter;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc ：现金交易记录
 */
public class CashDetailActivity extends BaseLiveActivity<LiveActionPresenter> implements LiveCallbacks.LiveEventListener, OnRefreshLoadMoreListener {

    public NBSTraceUnit traceUnit;

    @BindView(R.id.rv_cash_detail)
    RecyclerView rvCashDetail;

    @BindView(R.id.refresh_cash_detail)
    SmartRefreshLayout refreshCashDetail;

    private CashDetailAdapter adapter;

    /**
     * Page number, counted from 1, of the latest request; onEvent reads it to choose between
     * clearing and appending, so it must change before the request is sent.
     */
    private int pageIndex = 1;

    /**
     * Backing list passed to the adapter; it is only cleared and appended in place, never
     * reassigned.
     */
    List<CashRecordBean.ListBean> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the status bar setup and super.onCreate, so that work falls inside
        // the traced span; the end marker follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        QMUIStatusBarHelper.translucent(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LiveActionPresenter(mContext);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {

        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The activity itself handles both the refresh and the load-more callbacks.
        refreshCashDetail.setOnRefreshLoadMoreListener(this);

        adapter = new CashDetailAdapter(R.layout.item_live_cash_detail_layout, records);
        rvCashDetail.setLayoutManager(new LinearLayoutManager(mContext));
        rvCashDetail.setAdapter(adapter);
        // The first load uses the initial page number of 1, so its response replaces the rows in
        // onEvent.
        mPresenter.getWithdrawList(pageIndex);
    }

    @Override
    public void onEvent(int msgType, Object... arg) {

        // cash record list loaded
        if (msgType == 10009) {

            // A null payload returns early and leaves the rows and the adapter unchanged.
            CashRecordBean data = (CashRecordBean) arg[0];
            if (data == null) {
                return;
            }

            List<CashRecordBean.ListBean> list = data.getList();

            // Page 1 means either the first load or a pull-to-refresh. For example, after pages 1
            // to 3 are loaded, a refresh sets pageIndex to 1, and the next response replaces all
            // rows instead of adding to them.
            if (pageIndex == 1) {
                records.clear();
            }

            // An empty page adds nothing, but the notify below still runs, so a page-1 response
            // with no rows shows an empty list.
            if (!ListUtils.isEmpty(list)) {
                records.addAll(list);
            }
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        // The Refreshing state closes the refresh; any other state closes load-more, including the
        // first load when no gesture is active.
        if (refreshCashDetail != null) {
            if (refreshCashDetail.getState() == RefreshState.Refreshing) {
                refreshCashDetail.finishRefresh();
            } else {
                refreshCashDetail.finishLoadMore();
            }
        }
    }

    @OnClick(R.id.iv_back_cash_detail)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshlayout) {
        // The increment comes before the request, so onEvent sees a page above 1 and appends the
        // rows.
        pageIndex++;
        mPresenter.getWithdrawList(pageIndex);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        pageIndex = 1;
        mPresenter.getWithdrawList(pageIndex);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_cash_detail;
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
        // The start is reported to the state monitor before super.onStart, and the stop is
        // reported before super.onStop.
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
