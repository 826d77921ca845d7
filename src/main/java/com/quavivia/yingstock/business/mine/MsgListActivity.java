/*
 * Shows one category of messages as a paged, pull-to-refresh list and opens the linked page when a
 * row is tapped. The category is read from the launching intent. initViewData wires the refresh
 * layout and adapter and, when a category is present, starts the first load. Refresh and load-more
 * ask the presenter for a page. The result comes back through onShareEvent, which appends to or
 * replaces the shared items list that the adapter renders. The page field is shared by the request
 * methods and onShareEvent, so each response is handled according to the page last requested.
 */
package com.quavivia.yingstock.business.mine;

import android.content.Context;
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
import com.quavivia.yingstock.business.mine.vo.MsgListVo;
import com.quavivia.yingstock.business.mine.vo.MsgTypeVo;
import com.quavivia.yingstock.business.quote.presenter.MinePresenter;
import com.quavivia.yingstock.business.contract.ShareConstants.ShareListener;
import com.quavivia.yingstock.xigua.push.PushRouter;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.base.BaseRxActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 消息列表
 */
public class MsgListActivity extends BaseRxActivity<MinePresenter> implements ShareListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Intent extra key for the serializable MsgTypeVo that picks the category; without it the
     * screen shows an empty list that cannot be refreshed.
     */
    public static final String EXTRA_MSG_TYPE_VO = "msg_type_vo";

    public NBSTraceUnit nbsTraceUnit;

    @BindView(R.id.virtual_status_bar)
    View mStatusBar;

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @BindView(R.id.smart_refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.list_view)
    ListView mListView;

    private MsgListAdapter adapter;

    private MsgTypeVo msgType;

    /**
     * Backing list shared with the adapter; it is cleared and appended in place and never
     * reassigned, so the adapter keeps rendering the same instance.
     */
    private List<MsgListVo.ItemVo> items = Lists.newArrayList();

    /**
     * One-based number of the most recently requested page; onRefresh resets it to 1 and
     * onLoadMore increments it before each request.
     */
    private int page = 1;

    @Override
    protected void initPresenter() {
        mPresenter = new MinePresenter(mContext);
        // msgType is null when the extra is absent; initViewData checks for that before anything
        // dereferences it.
        msgType = (MsgTypeVo) getIntent().getSerializableExtra(EXTRA_MSG_TYPE_VO);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarView(this, mStatusBar, R.color.white, 0);

        // Both gestures are switched off without a category because onRefresh and onLoadMore call
        // msgType.getId() without a null check.
        mRefreshLayout.setEnableRefresh(msgType != null);
        mRefreshLayout.setEnableLoadMore(msgType != null);
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) this);
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);

        adapter = new MsgListAdapter(mContext, R.layout.item_msg_center_list, items);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Any exception from routing the row's extra payload is caught and printed, so a
                // bad payload does not end the click handling.
                try {
                    PushRouter.openPushPage(mContext, items.get(position).getExtra());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                NBSActionInstrumentation.onItemClickExit();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        if (msgType != null) {
            mTitleTv.setText(msgType.getName());
            // Calls onRefresh directly for the first load, so page is set to 1 and the
            // no-more-data flag is cleared just as for a pull gesture.
            onRefresh(mRefreshLayout);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        // The check covers hideLoading arriving after unbind has set mRefreshLayout to null;
        // ending both refresh and load-more stops whichever indicator is showing.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onShareEvent(int event, Object... obj) {
        switch (event) {
            // 19: message list page loaded
            case 19:
                MsgListVo data = (MsgListVo) obj[0];
                List<MsgListVo.ItemVo> itemVos = data.getData();
                // A null or empty page appends nothing; as page 1 it also clears the current items.
                if (itemVos != null && !itemVos.isEmpty()) {
                    // Page 1 replaces the old items and later pages append. For example, a refresh
                    // returning 20 items leaves 20 in the list, and a page-2 load returning 20
                    // more leaves 40.
                    if (page == 1) {
                        items.clear();
                    }
                    items.addAll(itemVos);
                    adapter.notifyDataSetChanged();
                } else {
                    if (page == 1) {
                        items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // An empty page ends paging so further load-more gestures stop; onRefresh
                    // lifts this again with setNoMoreData(false).
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
    }

    @OnClick({R.id.back_tv})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // back_tv is the only bound id, so this switch just closes the screen.
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.loadMessageList(page, msgType.getId());
        // Clearing the no-more-data flag re-enables load-more after an earlier empty page had
        // ended paging.
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request so that onShareEvent treats the response as a later
        // page and appends it.
        page++;
        mPresenter.loadMessageList(page, msgType.getId());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // This and the other lifecycle overrides wrap the superclass call in begin and end tracing
        // hooks.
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
     * Renders the activity's items list; convert copies one item's title, alert text and
     * creation-time string into the row views of item_msg_center_list.
     */
    class MsgListAdapter extends BaseListAdapter<MsgListVo.ItemVo> {

        MsgListAdapter(Context mContext, int mLayouId, List<MsgListVo.ItemVo> mDatas) {
            super(mContext, mLayouId, mDatas);
        }

        @Override
        public void convert(CommonViewHolder holder, int position, MsgListVo.ItemVo item) {
            holder.setText(R.id.title_tv, item.getTitle());
            holder.setText(R.id.content_tv, item.getAlert());
            holder.setText(R.id.time_tv, item.getCreateTimeStr());
        }
    }
}
