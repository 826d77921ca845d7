/*
 * Shows a horizontal strip of live sessions and stays hidden until handleEvent delivers a
 * non-empty list. A list event copies the items into liveDataList, binds the adapter, shows the
 * strip and, for items with type 1, builds a source-id-to-positions map while asking the presenter
 * to open each live room. Later online-count events use that map to update the matching items in
 * place, and reservation results flip one item's appointment flag. Item clicks go through
 * LiveActionListener to login, native or web pages, or the presenter, and each path reports an
 * analytics event. setHomePresenter must be called before the list event, or no rooms are
 * subscribed.
 */
package com.quavivia.yingstock.business.home.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.business.home.component.base.LiveComponentView;
import com.quavivia.yingstock.business.home.vo.LiveInfoVo;
import com.quavivia.yingstock.business.home.vo.LiveVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.NewLiveData;
import com.quavivia.yingstock.xigua.common.XGHorizontalRecyclerView;
import com.quavivia.yingstock.xigua.contract.ILauncher;
import com.quavivia.yingstock.xigua.decoration.ItemGapDecoration;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.live.WatermelonLiveActivity;
import com.quavivia.yingstock.xigua.master.adapter.LiveActionListener;
import com.quavivia.yingstock.xigua.master.adapter.LiveAdapter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MasterLiveComponent extends FrameLayout implements LiveComponentView {
    
    private XGHorizontalRecyclerView liveListView;
    /**
     * 专家直播数据
     */
    private List<NewLiveData>       liveDataList = new ArrayList<>();
    /**
     * Created lazily on the first non-empty list, so it stays null until then and every update
     * path checks it before notifying.
     */
    private LiveAdapter   liveAdapter;
    private Context       context;
    private MasterPresenter homePresenter;
    
    /**
     * 直播状态更新时使用 直播source_id => position
     */
    private Map<String, List<Integer>> sourceIdPositions = new HashMap<>();
    
    public MasterLiveComponent(Context context) {
        this(context, null);
    }
    
    public MasterLiveComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    /**
     * The two shorter constructors delegate here, so initView runs exactly once per instance
     * whichever constructor is used.
     */
    public MasterLiveComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    
    @Override
    public void initView(Context context) {
        this.context = context;
        
        // Attaching to this FrameLayout makes the inflated views children of this component, which
        // is why findViewById works on this below.
        LayoutInflater.from(context).inflate(R.layout.component_master_live, this, true);
        //点击更多
        findViewById(R.id.iftMore).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WatermelonLiveActivity.start(MasterLiveComponent.this.getContext());
                trackClick("大咖直播");
            }
        });
        
        liveListView = findViewById(R.id.live_list_view);
        liveListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // 24pt is converted to pixels so the gap between cards scales with the screen.
        int itemGapWidth = AutoSizeUtils.pt2px(context, 24f);
        liveListView.addItemDecoration(new ItemGapDecoration(itemGapWidth, ContextCompat.getColor(context, R.color.white)));
        
        // The component starts as GONE and becomes visible only when a non-empty live list
        // arrives.
        setShowOrHide(false);
    }

    @Override
    public void setShowOrHide(boolean flag) {
         this.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    public void setHomePresenter(MasterPresenter homePresenter) {
        this.homePresenter = homePresenter;
    }
    
    /**
     * The args layout depends on the type: 41 sends the list in args[0]; 35 sends the live id in
     * args[1] and the appointment flag in args[2]; 13 and 82 send a LiveVo and a source id string;
     * 11 and 80 send a LiveInfoVo.
     */
    public void handleEvent(int type, Object... args) {
        switch (type) {
            case 41: // 获取大咖直播列表
                if (args == null || args.length <= 0) return;
                List<NewLiveData> liveList = (List<NewLiveData>) args[0];
                // An empty list only hides the strip; the previous items, adapter and position map
                // are left as they were.
                if (ListUtils.isEmpty(liveList)) {
                    // 没有直播
                    setShowOrHide(false);
                    
                } else {
                    // 有直播
                    liveDataList.clear();
                    // The list is refilled in place rather than replaced, so the adapter keeps
                    // pointing at the same object it was built with.
                    liveDataList.addAll(liveList);
                    setupAdapter();
                    
                    setShowOrHide(true);
                    // 直播状态实时更新
                    subscribeLiveStatus();
                }
                break;
            case 35:
                if (args == null || args.length <= 0) return;
                int liveId = (int) args[1];
                int appoint = (int) args[2];
                // The toast is shown even when no item has this live id.
                ToastUtils.getInstance().showToast(context, appoint == 1 ? "成功预约" : "取消预约");
                if (!ListUtils.isEmpty(liveDataList)) {
                    int liveSize = liveDataList.size();
                    // Linear search by id; only the first match is updated and the method returns
                    // right after it.
                    for (int i = 0; i < liveSize; i++) {
                        NewLiveData liveData = liveDataList.get(i);
                        if (liveData.getId() == liveId) {
                            liveData.setIs_appoint(appoint == 1 );
                            if (liveAdapter != null) {
                                // Passes 2 as the change payload, a value distinct from the 1 used
                                // for online-count updates.
                                liveAdapter.notifyItemChanged(i, 2);
                            }
                            return;
                        }
                    }
                }
                break;
            case 13:
            case 82:
                if (args == null || args.length <= 0) return;
                LiveVo liveVo = (LiveVo) args[0];
                String sourceId = (String) args[1];
                updateOnlineNum(sourceId, liveVo.getOnlineNum());
                break;
            case 11:
            case 80:
                if (args == null || args.length <= 0) return;
                LiveInfoVo liveInfoVo = (LiveInfoVo) args[0];
                // The source id is read from the user and turned into a string; without a user,
                // the empty string is looked up instead.
                updateOnlineNum(liveInfoVo.getUser() != null ? liveInfoVo.getUser().getSourceId() + "" : "", liveInfoVo.getOnlineCount());
                break;
        }
    }
    
    /**
     * Rebuilds the map from scratch on every list event and maps only items with type 1. Items
     * sharing a source id collect several positions; for example, items at 0 and 3 with source "a"
     * give a -> [0, 3]. Live type 2 and live type 3 each pick one of two presenter calls depending
     * on login; other live types are mapped but open no room.
     */
    private void subscribeLiveStatus() {
        sourceIdPositions.clear();
        if (homePresenter != null && !ListUtils.isEmpty(liveDataList)) {
            for (int i = 0; i < liveDataList.size(); i++) {
                if (liveDataList.get(i).getType() == 1) {
                    String sourceId = liveDataList.get(i).getSource_id();
                    List<Integer> positions = sourceIdPositions.get(sourceId);
                    // The first occurrence of a source id creates its list, and later occurrences
                    // append to the same list.
                    if (positions == null) {
                        positions = new ArrayList<>();
                    }
                    positions.add(i);
                    // 构建 source_id => [position….] 的数据结构
                    sourceIdPositions.put(sourceId, positions);
                    if (liveDataList.get(i).getLive_type() == 2) {
                        if (UserManager.getInstance().isLogin()) {
                            homePresenter.loginLiveRoom(liveDataList.get(i).getSource_id());
                        } else {
                            homePresenter.loadLiveRoomBySource(liveDataList.get(i).getSource_id());
                        }
                    } else if (liveDataList.get(i).getLive_type() == 3) {
                        if (UserManager.getInstance().isLogin()) {
                            homePresenter.loginLiveRoomFallback(liveDataList.get(i).getSource_id());
                        } else {
                            homePresenter.loadLiveRoomBySourceAlt(liveDataList.get(i).getSource_id());
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Every position mapped to the source id gets the new count and is refreshed with payload 1.
     * The bounds check skips any position that no longer fits the current list.
     */
    private void updateOnlineNum(String sourceId, int onlineNum) {
        if (sourceIdPositions != null && !ListUtils.isEmpty(liveDataList)) {
            List<Integer> positions = sourceIdPositions.get(sourceId);
            if (!ListUtils.isEmpty(positions)) {
                for (Integer position : positions) {
                    if (position >= 0 && position < liveDataList.size()) {
                        liveDataList.get(position).setOnlineNum(onlineNum);
                        if (liveAdapter != null) {
                            liveAdapter.notifyItemChanged(position, 1);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * The first call creates the adapter over liveDataList, attaches the click listener and sets
     * it on the RecyclerView. Later calls only hand the same list to setData.
     */
    private void setupAdapter() {
        if (liveAdapter == null) {
            liveAdapter = new LiveAdapter(getContext(), liveDataList);
            liveAdapter.setListener(new LiveActionListener() {
                @Override
                public void onLiveClick(NewLiveData entity) {
                    // While the session is live, Bz or Tx sessions open the native detail page,
                    // which requires login; other live sessions open their playing URL only if it
                    // is non-empty. A session that is not live opens the master's video tab.
                    if (entity.isLiving()) {
                        if (entity != null && (entity.isBz() || entity.isTxLive())) {
                            // 直播中，前往原生直播页
                            if (UserManager.getInstance().isLogin()) {
                                ActivityLauncher.launchMasterLiveDetail(context, entity.getId() + "");
                                
                                trackLiveEvent(entity, "前往原生直播页");
                            } else {
                                // 前往登录页
                                AppNavigator.login(context);
                            }
                        } else {
                            // 单纯一个跳转链接
                            if (!TextUtils.isEmpty(entity.getPlaying_url())) {
                                AppNavigator.openWeb(getContext(), entity.getPlaying_url());
                            }
                        }
                    } else {
                        // 非直播中，前往大咖个人页
                        ActivityLauncher.launchMasterDetailWithTab(context, entity.getMaster_id(),
                                ILauncher.MasterDetailTabEnum.VIDEO, "大咖详情推送");
                        trackLiveEvent(entity, "前往大咖个人页");
                    }
                }
                
                @Override
                public void onReserveClick(NewLiveData entity, int position) {
                    trackLiveEvent(entity, "点击预约");
                    if (UserManager.getInstance().isLogin()) {
                        // Sends action 2 when the item is already reserved and 1 when it is not,
                        // so the request toggles the reservation.
                        int action = entity.isIs_appoint() ? 2 : 1;
                        homePresenter.loadPagedData(action, entity.getId());
                    } else {
                        // 前往登录页
                        AppNavigator.login(context);
                    }
                }
                
                @Override
                public void onPlaybackClick(NewLiveData entity) {
                    trackLiveEvent(entity, "点击回放");
                    // A master id of 0 means there is no master page, so the history URL is opened
                    // instead, but only if it is non-empty.
                    if (entity.getMaster_id() == 0) {
                        if (!TextUtils.isEmpty(entity.getHistory_url())) {
                            AppNavigator.openWeb(context, entity.getHistory_url());
                        }
                    } else {
                        ActivityLauncher.launchMasterDetailWithTab(context, entity.getMaster_id(),
                                ILauncher.MasterDetailTabEnum.VIDEO, "大咖详情推送");
                    }
                }
            });
            liveListView.setAdapter(liveAdapter);
        } else {
            liveAdapter.setData(liveDataList);
        }
    }
    
    private void trackClick(String title) {
        // Reports the "more" click with the title in the module slot and empty url, button and
        // title slots.
        trackEvent("查看更多", title, "", "", "");
    }
    
    /**
     * Reports nothing for a null item. The url slot carries the master id, or placeholder text
     * when the master is missing; the button slot carries the live id.
     */
    private void trackLiveEvent(NewLiveData liveData, String path) {
        if (liveData == null) return;
        trackEvent(path, "大咖直播",
                liveData != null && liveData.getMaster() != null ? liveData.getMaster().getId() + "" : "大咖数据缺失",
                liveData.getId() + "", liveData.getTitle());
    }
    
    /**
     * Builds one event on the home page with the given fields and reports it immediately.
     */
    private void trackEvent(String path, String module, String url, String button, String title) {
        EventTracker.getInstance().newEvent()
                .setPath(path)
                .setPage("首页")
                .setModule(module)
                .setUrl(url)
                .setButton(button)
                .setTitle(title)
                .report();
    }
    
    
}
