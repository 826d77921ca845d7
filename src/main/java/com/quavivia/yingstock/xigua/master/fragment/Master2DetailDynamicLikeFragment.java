/*
 * Shows a paged feed of dynamics from followed masters, with live stock quotes and playable media
 * in each row. A refresh, a load-more or any resume calls requestData, which asks MasterPresenter
 * for the next page using the cursor lastIntegrateId. The page comes back through onQuoteEvent,
 * which fills dynamicList, rebuilds the map from stock code to rows, subscribes those stocks and
 * rebinds the adapter. Quote pushes then use that map to redraw only the rows that show the
 * changed stock. The adapter's playing position is cleared on scroll-away, pause, loss of
 * visibility and every request; RxBus events can update follow status, reload the feed or refresh
 * audio rows.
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
import com.quavivia.yingstock.xigua.helper.AdCache;
import com.quavivia.yingstock.xigua.master.adapter.RMaster2DetailDynamicListAdapter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.music.MusicPlayer;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
 * 大咖动态
 */
public class Master2DetailDynamicLikeFragment extends BaseFragment<MasterPresenter> implements
        QuoteConstants.QuoteEventListener {

    /**
     * Filled by Master2DetailDynamicLikeFragment_ViewBinding from the inflated layout.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.rv_container)
    RecyclerView rv_container;

    /**
     * 页码
     */
    private int pageIndex = 1;

    /**
     * Created once by the first bindAdapter call and reused afterwards; every use outside
     * bindAdapter checks it for null.
     */
    private RMaster2DetailDynamicListAdapter dynamicAdapter;

    /**
     * 股票代码对应的列表位置
     */
    private final Map<String, List<Integer>> stockPositions = new HashMap<>();

    /**
     * Rows shown by the adapter, handed to it on every bindAdapter call; stockPositions indexes
     * into this list, so the two must be rebuilt together.
     */
    private List<MasterDynamicBean> dynamicList = new ArrayList<>();

    /**
     * 广告列表
     */
    private List<AdBean> adList = new ArrayList<>();

    /**
     * Paging cursor: the integrate id of the last item of the most recent non-empty page, sent
     * with each request; page 1 resets it to "".
     */
    private String lastIntegrateId="";

    private MasterActivityTaskBean activityTask;

    /**
     * 首页刷新过
     */
    private boolean reloadRequested;
    /**
     * Kept so the scroll listener and onHiddenChanged can query visible positions and find the
     * playing row's view.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected void initPresenter() {
        presenter = new MasterPresenter(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master2_detail_dynamic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Subscribed before the adapter exists; the event handlers check dynamicAdapter for null
        // before using it.
        subscribeEvents();
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        // The casts pick SmartRefreshLayout's listener interfaces for the private method
        // references.
        smart_refresh.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this::onLoadMore);
        smart_refresh.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this::onRefresh);

        layoutManager = new LinearLayoutManager(getContext());
        rv_container.setLayoutManager(layoutManager);
        // A playing position below 0 means nothing is playing. Scrolling down clears it once the
        // playing row is the first visible item or above it. Scrolling up clears it once that row is the last
        // visible item or below it.
        rv_container.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only vertical movement matters; pure horizontal scrolls leave playback alone.
                if (Math.abs(dy) > 0) {
                    // 如果之前有播放
                    if (dynamicAdapter.getPlayingPosition() >= 0) {
                        int pos = dynamicAdapter.getPlayingPosition();

                        // 向下滚动
                        if (dy > 0) {
                            if (layoutManager.findFirstVisibleItemPosition() >= pos) {
                                dynamicAdapter.resetPlayingPosition();
                            }
                        } else {
                            if (pos >= layoutManager.findLastVisibleItemPosition()) {
                                // 往上滚动时，如果滑出屏幕就暂停
                                dynamicAdapter.resetPlayingPosition();
                            }
                        }
                    }
                }
            }
        });
        // The first call creates the adapter over still-empty lists; data arrives later through
        // onQuoteEvent.
        bindAdapter();
    }

    /**
     * pageIndex is not sent to the server; the cursor decides what comes back, and pageIndex only
     * decides whether the response replaces or appends.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        requestData();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reload();
    }

    /**
     * The first call creates, wires and attaches the adapter; later calls hand over the lists
     * again and force a full redraw.
     */
    private void bindAdapter() {
        if (dynamicAdapter == null) {
            dynamicAdapter = new RMaster2DetailDynamicListAdapter(getContext());
            dynamicAdapter.setActionListener(new RMaster2DetailDynamicListAdapter.OnDynamicActionListener() {
                @Override
                public void onDynamicAction(MasterDynamicBean bean) {
                    if (bean == null) {
                        return;
                    }

                    // 大咖动态点击关注
                    onAttentionClick(bean);
                }
            });
            dynamicAdapter.setSourceTag("Master2DetailDynamicLikeFragment");
            dynamicAdapter.setDynamicList(dynamicList);
            dynamicAdapter.setAdList(adList);

            rv_container.setAdapter(dynamicAdapter);
        } else {
            dynamicAdapter.setSourceTag("Master2DetailDynamicLikeFragment");
            dynamicAdapter.setDynamicList(dynamicList);
            dynamicAdapter.setAdList(adList);
            dynamicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both spinners are stopped for every event before the event code is checked, so a failed or
     * unrelated event still ends the loading state.
     */
    @Override
    public void onQuoteEvent(int event, Object... results) {
        // 结束加载更多与刷新状态
        if (smart_refresh != null && smart_refresh.isLoading()) {
            smart_refresh.finishLoadMore();
        }
        if (smart_refresh != null && smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        }

        // 关注的大咖动态列表
        if (event == 101) {
            if (results != null && results.length > 0) {
                // 首页，清除数据
                List<MasterDynamicBean> list = (List<MasterDynamicBean>) results[0];
                // Page 1 replaces the feed; later pages append to it.
                if (pageIndex == 1) {
                    dynamicList.clear();
                }
                if (!ListUtils.isEmpty(list)) {
                    dynamicList.addAll(list);

                    // 上报 feed 流展现
                    trackFeedShow();
                }
                // An empty page leaves the cursor unchanged, so the next load-more sends the same
                // cursor again.
                if (list!= null && list.size()>0){
                    lastIntegrateId = list.get(list.size()-1).getIntegrate_id();
                }
                // Positions are rebuilt after every page because clearing on page 1 shifts all row
                // indexes.
                rebuildStockPositions();
                bindAdapter();
            }
        }
    }


    /**
     * 加载第一页数据，更新 UI
     */
    public void reload() {
        // This flag is set here but is not read anywhere in this class.
        reloadRequested = true;
        pageIndex = 1;
        requestData();
    }

    /**
     * Only the subscribe status from the bean is passed on, and it is applied by the adapter to
     * rows of the given master.
     */
    private void updateSubscribeStatus(String masterId, SubMasterBean subMasterBean) {
        if (subMasterBean == null) {
            return;
        }

        if (dynamicAdapter != null) {
            dynamicAdapter.updateSubscribeStatus(masterId, subMasterBean.getSubscribe_status());
        }
    }

    /**
     * 更新股票行情元素
     *
     * @param stockCode 股票代码
     */
    private void refreshStockItems(String stockCode) {
        // Worked example: if stock code A sits in rows 2 and 5, rows 2 and 5 get notifyItemChanged
        // with the STOCK payload, so only the quote part is redrawn rather than the whole row.
        if (TextUtils.isEmpty(stockCode)) {
            return;
        }

        final List<Integer> itemList = findPositions(stockCode);
        if (dynamicAdapter != null && itemList != null && itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                int position = itemList.get(i);
                // Positions outside the current dynamicList are skipped.
                if (position >= 0 && position < dynamicList.size()) {
                    dynamicAdapter.notifyItemChanged(position, CommonAdapterRefreshItemType.STOCK);
                }
            }
        }
    }

    /**
     * Returns null for an empty code or a code not in the map; the caller treats null as nothing
     * to refresh.
     */
    private List<Integer> findPositions(String stockCode) {
        if (TextUtils.isEmpty(stockCode)) {
            return null;
        }

        if (stockPositions.size() <= 0
                || !stockPositions.containsKey(stockCode)) {
            return null;
        }

        return stockPositions.get(stockCode);
    }

    @Override
    public void updateStaticCode(StaticCodeVo item) {
        // The static item's getObj() value is used as the stock code to locate rows.
        if (item == null) {
            return;
        }

        refreshStockItems(item.getObj());
    }

    @Override
    public void updateDyna(String stockCode, DynaOuterClass.Dyna dyna) {
        // Only the code is used to find rows; the dyna payload itself is not read here.
        refreshStockItems(stockCode);
    }

    /**
     * 界面隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // When hidden, the video in the playing row is paused and its cover shown again; any
        // exception, such as a row without the cp_hot_dynamic component, is printed and ignored.
        if (hidden) {
            try {
                if (dynamicAdapter != null && rv_container != null) {
                    int playPos = dynamicAdapter.getPlayingPosition();
                    if (playPos != -1) {
                        // Returns null when the playing row is not currently laid out, in which
                        // case nothing is paused.
                        View childView = layoutManager.findViewByPosition(playPos);
                        if (childView != null) {
                            RecyclerView.ViewHolder holder = rv_container.getChildViewHolder(childView);
                            CommonDynamicComponent commonDynamicComponent = holder.itemView
                                    .findViewById(R.id.cp_hot_dynamic);
                            commonDynamicComponent.pauseVideo();
                            commonDynamicComponent.setShowCoverPicture(true);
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

        // Becoming invisible clears the playing position; becoming visible changes nothing here.
        if (!isVisibleToUser && dynamicAdapter != null) {
            dynamicAdapter.resetPlayingPosition();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (dynamicAdapter != null) {
            dynamicAdapter.resetPlayingPosition();
        }
    }

    /**
     * 大咖动态点击关注
     */
    private void onAttentionClick(MasterDynamicBean item) {
        // Users who are not logged in are sent to login; followed masters need a confirmation
        // before unfollowing; others are followed at once.
        if (!UserManager.getInstance().isLogin()) {
            AppNavigator.login((Context) getActivity());
        } else {
            if (item.isHasAttention()) {
                new CommonDialog2.Builder(getActivity())
                        .setTitle("是否取消关注")
                        .setMessage("取消关注后将无法收到大咖提醒")
                        .setNegativeText("我在想想")
                        .setNegativeClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cancel button only reports the click to the two
                                // instrumentation libraries.
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                NBSActionInstrumentation.onClickEventExit();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        })
                        .setPositiveText("确定")
                        .setPositiveListener(v -> {
                            cancelAttention(item, v);
                        })
                        .create().show();
            } else {
                // 关注大咖
                if (item != null && item.getMaster() != null) {
                    // The follow result is not handled here; row state changes only when an RxBus
                    // event with code 1025 carries a SubMasterBean.
                    presenter.toggleSubscribe(true, item.getMaster().getId());
                }
            }
        }
    }

    /**
     * 点击取消关注
     */
    private void cancelAttention(MasterDynamicBean item, View view) {
        // 取消关注
        if (item != null && item.getMaster() != null) {
            presenter.toggleSubscribe(false, item.getMaster().getId());
        }

        // Reports the confirm button click, which the lambda listener would otherwise not pass to
        // the instrumentation.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Playback is cleared before loading so a stale playing position cannot point into rows
        // that are about to change.
        if (dynamicAdapter != null) {
            dynamicAdapter.resetPlayingPosition();
        }

        if (presenter != null) {
            // Page 1 clears the cursor so the server returns the start of the feed.
            if (pageIndex == 1) {
                lastIntegrateId="";
            }

            presenter.loadMasterDynamicsFollowed("",lastIntegrateId);
        }
    }

    /**
     * 按缓存中已展示过的记录排序广告，未展示过的排在前面
     */
    private void shuffleAds(List<AdBean> ads) {
        if (ListUtils.isEmpty(ads)) {
            return;
        }

        TreeSet<Integer> showAds = AdCache.getInstance().getCachedIds();
        if (showAds == null || showAds.isEmpty()) {
            return;
        }

        List<AdBean> unshow = new ArrayList<>();
        List<AdBean> showed = new ArrayList<>();
        for (int i = 0, size = ads.size(); i < size; i++) {
            if (showAds.contains(ads.get(i).getId())) {
                showed.add(ads.get(i));
            } else {
                unshow.add(ads.get(i));
            }
        }

        if (ListUtils.isEmpty(unshow)) {
            Collections.shuffle(ads);
        } else {
            ads.clear();
            ads.addAll(unshow);
            ads.addAll(showed);
        }
    }

    /**
     * The subscription is disposed at ON_DESTROY and handled on the main thread; event codes not
     * listed in the switch are ignored.
     */
    private void subscribeEvents() {
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onEvent((BaseEvent) o);
                    }

                    public void onEvent(BaseEvent event) throws Exception {
                        switch (event.getCode()) {
                            case 1025:
                                // 更新关注状态
                                SubMasterBean subMasterBean = (SubMasterBean)
                                        event.getSerializableExtra("extra_result");
                                if (subMasterBean != null) {
                                    updateSubscribeStatus(subMasterBean.getMasterId(), subMasterBean);
                                }
                                break;
                            case 4097:
                                // 重新请求数据
                                reload();
                                break;
                            case MusicPlayer.EVENT_STATE_CHANGED:
                                // 刷新音频条目
                                if (dynamicAdapter != null) {
                                    dynamicAdapter.refreshAudioItems();
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * 重建股票位置
     */
    private void rebuildStockPositions() {
        // Worked example: row 0 holds stocks A and B and row 3 holds A, so the map becomes A→[0,
        // 3] and B→[0], and the contracts of A, A and B are handed to the presenter.
        stockPositions.clear();

        if (!ListUtils.isEmpty(dynamicList)) {
            // Collects the contract of every stock in order, so a stock shown in several rows is
            // added once per row.
            List stockBeans = new ArrayList<>();
            for (int i = 0, listSize = dynamicList.size(); i < listSize; i++) {
                MasterDynamicBean item = dynamicList.get(i);
                if (item == null || ListUtils.isEmpty(item.getStocks())) {
                    continue;
                }

                for (StockMsgBean stockBean : item.getStocks()) {
                    if (stockBean == null) {
                        continue;
                    }

                    stockBeans.add(stockBean.getContracoVo());

                    addPosition(stockBean.getContracoVo().getObj(), i);
                }
            }

            // 订阅股票行情
            if (!ListUtils.isEmpty(stockBeans)) {
                presenter.setContracts(stockBeans);
                subOn();
            }
        }
    }

    /**
     * Appends a row index to the code's list, creating the list when it is missing or empty; a
     * code repeated within one row records that row twice.
     */
    private void addPosition(String stockCode, int position) {
        if (TextUtils.isEmpty(stockCode)) {
            return;
        }

        List<Integer> itemList = stockPositions.get(stockCode);
        if (ListUtils.isEmpty(itemList)) {
            itemList = new ArrayList<>();
        }

        itemList.add(position);
        stockPositions.put(stockCode, itemList);
    }

    /**
     * Arguments are empty; the fragment needs no parameters.
     */
    public static Master2DetailDynamicLikeFragment newInstance() {

        Bundle args = new Bundle();
        Master2DetailDynamicLikeFragment fragment = new Master2DetailDynamicLikeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void trackPageShow() {
        EventTracker.create()
                .pageViewEvent()
                .pageName("大咖频道")
                .tabName("动态")
                .track();
    }

    /**
     * 上报 feed 流展现
     */
    private void trackFeedShow() {
        // Sent once for each page whose response is non-empty, from onQuoteEvent.
        EventTracker.create()
                .clickEvent()
                .pageName("大咖首页")
                .elementName("feed翻页")
                .moduleName("feed流")
                .track();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the first page on every resume. The page view is
        // reported here only if isFragmentVisible() is true.
        reload();

        // 上报页面统计
        if (isFragmentVisible()) {
            trackPageShow();
        }
    }

    /**
     * Left empty: loading is started from onResume instead of lazily.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {
        // Reports a page view each time the fragment becomes visible; onResume can report one as
        // well.
        super.onVisible();

        // 上报页面统计
        trackPageShow();
    }
}
