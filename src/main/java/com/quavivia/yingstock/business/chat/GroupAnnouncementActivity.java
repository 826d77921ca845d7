/*
 * Lists a chat group's announcements with pull-to-refresh and paging. The group id comes from the
 * launching intent. Both refresh and load-more call MasterPresenter.loadGroupAnnouncements:
 * refresh passes lastId 0, and load-more passes the id of the last loaded announcement. Results
 * return through onQuoteEvent, which ends any running refresh or load, replaces or appends the
 * items, rebinds the adapter and toggles the empty view. The lifecycle overrides only add NBS
 * tracing calls around the superclass methods.
 */
package com.quavivia.yingstock.business.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.chat.adapter.GroupAnnouncementAdapter;
import com.quavivia.yingstock.business.chat.bean.GroupAnnouncementBean;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.business.topbar.ToolbarHost;
import com.quavivia.yingstock.business.widget.CommonTopBar;
import com.quavivia.yingstock.business.widget.EmptyView;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GroupAnnouncementActivity extends BaseRxActivity<MasterPresenter> implements QuoteConstants.QuoteEventListener {

    public static final String EXTRA_GROUP_ID = "extra_group_id";

    public NBSTraceUnit nbsTraceUnit;

    @BindView(R.id.topbar)
    CommonTopBar topbar;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rv_announcement_list)
    RecyclerView rv_announcement_list;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    /**
     * The group id read from EXTRA_GROUP_ID; it is 0 when the intent lacks the extra.
     */
    private int groupId;
    private List<GroupAnnouncementBean> announcements;
    private GroupAnnouncementAdapter adapter;

    /**
     * Paging cursor. At 0 the next result replaces the list; otherwise it holds the id of the last
     * shown item and the result is appended.
     */
    private int lastId = 0;

    @Override
    protected int initLayout() {
        // The backing list is created here. onQuoteEvent and the load-more handler read it, and
        // refreshAdapter hands this same instance to the adapter.
        announcements = new ArrayList<>();
        return R.layout.activity_group_announcement_list;
    }

    @Override
    protected void initPresenter() {
        if (getIntent() != null) {
            groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, 0);
        }
        mPresenter = new MasterPresenter(this);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        setupViews();
        lastId = 0;
        // autoRefresh fires the onRefresh listener set in setupViews, which makes the first
        // request. lastId is reset just before, so the first result replaces the list.
        smart_refresh.autoRefresh();
    }

    @Override
    public void onQuoteEvent(int eventType, Object... args) {
        // Both loading indicators are stopped for every event type, before the type is checked.
        if (smart_refresh != null) {
            if (smart_refresh.isRefreshing()) {
                smart_refresh.finishRefresh();
            }
            if (smart_refresh.isLoading()) {
                smart_refresh.finishLoadMore();
            }
        }

        // Only event type 31 carries announcements, and args[0] is cast to a list of
        // GroupAnnouncementBean without a check.
        if (eventType == 31) {
            if (args != null && args.length > 0) {
                List<GroupAnnouncementBean> announcementBeans = (List<GroupAnnouncementBean>) args[0];
                // Example: after a pull-to-refresh, lastId is 0, so the 20 old items are cleared
                // and the new page is shown. After a load-more with lastId 57, the new page is
                // appended behind them.
                if (lastId == 0){
                    announcements.clear();
                }

                if (!ListUtils.isEmpty(announcementBeans)) {
                    announcements.addAll(announcementBeans);
                }

                refreshAdapter();
            }

            // Runs even when args is missing, so an event with no payload still updates the empty
            // state.
            updateEmptyState();
        }
    }

    private void setupViews() {
        topbar.setTitle("群公告");
        topbar.setStatusBar(this, true);
        topbar.setOnCallBackListener(new ToolbarHost.CallBackListener() {
            @Override
            public void onCallBack() {
                finish();
            }
        });
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setEnableOverScrollDrag(false);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: if the last loaded announcement has id 57, lastId becomes 57 and the
                // request carries 57. With an empty list, lastId keeps its previous value.
                if (!ListUtils.isEmpty(announcements)){
                    lastId = Integer.valueOf(announcements.get(announcements.size() - 1).getId());
                }
                loadAnnouncements();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                lastId = 0;
                loadAnnouncements();
            }
        });

        rv_announcement_list.setLayoutManager(new LinearLayoutManager(this));

        emptyView.setTips("暂无群公告");
        emptyView.setVisibility(View.GONE);
    }

    private void loadAnnouncements() {
        if (mPresenter != null) {
            mPresenter.loadGroupAnnouncements(groupId, lastId);
        }
    }

    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new GroupAnnouncementAdapter(this);
            adapter.setAnnouncements(announcements);
            rv_announcement_list.setAdapter(adapter);
        } else {
            adapter.setAnnouncements(announcements);
            adapter.notifyDataSetChanged();
        }
    }

    private void updateEmptyState() {
        // The empty view replaces the whole refresh layout only when a first-page result has no
        // items; once lastId is nonzero, the list stays visible even if it is empty.
        if (lastId == 0 && ListUtils.isEmpty(announcements)) {
            emptyView.setVisibility(View.VISIBLE);
            smart_refresh.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            smart_refresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Launch helper. initPresenter reads the id back through EXTRA_GROUP_ID.
     */
    public static void start(Context context, int groupId) {
        Intent intent = new Intent(context, GroupAnnouncementActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the superclass's creation work falls inside the
        // traced span.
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
