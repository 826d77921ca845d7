/*
 * Shows the message center: a pull-to-refresh list of message types headed by a customer service
 * entry. initViewData builds the list around msgTypes and starts a load through MinePresenter. New
 * data arrives through onShareEvent, which refills msgTypes in place and notifies the adapter.
 * hideLoading ends the refresh animation. Tapping the header opens the customer chat; tapping a
 * type opens MsgListActivity with that type. onResume reloads the types for a logged-in user and
 * asks the customer service chat for its latest message to show in the header.
 */
package com.quavivia.yingstock.business.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.mine.vo.MsgTypeVo;
import com.quavivia.yingstock.business.contract.ShareConstants;
import com.quavivia.yingstock.business.quote.presenter.MinePresenter;
import com.quavivia.yingstock.xigua.component.CustomerServiceEntranceComponent;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.helper.CustomerServiceChat;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.List;

/**
 * description: 消息中心
 */
public class MsgCenterActivity extends BaseRxActivity<MinePresenter>
        implements ShareConstants.ShareListener, OnRefreshListener {

    @BindView(R.id.virtual_status_bar)
    View mStatusBar;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.msg_empty_view)
    TextView mEmptyView;

    /**
     * Header row of the list. It is built in initViewData and updated by the latest-message
     * callback, which checks it for null before use.
     */
    CustomerServiceEntranceComponent customerServiceView;

    public NBSTraceUnit traceUnit;

    private MsgTypeAdapter adapter;
    /**
     * Backing data for the adapter. It is only cleared and refilled in place, never replaced, so
     * the reference handed to the adapter in initViewData stays the same.
     */
    private List<MsgTypeVo> msgTypes = Lists.newArrayList();


    @Override
    protected void initPresenter() {
        mPresenter = new MinePresenter(mContext);
    }

    /**
     * The header is added before setAdapter, the order older ListView versions require for header
     * views.
     */
    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setupStatusBar(this, mStatusBar, R.color.white, 0);
        mTitleTv.setText("消息中心");

        mRefreshLayout.setOnRefreshListener((OnRefreshListener) this);
        mRefreshLayout.setEnableRefresh(true);
        // Load-more is off because one presenter call returns all message types at once.
        mRefreshLayout.setEnableLoadMore(false);

        customerServiceView = new CustomerServiceEntranceComponent(this);
        mListView.addHeaderView(customerServiceView);

        adapter = new MsgTypeAdapter(mContext, R.layout.item_msg_center, msgTypes);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // The header row is the entrance component itself. A tap on it opens the chat and
                // returns before the position arithmetic below, which would otherwise read index
                // -1.
                if (view instanceof CustomerServiceEntranceComponent) {
                    ActivityLauncher.launchCustomerChat(mContext);
                    NBSActionInstrumentation.onItemClickExit();
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                    return;
                }
                // the list has a header view, so data positions are shifted by one
                Intent intent = new Intent(mContext , MsgListActivity.class);
                // For example, tapping the first type gives position 1, which selects
                // msgTypes.get(0). The item must be Serializable to travel as an Intent extra.
                intent.putExtra("msg_type_vo" , (Serializable) msgTypes.get(position - 1));
                startActivity(intent);
                NBSActionInstrumentation.onItemClickExit();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });

        mEmptyView.setVisibility(View.GONE);
        // Starts the first load directly, without waiting for a pull gesture.
        onRefresh(mRefreshLayout);
    }

    @OnClick({R.id.back_tv})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only back_tv is wired to this method, so every other id falls through and does nothing.
        if (view.getId() == R.id.back_tv) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Reloads on every resume for a logged-in user, so read state changed in MsgListActivity
        // shows up when the user returns.
        if (UserManager.getInstance().isLoggedIn()) {
            onRefresh(mRefreshLayout);
        }
        // Runs on every resume, logged in or not, so the header shows the newest customer service
        // message.
        subscribeServiceStatus();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onShareEvent(int what, Object... obj) {
        switch (what) {
            // Event 18 carries the list in obj[0]. The cast is unchecked, so a wrong payload type
            // would fail only when the list is read. A null list leaves the current entries and
            // the display unchanged.
            case 18: {
                List<MsgTypeVo> list = (List<MsgTypeVo>) obj[0];
                if (list != null) {
                    msgTypes.clear();
                    msgTypes.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends the pull-to-refresh animation once loading finishes. The null check covers a call
        // after the views have been cleared.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The result is not returned here. In this class, the list is filled only in onShareEvent.
        mPresenter.loadMessageTypes();
    }

    private void subscribeServiceStatus() {
        CustomerServiceChat.getInstance().loadLatestMessages(this, new CustomerServiceChat.ChatMessageCallback() {
            @Override
            public void onLatestMessage(long time, String text) {
                if (customerServiceView != null) {
                    customerServiceView.showLatestMessage(time, text);
                }
            }
        });
    }

    /**
     * These lifecycle overrides only wrap the superclass calls with performance-tracing hooks and
     * add no screen behaviour.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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

    /**
     * Binds each MsgTypeVo to one row of item_msg_center.
     */
    class MsgTypeAdapter extends BaseListAdapter<MsgTypeVo> {

        MsgTypeAdapter(Context context, int layoutId, List<MsgTypeVo> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(CommonViewHolder holder, int position, MsgTypeVo item) {
            holder.setText(R.id.type_name_tv, item.getName());
            holder.setText(R.id.msg_desc_tv, item.getContent());
            holder.setText(R.id.msg_time_tv, item.getCreateTime());
            // An isRead of 0 shows the red unread dot. Any other value hides it, so a recycled row
            // never keeps a stale dot.
            if (item.getIsRead() == 0) {
                holder.findView(R.id.red_point_view).setVisibility(View.VISIBLE);
            } else {
                holder.findView(R.id.red_point_view).setVisibility(View.GONE);
            }
        }
    }
}
