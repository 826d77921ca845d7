/*
 * Shows a master's dynamics as a paged feed with pull-to-refresh and load-more, refreshing stock
 * rows as quotes arrive. Each request goes through the presenter with lastIntegrateId as a cursor.
 * A page arrives in onQuoteEvent, which replaces the list on page 1 and appends on later pages. It
 * then rebuilds stockPositions, a map from stock code to row indices, so that static-code and dyna
 * updates redraw only the rows holding that stock. Media playback is reset when the playing row
 * scrolls away or the fragment is paused, hidden or made invisible. Bus events trigger reloads,
 * follow-state updates and audio refreshes.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.business.home.vo.SubMasterBean;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.AdBean;
import com.quavivia.yingstock.xigua.bean.MasterActivityTaskBean;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.component.CommonDynamicComponent;
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType;
import com.quavivia.yingstock.xigua.helper.AdCache;
import com.quavivia.yingstock.xigua.master.adapter.RMaster2DetailDynamicListAdapter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.music.MusicPlayer;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import quote.DynaOuterClass;

/**
 * 大咖主页动态模块
 */
public class Master2DetailDynamicHistoryFragment extends BaseFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener {

    /**
     * Assigned by Master2DetailDynamicHistoryFragment_ViewBinding from the inflated layout, so it
     * is non-null only while bound.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rv_container)
    RecyclerView rv_container;

    /**
     * Kept as a field because the scroll listener and onHiddenChanged ask it for visible rows and
     * row views.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Created once in setupAdapter and reused afterwards; it holds references to dynamicList and
     * adList.
     */
    private RMaster2DetailDynamicListAdapter adapter;
    private boolean forceReload;
    /**
     * One-based page counter: page 1 empties the cursor before the request and clears the list
     * when the result arrives.
     */
    private int page = 1;
    // 缓存的股票在列表中对应item的索引集合
    private Map<String, List<Integer>> stockPositions = new HashMap<>();
    private MasterActivityTaskBean masterTask;

    /**
     * Handed to the adapter by reference, so the clear and addAll calls in onQuoteEvent change
     * what it shows once it is notified.
     */
    private List<MasterDynamicBean> dynamicList = new ArrayList<>();//动态列表
    private List<AdBean> adList = new ArrayList<>();//广告列表
    /**
     * Cursor holding the integrate id of the last item received, sent with the next request;
     * loadData resets it to an empty string for page 1.
     */
    private String lastIntegrateId = "";

    public Master2DetailDynamicHistoryFragment() {
    }

    public static Master2DetailDynamicHistoryFragment newInstance() {
        // The arguments bundle stays empty; the fragment reads no arguments.
        Bundle args = new Bundle();
        Master2DetailDynamicHistoryFragment fragment = new Master2DetailDynamicHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master2_detail_dynamic;
    }

    @Override
    protected void initPresenter() {
        // The presenter is built on the host activity; loadData, the subscribe toggles and the
        // contract setup all go through it.
        presenter = new MasterPresenter(getActivity());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Subscribing first lets bus events such as reloads reach the fragment as soon as its
        // views exist.
        subscribeEvents();
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        // Load-more moves to the next page; pull-to-refresh starts over at page 1.
        smart_refresh.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refreshLayout -> {
            onLoadMore(refreshLayout);
        });
        smart_refresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            onRefresh(refreshLayout);
        });
        layoutManager = new LinearLayoutManager(getContext());
        rv_container.setLayoutManager(layoutManager);
        rv_container.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A row playing media is reset once it is the first visible row or above it while
                // scrolling forward (dy > 0), or the last visible row or below it while scrolling
                // back, since it is leaving the screen.
                if (Math.abs(dy) > 0) {
                    // A negative playing position means no row is playing, and nothing is reset.
                    if (adapter.getPlayingPosition() >= 0) {
                        int playingPosition = adapter.getPlayingPosition();
                        if (dy > 0) {//改变第一个position即重置
                            // Example: if row 3 is playing and scrolling forward makes row 3 the
                            // first visible row, playback is reset.
                            if (layoutManager.findFirstVisibleItemPosition() >= playingPosition) {
                                adapter.resetPlayingPosition();
                            }
                        } else {//改变最后一个position即重置
                            if (playingPosition >= layoutManager.findLastVisibleItemPosition()) {
                                adapter.resetPlayingPosition();
                            }
                        }
                    }
                }
            }
        });
        // The adapter is attached last, after the layout manager is set on the RecyclerView.
        setupAdapter();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request so that onQuoteEvent sees a page above 1 and
        // appends instead of replacing.
        page++;
        loadData();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reload();
    }

    private void setupAdapter() {
        // The first call creates and attaches the adapter; later calls hand over the same lists
        // again and redraw every row.
        if (adapter == null) {
            adapter = new RMaster2DetailDynamicListAdapter(getContext());
            adapter.setActionListener(new RMaster2DetailDynamicListAdapter.OnDynamicActionListener() {
                @Override
                public void onDynamicAction(MasterDynamicBean t) {
                    // Null items are ignored; otherwise the follow or unfollow flow runs for the
                    // tapped dynamic.
                    if (null == t) {
                        return;
                    }

                    handleAttentionClick(t);
                }
            });
            adapter.setDynamicList(dynamicList);
            adapter.setSourceTag("Master2DetailDynamicHistoryFragment");
            adapter.setAdList(adList);
            rv_container.setAdapter(adapter);
        } else {
            adapter.setSourceTag("Master2DetailDynamicHistoryFragment");
            adapter.setDynamicList(dynamicList);
            adapter.setAdList(adList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onQuoteEvent(int event, Object... params) {
        // Both spinners are stopped on every quote event, whatever its type, so neither stays open
        // after a response.
        if (null != smart_refresh && smart_refresh.isLoading()) {
            smart_refresh.finishLoadMore();
        }

        if (null != smart_refresh && smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        }

        // Event 100 carries a page of dynamics in params[0]; the cast is unchecked.
        if (event == 100 && null != params && params.length > 0) {
            List<MasterDynamicBean> list = (List<MasterDynamicBean>) params[0];
            // Example: after reload, page is 1 and 20 new items replace the list; a load-more then
            // sets page 2 and its items are appended after them.
            if (page == 1) {
                dynamicList.clear();
            }
            if (!ListUtils.isEmpty(list)) {
                dynamicList.addAll(list);

                //数据曝光
                trackFeedExposure();
            }

            // An empty page leaves the cursor unchanged, so the next load-more requests from the
            // same point.
            if (null != list && list.size() > 0) {
                lastIntegrateId = list.get(list.size() - 1).getIntegrate_id();
            }

            // Indices are rebuilt before the adapter is notified, so stock refreshes target rows
            // of the new list.
            rebuildStockPositions();
            setupAdapter();
        }
    }

    public void reload() {
        // Setting page to 1 makes loadData clear the cursor and makes the result replace the list.
        forceReload = true;
        page = 1;
        loadData();
    }

    private void updateSubscribeStatus(String masterId, SubMasterBean result) {
        // A null result is ignored; otherwise the adapter updates the rows of masterId with the
        // new subscribe status.
        if (null == result) {
            return;
        }

        if (adapter != null) {
            adapter.updateSubscribeStatus(masterId, result.getSubscribe_status());
        }
    }

    /**
     * 刷新股票
     */
    private void refreshStockItems(String stockCode) {
        if (TextUtils.isEmpty(stockCode)) {
            return;
        }

        List<Integer> positions = getStockPositions(stockCode);
        if (adapter != null && positions != null && positions.size() > 0) {
            for (int i = 0; i < positions.size(); i++) {
                int position = positions.get(i);
                // Cached positions outside the current list are skipped. The STOCK payload asks
                // the adapter for a partial rebind instead of a full redraw.
                if (position >= 0 && position < dynamicList.size()) {
                    adapter.notifyItemChanged(position, CommonAdapterRefreshItemType.STOCK);
                }
            }
        }
    }

    /**
     * 获取缓存的索引
     */
    private List<Integer> getStockPositions(String stockCode) {
        if (TextUtils.isEmpty(stockCode)) {
            return null;
        }

        // Unknown or empty codes give null, which refreshStockItems treats as no rows.
        if (stockPositions.size() > 0 && stockPositions.containsKey(stockCode)) {
            return stockPositions.get(stockCode);
        }

        return null;
    }

    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {
        if (null == staticCodeVo) {
            return;
        }
        // The static code's getObj value is looked up as the key, the same value
        // rebuildStockPositions stores from each stock's contract.
        refreshStockItems(staticCodeVo.getObj());
    }

    @Override
    public void updateDyna(String code, DynaOuterClass.Dyna mDyna) {
        // The dyna data itself is unused here; only the code is used to find the rows to redraw.
        refreshStockItems(code);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When hidden, the playing row's video is paused and its cover picture is shown again.
        if (hidden) {
            try {
                if (null != adapter && null != rv_container) {
                    int playPosition = adapter.getPlayingPosition();
                    if (playPosition != -1) {
                        // A null view means the playing row is not laid out, so nothing is paused.
                        View view = layoutManager.findViewByPosition(playPosition);
                        if (view != null) {
                            View childAt = rv_container.getChildViewHolder(view).itemView;
                            CommonDynamicComponent commonDynamicComponent = childAt.findViewById(R.id.cp_hot_dynamic);
                            commonDynamicComponent.pauseVideo();
                            commonDynamicComponent.setShowCoverPicture(true);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception is printed and swallowed, so super.onHiddenChanged still runs.
                e.printStackTrace();
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming invisible resets playback, the same as onPause does.
        if (!isVisibleToUser) {
            if (null != adapter) {
                adapter.resetPlayingPosition();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != adapter) {
            adapter.resetPlayingPosition();
        }
    }

    private void handleAttentionClick(MasterDynamicBean bean) {
        // A user who is not logged in is sent to login, and the follow state is left unchanged.
        if (!UserManager.getInstance().isLogin()) {
            AppNavigator.login((Context) getActivity());
        } else {
            // An already-followed master needs confirmation first: the positive button unfollows,
            // and the negative button only records click tracking.
            if (bean.isHasAttention()) {
                //取消关注
                new CommonDialog2.Builder(getActivity())
                        .setTitle("是否取消关注")
                        .setMessage("取消关注后将无法收到大咖提醒")
                        .setNegativeText("我在想想")
                        .setNegativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                NBSActionInstrumentation.onClickEventExit();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        })
                        .setPositiveText("确定")
                        .setPositiveListener(v -> cancelAttention(bean, v))
                        .create()
                        .show();
            } else {
                if (null != bean && null != bean.getMaster()) {
                    // An unfollowed master is followed at once, without a dialog.
                    presenter.toggleSubscribe(true, bean.getMaster().getId());
                }
            }
        }
    }

    private void cancelAttention(MasterDynamicBean t, View v) {
        if (null != t && null != t.getMaster()) {
            // The click is tracked even when the dynamic has no master and no unfollow request is
            // sent.
            presenter.toggleSubscribe(false, t.getMaster().getId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void loadData() {
        // Playback is reset before loading because the rows may be replaced.
        if (null != adapter) {
            adapter.resetPlayingPosition();
        }

        if (null != presenter) {
            if (page == 1) {
                lastIntegrateId = "";
            }
            // The cursor is empty on page 1 and otherwise holds the last received integrate id.
            presenter.loadMasterDynamicsByType("", lastIntegrateId);
        }
    }

    private void sortAdsByAttention(List<AdBean> adBeans) {
        if (!ListUtils.isEmpty(adBeans)) {
            TreeSet<Integer> cachedIds = AdCache.getInstance().getCachedIds();
            if (cachedIds == null || cachedIds.isEmpty()) {
                // 如果缓存列表中为空，则无需进行排序
                return;
            }
            List<AdBean> notAttentionList = new ArrayList<>();
            List<AdBean> attentionList = new ArrayList<>();
            for (int i = 0, size = adBeans.size(); i < size; i++) {
                if (cachedIds.contains(adBeans.get(i).getId())) {
                    attentionList.add(adBeans.get(i));
                } else {
                    notAttentionList.add(adBeans.get(i));
                }
            }
            if (ListUtils.isEmpty(notAttentionList)) {
                // 如果未缓存的数据为空，那么就直接进行乱序排列
                Collections.shuffle(adBeans);
            } else {
                // 进行排序
                adBeans.clear();
                adBeans.addAll(notAttentionList);
                adBeans.addAll(attentionList);
            }
        }
    }

    private void subscribeEvents() {
        // Events are delivered on the main thread because the handlers touch the adapter. The
        // subscription is disposed at ON_DESTROY.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleEvent((BaseEvent) o);
                    }

                    public void handleEvent(BaseEvent event) throws Exception {
                        // Event types other than the three handled here are ignored.
                        switch (event.getType()) {
                            // 4097 reloads from page 1.
                            case 4097:
                                reload();
                                break;
                            case 1025:
                                // 大咖状态被修改
                                SubMasterBean bean = (SubMasterBean) event.getSerializableExtra("extra_result");
                                // An event without a SubMasterBean extra changes nothing.
                                if (null != bean) {
                                    updateSubscribeStatus(bean.getMasterId(), bean);
                                }
                                break;
                            // A change in the music player's state redraws the adapter's audio
                            // rows.
                            case MusicPlayer.EVENT_STATE_CHANGED://切换了语音
                                if (null != adapter) {
                                    adapter.refreshAudioItems();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 重建缓存索引
     */
    private void rebuildStockPositions() {
        // The map is cleared first, so positions from the previous list never survive a rebuild.
        stockPositions.clear();
        if (ListUtils.isEmpty(dynamicList)) {
            return;
        }

        // Contracts are collected from every stock in every row; a stock that appears in several
        // rows is added once per row.
        List contractos = new ArrayList<>();
        for (int i = 0, size = dynamicList.size(); i < size; i++) {
            MasterDynamicBean item = dynamicList.get(i);
            if (null == item || ListUtils.isEmpty(item.getStocks())) {
                continue;
            }
            for (StockMsgBean bean : item.getStocks()) {
                if (null == bean) {
                    continue;
                }

                contractos.add(bean.getContracoVo());
                // Example: a stock that appears in rows 0 and 4 ends up with the index list [0,
                // 4].
                addStockPosition(bean.getContracoVo().getObj(), i);
            }
        }

        // The presenter gets the contracts and subOn is called only when at least one stock was
        // found.
        if (!ListUtils.isEmpty(contractos)) {
            presenter.setContracts(contractos);
            subOn();
        }
    }

    /**
     * 添加股票索引
     *
     * @param code
     * @param position
     */
    private void addStockPosition(String code, int position) {
        if (TextUtils.isEmpty(code)) {
            return;
        }

        // A missing or empty entry is replaced with a new list; the position is appended and the
        // list is stored under the code.
        List<Integer> values = stockPositions.get(code);
        if (ListUtils.isEmpty(values)) {
            values = new ArrayList<>();
        }
        values.add(position);

        stockPositions.put(code, values);
    }

    private void trackChannelExposure() {
        // Channel exposure is tracked on every onVisible and on each resume while the fragment is
        // visible.
        EventTracker.create()
                .module()
                .page("大咖频道")
                .event("动态")
                .track();
    }

    private void trackFeedExposure() {
        // Feed exposure is tracked once for each page that returns items.
        EventTracker.create()
                .exposure()
                .page("大咖首页")
                .action("feed翻页")
                .category("feed流")
                .track();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume reloads from page 1 with an empty cursor, replacing the list.
        reload();

        // The resume reload runs whether or not the fragment is visible; only the exposure
        // tracking depends on visibility.
        if (isFragmentVisible()) {
            trackChannelExposure();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Channel exposure is also tracked whenever the base fragment reports the fragment as
        // visible.
        trackChannelExposure();
    }
}
