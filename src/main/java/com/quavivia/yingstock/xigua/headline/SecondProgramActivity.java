/*
 * Shows the article list of one sub-category within a topic, paged through a pull-to-refresh
 * layout. The launching intent supplies the category id, topic id and title. initViewData asks the
 * presenter for page 1, and the presenter's answers come back through onEvent. Refresh resets the
 * page to 1 and load-more advances it. onEvent reads the shared page counter when an answer
 * arrives to decide between clearing and appending, so page must already hold the requested number
 * by then.
 */
package com.quavivia.yingstock.xigua.headline;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.xigua.bean.SpecialListData;
import com.quavivia.yingstock.xigua.headline.adapter.SpecialProgramAdapter;
import com.quavivia.yingstock.xigua.presenter.XiguaHomePresenter;
import com.lib.mvvm.cache.StatusBarHelper;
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

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 二级专题文章列表
 */
public class SecondProgramActivity extends BaseRxActivity<XiguaHomePresenter> implements LiveCallbacks.LiveEventListener {

    /**
     * Passed to the adapter as its source name each time the list is refreshed.
     */
    public static final String TAG = "SecondProgramActivity";

    public NBSTraceUnit traceUnit;

    /**
     * Assigned and cleared by the matching view binding class, which is why these fields are
     * package-visible rather than private.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rv_article_list)
    RecyclerView rv_article_list;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    /**
     * 专题id
     */
    private String specialId;

    /**
     * 栏目id
     */
    private String categoryId;

    private String title;

    /**
     * 二级专题文章adapter
     */
    private SpecialProgramAdapter articleAdapter;

    /**
     * 文章列表
     */
    private List<SpecialListData> dataList;

    /**
     * Page number of the latest request, starting at 1 and set back to 1 by every refresh.
     */
    private int page = 1;


    @Override
    protected void initPresenter() {
        mPresenter = new XiguaHomePresenter(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // On API 21 and higher the decor view is laid out fullscreen and stable, and the status
        // bar is made transparent, so content can extend beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_second_program;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // Replaces the transparent status bar colour set in onCreate with white.
        StatusBarHelper.setStatusBarColor(this, true, ContextCompat.getColor(this, R.color.white), false);
        initViews();

        // getStringExtra returns null for an absent extra, and such nulls are passed on to the
        // presenter unchanged.
        categoryId = getIntent().getStringExtra("category_id");
        specialId = getIntent().getStringExtra("special_id");
        title = getIntent().getStringExtra("title");

        // The answer arrives later through onEvent, which fills dataList and builds the adapter on
        // first use.
        mPresenter.openPage(specialId, categoryId, page);
        tv_title_name.setText(title);
    }

    protected void initViews() {
        // This single list instance is handed to the adapter; onEvent mutates it in place and
        // never replaces it.
        dataList = new ArrayList<>();

        initSmartRefresh();

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The back arrow only finishes the screen; the surrounding calls just report the
                // click.
                mContext.finish();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    private void initSmartRefresh() {
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        // Pull-to-refresh is routed through onRefreshLayout to onRefresh, which resets the page.
        smart_refresh.setOnRefreshListener((OnRefreshListener) this::onRefreshLayout);

        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2 have loaded, the next swipe requests page 3; if
                // that answer carries no params, onEvent steps page back to 2.
                page ++;//主动加载更多的时候，页数加1

                mPresenter.openPage(specialId, categoryId, page);
            }
        });
    }

    /**
     * Adapts the library's callback signature to the parameterless onRefresh.
     */
    private void onRefreshLayout(RefreshLayout refreshLayout) {
        onRefresh();
    }

    private void refreshAdapter() {
        // The adapter and layout manager are created once, on the first answer; later answers pass
        // the same dataList back through setItems.
        if (articleAdapter == null) {
            articleAdapter = new SpecialProgramAdapter(mContext, dataList);
            rv_article_list.setLayoutManager(new LinearLayoutManager(mContext));
            rv_article_list.setAdapter(articleAdapter);

            articleAdapter.setSourceName(TAG);
        } else {
            articleAdapter.setItems(dataList);

            articleAdapter.setSourceName(TAG);
        }
        articleAdapter.setTabName(title);
    }


    @Override
    public void onRefresh() {
        // Load-more is re-enabled because an earlier empty page may have switched it off.
        page = 1;

        smart_refresh.setEnableLoadMore(true);
        mPresenter.openPage(specialId, categoryId, page);
    }

    @Override
    public void onEvent(int event, Object... params) {
        // Both spinners are stopped before any checks, so neither stays visible when the event is
        // ignored below.
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();

        // An event with no params changes no data; a failed load-more steps the page back so it is requested again.
        if (params == null || params.length == 0) {
            if (page > 1) page--;
            return;
        }

        switch (event) {
            case 10007:
                // params[0] is expected to be the article list for this event code; any other code
                // falls through the switch without effect.
                List<SpecialListData> list = (List<SpecialListData>) params[0];

                // Page 1 replaces the list and later pages append. An empty or null page switches
                // off load-more: page 1 with 0 items leaves an empty list until the next refresh,
                // while page 4 with 0 items keeps pages 1 to 3 on screen.
                if (page == 1) {
                    dataList.clear();

                    if (list != null && list.size() > 0) {
                        dataList.addAll(list);
                    } else {
                        smart_refresh.setEnableLoadMore(false);
                    }
                } else {
                    if (list != null && list.size() > 0) {
                        dataList.addAll(list);
                    } else {
                        smart_refresh.setEnableLoadMore(false);
                    }
                }

                // Runs for every answer with this code, so the adapter is built or updated even
                // when the first page is empty.
                refreshAdapter();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each key and lifecycle override adds tracing calls around the superclass call and
        // otherwise keeps the default behaviour.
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
