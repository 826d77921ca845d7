/*
 * Shows a paged feed of master dynamics in a RecyclerView, handing both the dynamics and a
 * separate ad list to one adapter. The first load and each load-more call requestDynamicList,
 * which pages by the last item's integrate id. The presenter answers through onQuoteEvent, which
 * fills dynamicList, rebuilds the index from stock code to row and refreshes the adapter. Quote
 * pushes through updateDyna and updateStaticCode use that index to redraw only the rows that
 * mention the stock. RxBus events trigger reloads, task submission and follow-state updates.
 * Scrolling stops off-screen video and broadcasts the id of the item scrolled past.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.business.home.vo.SubMasterBean;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.AdBean;
import com.quavivia.yingstock.xigua.bean.MasterActivityTaskBean;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.component.CommonDynamicComponent;
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType;
import com.quavivia.yingstock.xigua.contract.DismissListener;
import com.quavivia.yingstock.xigua.contract.LifecycleListener;
import com.quavivia.yingstock.xigua.helper.AdCache;
import com.quavivia.yingstock.xigua.master.adapter.RMaster2DetailDynamicListAdapter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.music.MusicPlayer;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONObject;

import quote.DynaOuterClass;

/**
 * Feed of master dynamics with interleaved ads. List results and activity-task results arrive
 * through onQuoteEvent, live quote updates through updateDyna and updateStaticCode, and RxBus
 * events drive refreshes.
 */
public class Master2DetailDynamicFragment extends BaseFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener, DismissListener {

    /**
     * Filled by the generated ViewBinding. Only load-more is enabled on it, and any presenter
     * event ends a running load-more.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rv_container)
    RecyclerView rv_container;

    /**
     * One-based page counter. While it is 1, the next list result replaces dynamicList and the
     * cursor is reset. Load-more increments it; onDismiss and bus event 4097 set it back to 1.
     */
    private int page = 1;

    /**
     * Maps a stock code to the dynamicList indices of items that mention it. collectStockCodes
     * rebuilds it from scratch after every list result. An item that lists the same code twice
     * adds its index twice.
     */
    private Map<String, List<Integer>> stockPositions = new HashMap<>();


    /**
     * The same list object is handed to the adapter on every refreshAdapter call. It is cleared on
     * page 1 and appended to on later pages.
     */
    private List<MasterDynamicBean> dynamicList = new ArrayList<>();

    /**
     * Refilled in place on each ad fetch, then reordered by sortAdList before the adapter is
     * refreshed.
     */
    private List<AdBean> adList = new ArrayList<>();

    private RMaster2DetailDynamicListAdapter adapter;

    /**
     * Paging cursor: empty for the first page, else the integrate id of the last item of the
     * latest non-empty page. An empty page leaves it unchanged, so the next load-more repeats the
     * same request.
     */
    private String lastIntegrateId = "";

    /**
     * Latest task received with event 4. Event 5 only acts when this is set, and the finish popup
     * shows its score.
     */
    private MasterActivityTaskBean activityTask;
    /**
     * Row that was first visible on the previous scroll callback; sendTaskBroadcast compares
     * against it to detect forward scrolling.
     */
    private int lastFirstVisiblePosition = 0;
    /**
     * Time of the last forward move of the first visible row, in epoch milliseconds, used to
     * throttle the task broadcast.
     */
    private long lastBroadcastTime = 0L;

    private LinearLayoutManager layoutManager;

    /**
     * Set by onDismiss. The next onQuoteEvent of any kind clears it and calls onStart2 on the
     * host, if the host implements LifecycleListener.
     */
    private boolean needRefresh;

    @Override
    protected void initPresenter() {
        presenter = new MasterPresenter(getActivity());
    }

    public static Master2DetailDynamicFragment newInstance() {
        Bundle args = new Bundle();
        Master2DetailDynamicFragment fragment = new Master2DetailDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master2_detail_dynamic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        subscribeEvents();

        smart_refresh.setEnableRefresh(false);
        smart_refresh.setEnableLoadMore(true);
        // Pull-to-refresh is off, so load-more, which advances the page, is the only gesture that
        // loads data.
        smart_refresh.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refreshLayout -> loadNextPage(refreshLayout));

        layoutManager = new LinearLayoutManager(getContext());
        rv_container.setLayoutManager(layoutManager);
        rv_container.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Stops playback once the playing item becomes the edge item in the scroll
                // direction or passes it. At the top edge this happens when scrolling up, at the
                // bottom edge when scrolling down.
                if (Math.abs(dy) > 0) {
                    // A negative playing position means no item is playing, so the visibility
                    // checks are skipped.
                    if (adapter.getPlayingPosition() >= 0) {
                        int playingPosition = adapter.getPlayingPosition();
                        if (dy > 0) {//列表上滑
                            // Example: item 5 is playing and a scroll makes row 5 (or a later row)
                            // the first visible one, so playback is reset.
                            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                            //视频播放位置 = 第一个可见的item，这个时候放弃播放视屏
                            if (playingPosition <= firstVisibleItemPosition) {
                                adapter.resetPlayingPosition();
                            }
                        } else {//列表下滑
                            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                            //视频最后一个可见的位置，结束播放
                            if (playingPosition >= lastVisibleItemPosition) {
                                adapter.resetPlayingPosition();
                            }
                        }
                    }
                }
                // Runs on every scroll callback, whether or not video is playing.
                sendTaskBroadcast();
            }
        });
        refreshAdapter();
        subscribeSubMasterEvent();


    }

    /**
     * Advances the page, requests the next page from lastIntegrateId and reloads the activity task
     * with argument 1. The spinner stops in onQuoteEvent.
     */
    private void loadNextPage(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        page++;
        requestDynamicList();
        presenter.loadMasterActivityTask(1);
    }

    /**
     * 发送任务广播
     */
    private void sendTaskBroadcast() {
        // Acts only when the first visible row moved forward. It sends only if more than 1000 ms
        // passed since the previous forward move. Every forward move resets that time, even when
        // nothing is sent. Example: moves at 0 ms, 600 ms and 1700 ms send at 1700 but not at 600.
        // Any failure, including JSON parsing, is dropped.
        try {
            if (rv_container == null || layoutManager == null)
                return;
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            long currentTime = new Date().getTime();
            if (firstVisibleItemPosition > lastFirstVisiblePosition) {
                if (currentTime - lastBroadcastTime > 1000) {
                    // Reads the previous first row, i.e. the item that has just scrolled off the
                    // top, and sends its "id" field.
                    String item = adapter.getItemJson(lastFirstVisiblePosition);
                    JSONObject jsonObject = new JSONObject(item);
                    String masterId = jsonObject.optString("id");
                    Intent intent = new Intent("action_receiver_master_activity_task");
                    intent.putExtra("receiver_master_activity_key_id", masterId);
                    getActivity().sendBroadcast(intent);
                }
                lastBroadcastTime = currentTime;
            }
            // Updated on every call, including upward scrolls, so only movement past the last seen
            // first row counts as forward.
            lastFirstVisiblePosition = firstVisibleItemPosition;
        } catch (Exception e) {

        }
    }

    /**
     * The first call creates the adapter, wires the follow action and attaches it. Later calls
     * pass both lists again and redraw everything. It is called from initView, after list results
     * and after ad loads.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new RMaster2DetailDynamicListAdapter(getContext());
            adapter.setActionListener(new RMaster2DetailDynamicListAdapter.OnDynamicActionListener() {

                @Override
                public void onDynamicAction(MasterDynamicBean masterDynamic) {
                    if (masterDynamic == null) {
                        return;
                    }
                    onFollowClick(masterDynamic);
                }
            });
            adapter.setSourceTag("Master2DetailDynamicFragment");
            adapter.setDynamicList(dynamicList);
            adapter.setAdList(adList);
            rv_container.setAdapter(adapter);
        } else {
            adapter.setSourceTag("Master2DetailDynamicFragment");
            adapter.setDynamicList(dynamicList);
            adapter.setAdList(adList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void lazyLoad() {
        // The first page and the ads are requested independently; whichever arrives first triggers
        // refreshAdapter, and the other redraws again.
        requestDynamicList();
        loadAdData();
    }

    @Override
    public void onQuoteEvent(int event, Object... objs) {
        if (needRefresh) {
            needRefresh = false;
            if (getActivity() instanceof LifecycleListener) {
                ((LifecycleListener) getActivity()).onStart2();
            }
        }
        // This runs before the switch, so the load-more spinner stops on the first presenter
        // callback of any type, even a task event.
        if (smart_refresh != null && smart_refresh.isLoading()) {
            smart_refresh.finishLoadMore();
        }
        switch (event) {
            case 4://大咖活动
                if (objs != null && objs.length > 0) {
                    // Event 4 stores the task for events 5 and the popup, and broadcasts it as an
                    // extra.
                    activityTask = (MasterActivityTaskBean) objs[0];
                    Intent intent = new Intent("action_receiver_master_activity_task");
                    intent.putExtra("receiver_master_activity_key_status", activityTask);
                    getContext().sendBroadcast(intent);

                }
                break;
            case 5://完成任务
                // Event 5 needs a task from an earlier event 4. It clears the stored task id, sets
                // the status to 1 locally, persists the task and shows the finish popup.
                if (objs != null && objs.length > 0 && activityTask != null) {
                    SpManager.putString("sp_master_activity_key_id", "");
                    activityTask.status = 1;
                    SpManager.putObject("receiver_master_activity_key_status", activityTask);
                    showTaskFinishPopup();
                }
                break;
            case 1001://大咖动态列表
                // Event 1001 delivers a list. Example: page 1 with 10 items gives 10 rows, page 2
                // with 10 more gives 20. An empty page 2 leaves both the list and the cursor
                // unchanged.
                if (objs != null && objs.length > 0) {
                    List<MasterDynamicBean> masterDynamics = (List<MasterDynamicBean>) objs[0];
                    if (page == 1) dynamicList.clear();
                    if (!ListUtils.isEmpty(masterDynamics)) {
                        dynamicList.addAll(masterDynamics);
                        // Tracked for every non-empty page, including the first.
                        trackFeedFlip();
                    }

                    if (masterDynamics != null && masterDynamics.size() > 0) {
                        lastIntegrateId = masterDynamics.get(masterDynamics.size() - 1).getIntegrate_id();
                    }
                    // The index is rebuilt over the whole list, so the positions stay correct
                    // after an append or a reset.
                    collectStockCodes();
                    refreshAdapter();
                }
                break;
        }
    }

    @Override
    public void onDismiss() {
        // Reloads from page 1 along with the ads. The next presenter callback then notifies the
        // host via onStart2.
        needRefresh = true;
        page = 1;
        requestDynamicList();
        loadAdData();
    }

    /**
     * 更新大咖关注状态
     *
     * @param masterId
     * @param subMasterBean
     */
    private void updateSubscribeStatus(String masterId, SubMasterBean subMasterBean) {
        if (subMasterBean == null) {
            return;
        }
        if (adapter != null) {
            adapter.updateSubscribeStatus(masterId, subMasterBean.getSubscribe_status());
        }
    }

    /**
     * 刷新股票
     */
    private void refreshStockItem(String stockCode) {
        if (TextUtils.isEmpty(stockCode)) {
            return;
        }
        // Positions are indices into dynamicList from the last rebuild. Out-of-range ones are
        // skipped, and the STOCK payload lets the adapter do a partial rebind.
        List<Integer> positions = getStockPositions(stockCode);
        if (adapter != null && positions != null && positions.size() > 0) {
            for (int i = 0; i < positions.size(); i++) {
                int position = positions.get(i);
                if (position < 0 || position >= dynamicList.size()) {
                    continue;
                }
                adapter.notifyItemChanged(position, CommonAdapterRefreshItemType.STOCK);
            }

        }
    }

    private List<Integer> getStockPositions(String stockCode) {
        List<Integer> positions = null;
        // Returns null when the code is empty or has no entry; the caller treats that as nothing
        // to refresh.
        if (!TextUtils.isEmpty(stockCode) && stockPositions.size() > 0 && stockPositions.containsKey(stockCode)) {
            positions = stockPositions.get(stockCode);
        }
        return positions;
    }

    @Override
    public void updateStaticCode(StaticCodeVo codeVo) {
        if (codeVo == null) {
            return;
        }
        // getObj is the same key that collectStockCodes stores, so pushes match indexed rows.
        String stockCode = codeVo.getObj();
        refreshStockItem(stockCode);
    }

    @Override
    public void updateDyna(String stockCode, DynaOuterClass.Dyna data) {
        // The quote data itself is not used here; only the affected rows are redrawn.
        refreshStockItem(stockCode);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When hidden, the video in the playing row is paused and its cover is shown, but only if
        // that row's view is currently laid out. Any failure, including a wrong view type, is
        // caught and printed.
        if (hidden) {
            try {
                //停止播放
                if (adapter != null && rv_container != null) {
                    int position = adapter.getPlayingPosition();
                    if (position != -1) {
                        View view = layoutManager.findViewByPosition(position);
                        if (view != null) {
                            //获取holder实例，拿到CommonDynamicComponent
                            CommonDynamicComponent sdVideo = (CommonDynamicComponent) rv_container
                                    .getChildViewHolder(view).itemView.findViewById(R.id.cp_hot_dynamic);
                            //停止播放
                            sdVideo.pauseVideo();
                            //显示封面图
                            sdVideo.setShowCoverPicture(true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Losing user visibility stops playback through the adapter.
        if (!isVisibleToUser) {
            //停止播放
            if (adapter != null) {
                adapter.resetPlayingPosition();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.resetPlayingPosition();
        }
    }

    /**
     * 关注点击事件
     */
    private void onFollowClick(final MasterDynamicBean masterDynamic) {
        // Logged-out users are sent to login, and the follow state is left unchanged.
        if (!UserManager.getInstance().isLoggedIn()) {
            AppNavigator.login((Context) getActivity());
            return;
        }
        // Already followed: a confirmation dialog opens; its positive button unfollows and its
        // negative button only records the click. Not followed: the follow is sent right away.
        if (masterDynamic.isHasAttention()) {
            new CommonDialog2.Builder(getActivity())
                    .setTitle("是否取消关注")
                    .setMessage("取消关注后将无法收到大咖提醒")
                    .setNegativeText("我在想想")
                    .setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view, this);
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    })
                    .setPositiveText("确定")
                    .setPositiveListener(v -> {
                        unfollowMaster(masterDynamic, v);
                    })
                    .create()
                    .show();

        } else {
            if (masterDynamic != null && masterDynamic.getMaster() != null) {
                presenter.toggleSubscribe(true, masterDynamic.getMaster().getId());
            }
        }
    }

    /**
     * Sends the unfollow when a master is present, then records the click on the dialog button.
     */
    private void unfollowMaster(final MasterDynamicBean masterDynamic, View v) {
        if (masterDynamic != null && masterDynamic.getMaster() != null) {
            presenter.toggleSubscribe(false, masterDynamic.getMaster().getId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Playback is stopped first because the list is about to change. Page 1 clears the cursor so
     * the presenter starts from the top. The first argument is always empty.
     */
    private void requestDynamicList() {
        if (adapter != null) {
            adapter.resetPlayingPosition();
        }

        if (presenter != null) {
            if (page == 1) {
                lastIntegrateId = "";
            }
            presenter.loadMasterDynamics("", lastIntegrateId);
        }
    }

    private void loadAdData() {

        // Requests ads with argument 8. The callback replaces adList, empty when the result is
        // null or empty, then sorts it and redraws.
        AdCache.getInstance().fetchAds(8, this, new AdCache.AdCallback() {
            @Override
            public void onAdsLoaded(List<AdBean> ads) {
                adList.clear();
                if (!ListUtils.isEmpty(ads)) {
                    adList.addAll(ads);
                }
                sortAdList(adList);
                refreshAdapter();
            }
        });
    }

    /**
     * Example: ads [A,B,C] with cached ids {B} become [A,C,B]. If every ad is cached, the list is
     * shuffled. With no cached ids, the order is kept.
     */
    private void sortAdList(List<AdBean> adList) {
        if (!ListUtils.isEmpty(adList)) {
            // 已缓存的广告排在后面；全部已缓存时随机打乱顺序
            TreeSet<Integer> adIds = AdCache.getInstance().getCachedIds();
            if (adIds != null && !adIds.isEmpty()) {
                List<AdBean> notCachedAds = new ArrayList<>();
                List<AdBean> cachedAds = new ArrayList<>();
                for (int i = 0, len = adList.size(); i < len; i++) {
                    if (adIds.contains(adList.get(i).getId())) {
                        cachedAds.add(adList.get(i));
                    } else {
                        notCachedAds.add(adList.get(i));
                    }
                }
                if (ListUtils.isEmpty(notCachedAds)) {
                    Collections.shuffle(adList);
                } else {
                    adList.clear();
                    adList.addAll(notCachedAds);
                    adList.addAll(cachedAds);
                }
            }
        }
    }

    /**
     * Handles three bus event types. The music state change redraws audio rows, 4097 reloads from
     * page 1 along with the task, and 12307 submits the task. Other types are ignored here.
     */
    private void subscribeEvents() {
        final Consumer<BaseEvent> subscriber = new Consumer<BaseEvent>() {
            @Override
            public void accept(BaseEvent baseEvent) throws Exception {
                switch (baseEvent.getType()) {
                    case MusicPlayer.EVENT_STATE_CHANGED:
                        if (adapter != null) adapter.refreshAudioItems();
                        break;
                    case 4097:
                        page = 1;
                        requestDynamicList();
                        presenter.loadMasterActivityTask(1);
                        break;
                    case 12307:
                        //发送完成任务请求
                        Logger.info("task_has_finish", "发送完成任务请求");
                        presenter.submitMasterTask(1);
                        break;
                }
            }


        };

        // Delivered on the main thread, and disposed when the fragment reaches ON_DESTROY.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(subscriber);
    }

    /**
     * Walks the whole list, collecting each stock's contract and recording its row index. The
     * contracts go to the presenter and subOn is called only when at least one stock was found. An
     * empty list only clears the index.
     */
    private void collectStockCodes() {
        stockPositions.clear();
        if (!ListUtils.isEmpty(dynamicList)) {
            List contractList = new ArrayList<>();
            for (int i = 0, size = dynamicList.size(); i < size; i++) {
                MasterDynamicBean dynamic = dynamicList.get(i);
                if (dynamic == null) {
                    continue;
                }

                if (!ListUtils.isEmpty(dynamic.getStocks())) {
                    for (StockMsgBean msg : dynamic.getStocks()) {
                        if (msg == null) {
                            continue;
                        }
                        contractList.add(msg.getContracoVo());
                        addStockPosition(msg.getContracoVo().getObj(), i);
                    }
                }
            }
            if (!ListUtils.isEmpty(contractList)) {
                presenter.setContracts(contractList);
                subOn();
            }
        }
    }

    private void addStockPosition(String stockCode, int position) {
        if (TextUtils.isEmpty(stockCode)) {
            return;
        }

        // isEmpty also covers a missing entry, so the first occurrence of a code creates its list.
        List<Integer> positions = stockPositions.get(stockCode);
        if (ListUtils.isEmpty(positions)) {
            positions = new ArrayList<>();
        }
        positions.add(position);
        stockPositions.put(stockCode, positions);
    }

    /**
     * A separate subscription for event 1025. It reads a SubMasterBean from "extra_result" and
     * updates that master's follow status in the adapter.
     */
    private void subscribeSubMasterEvent() {
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {
                        if (baseEvent.getType() == 1025) {
                            SubMasterBean subMasterBean = (SubMasterBean) baseEvent.getSerializableExtra("extra_result");
                            if (subMasterBean != null) {
                                updateSubscribeStatus(subMasterBean.getMasterId(), subMasterBean);
                            }
                        }
                    }
                });
    }

    private void trackChannelView() {
        EventTracker.create().pageViewEvent().setPageName("大咖频道").setTabName("动态").send();
    }

    private void trackFeedFlip() {
        EventTracker.create().clickEvent()
                .setPageName("大咖首页")
                .setElementName("feed翻页")
                .setModuleName("feed流")
                .send();
    }

    @Override
    public void onResume() {
        // The task reloads on every resume, while the channel view is tracked only when the
        // fragment is visible.
        presenter.loadMasterActivityTask(1);
        super.onResume();
        if (isFragmentVisible()) {
            trackChannelView();
        }
    }

    @Override
    protected void onVisibleAgain() {
        // Returning to view reloads the task and records a channel view.
        presenter.loadMasterActivityTask(1);
        super.onVisibleAgain();
        trackChannelView();
    }

    /**
     * 完成任务的弹窗
     */
    private void showTaskFinishPopup() {


        // Builds a full-screen, focusable popup with a transparent background over the decor view.
        // It shows "+score" when a task is stored. The "know" button dismisses it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_task_finish_success, null, false);

        TextView tvGBQty = view.findViewById(R.id.tv_gb_qty);

        if (activityTask == null) {
            tvGBQty.setVisibility(View.GONE);
        } else {
            tvGBQty.setVisibility(View.VISIBLE);
            tvGBQty.setText("+" + activityTask.score);
        }

        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        view.findViewById(R.id.tv_know).setOnClickListener(v -> {
            dismissPopup(popup, v);
        });
        popup.setOutsideTouchable(false);
        popup.setFocusable(true);
        // 设置透明背景
        popup.setBackgroundDrawable(new ColorDrawable());
        // 不将其剪切到窗口区域。
        popup.setClippingEnabled(false);
        // Any dismissal reloads the activity task.
        popup.setOnDismissListener(() -> onPopupDismissed());
        popup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Static so the click lambda only passes what it needs. It dismisses the popup and records the
     * click.
     */
    private static void dismissPopup(PopupWindow popup, View v) {
        if (popup != null) {
            popup.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onPopupDismissed() {
        presenter.loadMasterActivityTask(1);
    }

}
