/*
 * Shows the list of live sessions in a pull-to-refresh RecyclerView and reacts to the results the
 * presenter delivers through onEvent. Loading starts in initViewData and runs again on each pull.
 * The list event rebuilds liveList with type 1 entries first, then a guide row, then type 2
 * entries, and asks the presenter for per-session details on type 1 rows. Later events find rows
 * by source id or by the stored booking position, patch them in place and hand liveList back to
 * the adapter, while row taps route by state to the live room, login, a web page or the master
 * detail page.
 */
package com.quavivia.yingstock.xigua.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.LiveInfoVo;
import com.quavivia.yingstock.business.home.vo.LiveVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.live.BaseLiveActivity;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.xigua.bean.NewLiveData;
import com.quavivia.yingstock.xigua.contract.ILauncher;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.master.adapter.LiveActionListener;
import com.quavivia.yingstock.xigua.master.adapter.LiveListAdapter;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.common.manager.UserManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表界面
 */
public class WatermelonLiveActivity extends BaseLiveActivity<LiveRoomPresenter> implements LiveCallbacks.LiveEventListener, LiveView, OnRefreshListener {

    public NBSTraceUnit traceUnit;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Created in setupRecycler over liveList; onEvent refreshes it by passing that same list back
     * through setLives.
     */
    private LiveListAdapter adapter;

    /**
     * Holds the last LiveVo received from a live event; only the online-count loop in onEvent
     * reads it.
     */
    private LiveVo liveVo;
    /**
     * Row index of the last booking request, read when EVENT_APPOINT_SUCCESS arrives; it stays -1
     * until a booking button is tapped.
     */
    private int appointPosition = -1;
    /**
     * Records the direction of that request. When it is true the success event clears the booked
     * flag instead of setting it.
     */
    private Boolean cancelAppoint = false;

    /**
     * The one backing list shared with the adapter. onEvent clears and refills it in place and
     * never assigns a new list.
     */
    private List<NewLiveData> liveList = new ArrayList<>();

    /**
     * Adds no extras, so the screen needs nothing from the Intent.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,WatermelonLiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing begins before any other creation work and is closed after super.onCreate, so the
        // status bar setup falls inside it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        //5.0及以上版本修改状态栏
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();

            // On API 21 and later the content is laid out behind a transparent status bar; this is
            // applied before super.onCreate runs.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            window.setStatusBarColor(Color.TRANSPARENT);

        }
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_watermelon_live;
    }

    @Override
    protected void initPresenter() {
        //获得Intent
        getIntent();
        // loadData calls through mPresenter, so it must be assigned here before initViewData runs.
        mPresenter = new LiveRoomPresenter(mContext);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // Views and the adapter are wired before the first load, so the results that reach onEvent
        // find the adapter in place.
        StatusBarUtils.setup(this);
        setupViews();
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull reloads the whole list; the spinner is stopped in hideLoading, not here.
        loadData();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // mRefreshLayout stays null until the views are bound; the check stops this from failing
        // if loading ends before binding.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }


    private void setupViews() {
        setupRefresh();
        setupRecycler();
        // The back arrow just closes the screen; the calls around finish only report the click.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void setupRefresh() {
        // This is a static default, so it applies to every SmartRefreshLayout created afterwards;
        // it colours the layout it is given, so it keeps no reference to this activity.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.white, android.R.color.darker_gray);
            return new ClassicsHeader(context);
        });

        // Only pull-down refresh is enabled. Load-more stays off because loadLives takes no page
        // argument and returns the whole list.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void setupRecycler() {

        // The adapter is given liveList itself, which onEvent later mutates and passes back.
        adapter = new LiveListAdapter(this, liveList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setAdapter(adapter);
        adapter.setListener(new LiveActionListener() {
            @Override
            public void onLiveClick(NewLiveData live) {
                //直播中的item，跳转直播间
                if (live.isLiving()) {
                    EventReporter.reportEvent("b_livelist", "\u76f4\u64ad\u4e2d-\u524d\u5f80\u76f4\u64ad");
                    // Rows where isTxLive or isBz is true open the in-app detail screen, and
                    // guests are sent to login instead. Other live rows open their playing URL in
                    // a web page, and nothing happens if that URL is empty.
                    if (live.isTxLive() || live.isBz()) {
                        if (UserManager.getInstance().isLogin()) {
                            ActivityLauncher.launchMasterLiveDetail(mContext, live.getId() + "");
                        } else {
                            AppNavigator.login(mContext);
                        }
                    } else {
                        if (!TextUtils.isEmpty(live.getPlaying_url())) {
                            AppNavigator.openWeb(mContext, live.getPlaying_url());
                        }
                    }
                } else {
                    //预告的item，跳转大咖详情页
                    ActivityLauncher.launchMasterDetailWithTab(mContext, live.getMaster_id(), ILauncher.MasterDetailTabEnum.VIDEO, "\u5927\u5496\u8be6\u60c5\u63a8\u9001");
                    EventReporter.reportEvent("b_livelist", "\u9884\u544a-\u70b9\u51fb\u5361\u7247");
                }
            }

            @Override
            public void onReserveClick(NewLiveData live, int position) {
                //点击预约
                if (!live.isIs_appoint()) {
                    if (UserManager.getInstance().isLogin()) {
                        // Booking (1) or cancelling (2) follows the row's current is_appoint flag.
                        // The toast and report fire right away, but the row flips only in
                        // EVENT_APPOINT_SUCCESS, using the position and direction stored here;
                        // guests go to login with no request.
                        mPresenter.setAppoint(1, live.getId());
                        appointPosition = position;
                        cancelAppoint = false;
                        showToast("\u6210\u529f\u9884\u7ea6");
                        EventReporter.reportEvent("b_livelist", "\u9884\u544a-\u9884\u7ea6");
                    } else {
                        AppNavigator.login(mContext);
                    }
                } else {
                    if (UserManager.getInstance().isLogin()) {
                        mPresenter.setAppoint(2, live.getId());
                        appointPosition = position;
                        cancelAppoint = true;
                        showToast("\u53d6\u6d88\u9884\u7ea6");
                        EventReporter.reportEvent("b_livelist", "\u9884\u544a-\u53d6\u6d88\u9884\u7ea6");
                    } else {
                        AppNavigator.login(mContext);
                    }
                }
            }

            @Override
            public void onPlaybackClick(NewLiveData live) {
                //回播或跳转大咖的点击，跳转回放或大咖详情
                if (live.getMaster() == null) {
                    //跳转回播
                    if (!TextUtils.isEmpty(live.getHistory_url())) {
                        AppNavigator.openWeb(mContext, live.getHistory_url());
                        EventReporter.reportEvent("b_livelist", "\u9884\u544a-\u56de\u64ad");
                    }
                } else {
                    //跳转大咖
                    ActivityLauncher.launchMasterDetailWithTab(mContext, live.getMaster_id(), ILauncher.MasterDetailTabEnum.VIDEO, "\u5927\u5496\u8be6\u60c5\u63a8\u9001");
                    EventReporter.reportEvent("b_livelist", "\u524d\u5f80\u5927\u5496\u9875");

                }
            }

        });
    }


    /**
     * Single entry point for both the first load and pull-to-refresh.
     */
    private void loadData() {
        mPresenter.loadLives();
    }


    @Override
    public void onEvent(int eventId, Object... args) {
        switch (eventId) {
            case LiveContract.EVENT_LIST_LOADED: {
                //直播列表
                liveList.clear();
                if (args != null && args.length > 0) {
                    // Entries are regrouped as type 1 first and type 2 second, each group in the
                    // order received; entries of any other type are dropped.
                    List<NewLiveData> lives = (List<NewLiveData>) args[0];
                    List<NewLiveData> liveList1 = new ArrayList<>();
                    List<NewLiveData> liveList2 = new ArrayList<>();
                    //把type1的直播放在一起
                    for (NewLiveData liv : lives) {
                        if (liv.getType() == 1) {
                            liveList1.add(liv);
                        }
                    }
                    liveList.addAll(liveList1);
                    //把type2的直播放在一起
                    for (NewLiveData liv : lives) {
                        if (liv.getType() == 2) {
                            liveList2.add(liv);
                        }
                    }
                    //type1在前，type2在后
                    liveList.addAll(liveList2);
                    //在第一个非type1的item前插入一条引导item
                    NewLiveData liveData = new NewLiveData();
                    // The guide row is flagged non-normal. With incoming types [2,1,1,2] the list
                    // becomes [1,1,2,2]; index counts to 2 over the type 1 rows, the type 2 at i=2
                    // gets the guide inserted before it, and the result is [1,1,G,2,2]. index
                    // always equals i at that point, so both branches insert at the same place.
                    // The break is needed because the insert shifts later rows, and with no type 2
                    // rows no guide is added.
                    liveData.setNormalItem(false);
                    int index=0;
                    for (int i = 0; i < liveList.size(); i++) {
                      if (liveList.get(i).getType()==1){
                          index= index+1;
                          continue;
                      }else {
                          if (i==0){
                              liveList.add(0,liveData);
                          }else {
                              liveList.add(index,liveData);
                          }
                          break;
                      }
                    }
                    //加载到rv里面
                    adapter.setLives( liveList);
                }
                //按source_id初始化type1直播的信息
                try {
                    // Only type 1 rows ask for details. live_type 2 requests live info and
                    // live_type 3 requests replay info, each in a member or guest variant chosen
                    // by login state. The try wraps the whole loop, so one exception prints and
                    // skips every remaining row.
                    for (int i = 0; i < liveList.size(); i++) {
                        if (liveList.get(i).getType() == 1) {
                            if (liveList.get(i).getLive_type() == 2) {
                                //登录用户与游客分别请求
                                if (UserManager.getInstance().isLogin()) {
                                    mPresenter.loadLiveForMember(String.valueOf(liveList.get(i).getSource_id()));
                                } else {
                                    mPresenter.loadLiveForGuest(String.valueOf(liveList.get(i).getSource_id()));
                                }
                            } else if (liveList.get(i).getLive_type() == 3) {
                                //登录用户与游客分别请求
                                if (UserManager.getInstance().isLogin()) {
                                    mPresenter.loadReplayForMember(String.valueOf(liveList.get(i).getSource_id()));
                                } else {
                                    mPresenter.loadReplayForGuest(String.valueOf(liveList.get(i).getSource_id()));
                                }
                            }

                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            break;

            case LiveContract.EVENT_APPOINT_SUCCESS: {
                //预约结果
                if (args != null && args.length > 0) {
                    // appointPosition indexes liveList as it stood when the booking button was
                    // tapped.
                    if (cancelAppoint) {
                        liveList.get(appointPosition).setIs_appoint(false);
                        adapter.setLives( liveList);
                    } else {
                        liveList.get(appointPosition).setIs_appoint(true);
                        adapter.setLives( liveList);
                    }
                }
            }
            break;
            // Both info events share one body. Every row whose source id equals the info's user
            // source id, compared as strings, takes its online count; an exception such as a
            // missing user is printed and the adapter is not updated.
            case LiveContract.EVENT_INFO_LOADED:
                //个人详情信息 初始化在线人数
            case LiveContract.EVENT_INFO_REFRESHED: {
                try {
                    if (args != null && args.length > 0) {
                        LiveInfoVo liveInfoVo = (LiveInfoVo) args[0];
                        if (liveList != null && liveList.size() > 0) {
                            for (int i = 0; i < liveList.size(); i++) {
                                if (String.valueOf(liveInfoVo.getUser().getSourceId()).equals(liveList.get(i).getSource_id())) {
                                    liveList.get(i).setOnlineNum(liveInfoVo.getOnlineCount());
                                }
                            }
                        }
                        adapter.setLives(liveList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case LiveContract.EVENT_LIVE_LOADED:
                //直播信息 在线人数
            case LiveContract.EVENT_LIVE_REFRESHED: {
                // For live events args[0] is the LiveVo and args[1] is the source id string. Each
                // matching row takes the LiveVo's online number, and the list is reposted to the
                // adapter even when that loop threw.
                if (args != null && args.length > 0) {
                    liveVo = (LiveVo) args[0];
                    String sourceId = (String) args[1];
                    try {
                        //给获取到在线人数的item赋值
                        if (liveList != null && liveList.size() > 0) {
                            for (int i = 0; i < liveList.size(); i++) {
                                if (sourceId.equals(liveList.get(i).getSource_id())) {
                                    liveList.get(i).setOnlineNum(liveVo.getOnlineNum());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    adapter.setLives(liveList);
                }
            }
            break;
        }
    }

    public void onFragmentChanged(boolean visible, ViewPager viewPager, FragmentPagerAdapter mainHome) {

    }

    public void onFragmentPageChanged(boolean visible, ViewPager viewPager, FragmentStatePagerAdapter pager) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * This and the restart, start and stop overrides add only tracing calls around the default
     * behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
