/*
 * Shows one column's videos in a two-column grid under a collapsing header. The master and
 * category ids arrive as intent extras and are passed to the presenter's load call, and results
 * are handled in onQuoteEvent. Event 1002 copies the intro and video list into the shared
 * columnVideo bean, which updateHeader pushes into the header and top bar before updateVideoList
 * refreshes the adapter. Scrolling the app bar shrinks the header title and sets the top bar's
 * scroll fraction, and pull-to-refresh repeats the same load. The lifecycle overrides wrap each
 * super call with monitoring agent hooks.
 */
package com.quavivia.yingstock.xigua.master.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.xigua.bean.MasterColumnVideoBean;
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.component.MasterDetailHeaderComponent;
import com.quavivia.yingstock.xigua.master.adapter.MasterColumnVideoAdapter;
import com.quavivia.yingstock.xigua.master.adapter.ColumnVideoClickListener;
import com.quavivia.yingstock.xigua.video.VideoDetailActivity;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.base.BaseRxActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 栏目视频列表
 */
public class MasterVideoListActivity extends BaseRxActivity<MasterPresenter> implements QuoteConstants.QuoteEventListener{

    /**
     * Intent extra keys: start writes them and initPresenter reads them back, so both must use
     * these same constants.
     */
    public final static String EXTRA_MASTER_ID = "extra_master_id";
    public final static String EXTRA_CATEGORY_ID = "extra_category_id";
    public final static String EXTRA_CLICK_SRC = "extra_click_src";

    @BindView(R.id.cp_topbar)
    CommonTopBarComponent cp_topbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.cp_info)
    MasterDetailHeaderComponent cp_info;
    @BindView(R.id.rv_video_list)
    RecyclerView rv_video_list;

    /**
     * The ids default to 0 and clickSrc to null when the extras are absent; the ids are sent to
     * the presenter as decimal strings.
     */
    private int masterId, categoryId;
    private String clickSrc;

    /**
     * Created up front so updateHeader and updateVideoList can read it before any data arrives;
     * incoming events overwrite its intro and list in place rather than replacing the object.
     */
    private MasterColumnVideoBean columnVideo = new MasterColumnVideoBean();
    private MasterColumnVideoAdapter videoAdapter;

    @Override
    protected void initPresenter() {

        if (getIntent() != null) {
            masterId = getIntent().getIntExtra(EXTRA_MASTER_ID, 0);
            categoryId = getIntent().getIntExtra(EXTRA_CATEGORY_ID, 0);
            clickSrc = getIntent().getStringExtra(EXTRA_CLICK_SRC);
        }
        // Created only after the extras are read, because loadData sends those ids through this
        // presenter.
        mPresenter = new MasterPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_master_video_list;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        // Views and the adapter are set up before the first load is requested.
        initViews();
        loadData();
    }

    @Override
    public void onQuoteEvent(int type, Object... args) {
        // Any incoming event ends a running pull-to-refresh, whatever its type, so the spinner
        // also stops for events this screen otherwise ignores.
        if (refresh_layout != null && refresh_layout.isRefreshing()) {
            refresh_layout.finishRefresh();
        }
        switch (type) {
            // Only type 1002 is handled, and args[0] must be a MasterColumnVideoBean or the cast
            // throws. A null bean keeps the old intro and list, but the header and grid are still
            // redrawn.
            case 1002:
                if(args != null && args.length > 0){
                    MasterColumnVideoBean bean = (MasterColumnVideoBean)args[0];
                    if(bean != null){
                        columnVideo.setIntro(bean.getIntro());
                        columnVideo.setList(bean.getList());
                    }
                    updateHeader();
                }
                break;
        }
    }

    private void initViews() {
        cp_topbar.setBackgroundAlpha(0f);

        cp_topbar.setOtherVisible(false);
        cp_topbar.setTopBarClickListener( new CommonTopBarCallbacks.TopBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onOtherClick() {

            }
        });

        // Posted so it runs after layout, when cp_topbar has a measured height; read any earlier,
        // getHeight would still return 0.
        cp_topbar.post(new Runnable() {
            @Override
            public void run() {
                // match the collapsed toolbar height to the top bar
                ViewGroup.LayoutParams layoutParams= toolbar.getLayoutParams();
                layoutParams.height = cp_topbar.getHeight();
                toolbar.setLayoutParams(layoutParams);
            }
        });

        cp_info.setAttentionState(false);

        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Both heights are checked first because they are 0 until the views have been laid
                // out.
                if (cp_info != null
                        && cp_info.getHeight() > 0 && cp_topbar != null && cp_topbar.getHeight() > 0) {
                    // The offset i is 0 when fully expanded and grows negative as the bar
                    // collapses, so its absolute value over the header-minus-top-bar height gives
                    // the fraction. For example, a 600 px header, a 150 px top bar and an offset
                    // of -225 give 225 / 450 = 0.5, which sets the title size to 0.5 and the
                    // scroll fraction to 0.5.
                    float alpha = Math.abs(i) * 1.0f / Math.abs(cp_info.getHeight() - cp_topbar.getHeight());
                    cp_info.setTitleSize(1f - alpha);
                    cp_topbar.setScrollFraction(alpha);
                }
            }
        });

        // Only pull-down refresh is enabled; with no load-more paging, each refresh reloads the
        // whole column.
        refresh_layout.setEnableRefresh(true);
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setEnableOverScrollDrag(false);
        refresh_layout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            onRefresh(refreshLayout);
        });
        // Two videos per row. The adapter is created here with the bean's initial list, so the
        // grid has an adapter before any data loads.
        rv_video_list.setLayoutManager(new GridLayoutManager(this, 2));
        updateVideoList();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    private void updateHeader() {
        if (columnVideo == null) {
            return;
        }

        // With no intro, the header fields and top bar title keep their previous values, but the
        // grid is still refreshed below.
        if (columnVideo.getIntro() != null) {
            // The header's setters carry column data: the pop image URL goes to setTitle, the
            // title to setName, the square icon to setCode, the intro text to setPrice and the
            // tips word to setChange.
            cp_info.setTitle(columnVideo.getIntro().getPop_img_url())
                    .setName(columnVideo.getIntro().getTitle())
                    .setCode(columnVideo.getIntro().square_icon)
                    .setPrice(columnVideo.getIntro().getIntro())
                    .setChange(columnVideo.getTipsWord());
            cp_topbar.setTitle(columnVideo.getIntro().getTitle());
        }

        updateVideoList();
    }

    private void updateVideoList(){
        // The first call creates and attaches the adapter with clickSrc as its tag and returns
        // before a click listener is set. Later calls swap in the current list and attach a new
        // listener each time.
        if(videoAdapter == null) {
            videoAdapter = new MasterColumnVideoAdapter(this, columnVideo.getList());
            videoAdapter.setTag(clickSrc);
            rv_video_list.setAdapter(videoAdapter);
            return;
        }else{
            videoAdapter.setItems(columnVideo.getList());
        }
        videoAdapter.setListener(new ColumnVideoClickListener() {
            @Override
            public void onVideoClick(MasterColumnVideoBean.VideoBean video, int position) {
                // Opens the detail screen with the video id and this screen's master and category
                // ids as strings; the remaining arguments are passed as null or 0.
                VideoDetailActivity.start(mContext, video.getId(), String.valueOf(masterId), String.valueOf(categoryId),
                        null, null, 0, null, 0);
            }
        });

    }

    private void loadData(){
        // Skipped when there is no presenter. The presenter was built with this activity, and
        // event 1002 is handled in onQuoteEvent.
        if(mPresenter != null) {
            mPresenter.loadColumnVideos(masterId + "", categoryId + "");
        }
    }

    /**
     * Packs the three extras that initPresenter reads back and starts this screen from the given
     * Context.
     */
    public static void start(Context activity, int masterId, int categoryId, String clickSrc) {
        Intent intent = new Intent(activity, MasterVideoListActivity.class);
        intent.putExtra(EXTRA_MASTER_ID, masterId);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_CLICK_SRC, clickSrc);
        activity.startActivity(intent);
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the create phase is covered, and the end hook
        // runs after it returns.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        NBSActionInstrumentation.onKeyDownAction(paramInt, getClass().getName());
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    /**
     * Like onStart and onResume, this brackets the super call with begin and end agent hooks so
     * the callback is timed; onStop only reports the stop before calling super.
     */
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

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
}
