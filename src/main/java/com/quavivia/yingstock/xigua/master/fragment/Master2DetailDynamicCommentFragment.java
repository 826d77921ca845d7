/*
 * Shows a paged feed of dynamics in a RecyclerView, with pull-to-refresh, load-more, live stock
 * quotes and inline media playback. requestData asks the presenter for a page, passing the cursor
 * lastIntegrateId. The rows come back through onQuoteEvent, which replaces or appends to dynamics
 * and moves the cursor. It then rebuilds the stockPositions index, subscribes the quotes and
 * rebinds the adapter. Quote callbacks use that index to redraw only the affected rows. RxBus
 * events, lifecycle changes and scrolling update follow status, reload the list or reset playback.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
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
 * 大咖详情：评论动态列表Fragment
 */
public class Master2DetailDynamicCommentFragment extends BaseFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener {


    /**
     * Filled by the generated binding class; this layout hosts both pull-to-refresh and load-more,
     * and both spinners are closed in onQuoteEvent.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rv_container)
    RecyclerView rv_container;

    /**
     * Created once by initAdapter and reused; onScrolled reads it without a null check, so it must
     * exist before the list can scroll.
     */
    private RMaster2DetailDynamicListAdapter adapter;

    private MasterActivityTaskBean activityTask;
    /**
     * One-based page counter; the server is paged by lastIntegrateId, so this only decides whether
     * the cursor resets and whether the next result replaces the list.
     */
    private int page = 1;
    /**
     * Maps a stock key to the indexes in dynamics of rows that mention it, for example a stock in
     * rows 0 and 3 maps to [0, 3]; it is rebuilt from scratch by subscribeStocks.
     */
    private Map<String, List<Integer>> stockPositions = new HashMap<>();
    /**
     * Grows across pages and is cleared only when a page-1 result arrives, so old rows stay on
     * screen while a reload is in flight.
     */
    private List<MasterDynamicBean> dynamics = new ArrayList<>();
    private List<AdBean> ads = new ArrayList<>();
    private boolean needReload;

    /**
     * Integrate id of the last item of the latest non-empty page, sent as the cursor for the next
     * request.
     */
    private String lastIntegrateId = "";

    /**
     * Kept as a field so the scroll listener and onHiddenChanged can ask which positions are
     * visible or laid out.
     */
    private LinearLayoutManager layoutManager;


    @Override
    protected void initPresenter() {
        presenter = new MasterPresenter(getActivity());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered first; the subscription is bound to ON_DESTROY, so it lives as long as the
        // fragment, not the view.
        subscribeEvents();
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        // Load-more advances the page, while refresh restarts from page 1 through reloadData.
        smart_refresh.setOnLoadMoreListener((OnLoadMoreListener) l -> loadMore(l));
        smart_refresh.setOnRefreshListener((OnRefreshListener) l -> refresh(l));

        layoutManager = new LinearLayoutManager(getContext());
        rv_container.setLayoutManager(layoutManager);

        // Playback stops once the playing row is the first visible row or above it while scrolling
        // up, or the last visible row or below it while scrolling down. That is, it is leaving the
        // screen.
        rv_container.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // A negative playing position means nothing is playing. Example scrolling with dy
                // greater than 0: playing row 5 and first visible row becomes 5, so playback
                // resets while the row is still partly on screen at the top.
                if (Math.abs(dy) > 0) {
                    if (adapter.getPlayingPosition() >= 0) {
                        int playingPosition = adapter.getPlayingPosition();

                        if (dy > 0) {
                            if (layoutManager.findFirstVisibleItemPosition() >= playingPosition) {
                                adapter.resetPlayingPosition();
                            }

                        } else {
                            if (playingPosition >= layoutManager.findLastVisibleItemPosition()) {
                                adapter.resetPlayingPosition();
                            }
                        }
                    }
                }

            }
        });

        // Runs after the scroll listener is added; the listener depends on adapter being non-null
        // by the time any scroll happens.
        initAdapter();

    }


    /**
     * page is raised before the request so that requestData keeps the cursor instead of resetting
     * it.
     */
    private void loadMore(RefreshLayout l) {
        page++;
        requestData();
    }

    private void refresh(RefreshLayout l) {
        reloadData();
    }

    /**
     * The first call builds the adapter, wires the follow button and attaches it. Later calls hand
     * over the same lists and settings again and redraw every row with notifyDataSetChanged.
     */
    private void initAdapter() {

        if (adapter == null) {
            adapter = new RMaster2DetailDynamicListAdapter(getContext());

            adapter.setActionListener(new RMaster2DetailDynamicListAdapter.OnDynamicActionListener() {
                @Override
                public void onDynamicAction(MasterDynamicBean dynamic) {
                    // Null rows are dropped here, so onAttentionClick can read the dynamic without
                    // checking it.
                    if (dynamic == null) {
                        return;
                    }
                    onAttentionClick(dynamic);
                }
            });


            adapter.setShowHeader(true);
            adapter.setSourceTag("Master2DetailDynamicCommentFragment");
            adapter.setDynamicList(dynamics);
            adapter.setAdList(ads);
            rv_container.setAdapter(adapter);
        } else {
            adapter.setShowHeader(true);
            adapter.setSourceTag("Master2DetailDynamicCommentFragment");
            adapter.setDynamicList(dynamics);
            adapter.setAdList(ads);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onQuoteEvent(int event, Object... params) {

        // Both spinners are closed for every event, whatever its code or payload, so a failed or
        // unrelated event still ends the animation.
        if (smart_refresh != null && smart_refresh.isLoading()) {
            smart_refresh.finishLoadMore();
        }
        if (smart_refresh != null && smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        }

        // Only event 102 with at least one parameter is treated as a page of rows; params[0] is
        // cast unchecked to a list of dynamics.
        if (event == 102 && params != null && params.length > 0) {


            List<MasterDynamicBean> result = (List<MasterDynamicBean>) params[0];

            // On page 1 the list is cleared before adding, so an empty first page leaves the feed
            // empty.
            if (page == 1) {
                dynamics.clear();
            }
            if (!ListUtils.isEmpty(result)) {
                dynamics.addAll(result);

                trackFeedExpose();
            }

            // The cursor moves only on a non-empty page; after an empty page the next load-more
            // sends the same cursor again.
            if (result != null && result.size() > 0) {
                lastIntegrateId = result.get(result.size() - 1).getIntegrate_id();
            }

            // The index is rebuilt over the whole accumulated list, not just the new page, before
            // the adapter is rebound.
            subscribeStocks();
            initAdapter();
        }


    }

    /**
     * Only the counter is reset here; the old rows are dropped when the page-1 result comes back
     * in onQuoteEvent.
     */
    public void reloadData() {
        needReload = true;
        page = 1;
        requestData();
    }


    /**
     * Passes the new follow status to the adapter for rows of that master; a null bean is ignored.
     */
    private void updateSubscribe(String masterId, SubMasterBean master) {
        if (master == null) {
            return;
        }
        if (adapter != null) {

            adapter.updateSubscribeStatus(masterId, master.getSubscribe_status());

        }

    }


    /**
     * Each matching row gets a STOCK payload, so only its stock part is rebound. Indexes that are
     * no longer below dynamics.size() are skipped.
     */
    private void refreshStock(String stockCode) {
        if (TextUtils.isEmpty(stockCode)) {
            return;
        }
        List<Integer> aimPositions = getPositions(stockCode);

        if (adapter != null && aimPositions != null && aimPositions.size() > 0) {
            for (int i = 0; i < aimPositions.size(); i++) {
                int position = aimPositions.get(i);
                if (position >= 0 && position < dynamics.size()) {
                    adapter.notifyItemChanged(position, CommonAdapterRefreshItemType.STOCK);
                }
            }

        }
    }

    /**
     * Returns null for an empty key, an empty index or an unknown key; refreshStock treats null as
     * no rows to redraw.
     */
    private List<Integer> getPositions(String stockCode) {
        List<Integer> aimPositions = null;
        if (!TextUtils.isEmpty(stockCode) && stockPositions.size() > 0) {


            if (stockPositions.containsKey(stockCode)) {

                aimPositions = stockPositions.get(stockCode);

            }
        }
        return aimPositions;
    }

    @Override
    public void updateStaticCode(StaticCodeVo staticCode) {

        if (staticCode == null) {
            return;
        }

        // getObj gives the same key that subscribeStocks used when it built the index.
        refreshStock(staticCode.getObj());
    }

    @Override
    public void updateDyna(String stockKey, DynaOuterClass.Dyna dyna) {
        // Only the key is used; the Dyna payload itself is not passed on from here.
        refreshStock(stockKey);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {

        // On hide, the video in the playing row is paused and its cover is shown again. This
        // happens only if that row is currently laid out; any exception, such as a row without the
        // component, is printed and swallowed.
        if (hidden) {
            try {
                if (adapter != null && rv_container != null) {
                    int playingPosition = adapter.getPlayingPosition();
                    if (playingPosition != -1) {
                        View childView = layoutManager.findViewByPosition(playingPosition);
                        if (childView != null) {
                            RecyclerView.ViewHolder childViewHolder = rv_container.getChildViewHolder(childView);
                            CommonDynamicComponent component = childViewHolder.itemView.findViewById(R.id.cp_hot_dynamic);
                            component.pauseVideo();
                            component.setShowCoverPicture(true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The superclass is called after the pause, for both hiding and showing.
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Losing user visibility resets playback; gaining it does nothing here.
        if (!isVisibleToUser && adapter != null) {
            adapter.resetPlayingPosition();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Resets playback whenever the fragment pauses, even if it stays visible.
        if (adapter != null) {
            adapter.resetPlayingPosition();
        }

    }

    /**
     * A guest is sent to login. A followed master needs a confirmation dialog before unfollowing,
     * and anyone else is followed at once.
     */
    private void onAttentionClick(MasterDynamicBean dynamic) {
        if (!UserManager.getInstance().isLogin()) {
            AppNavigator.login((Context) getActivity());
        } else if (dynamic.isHasAttention()) {

            // Confirmation dialog; the negative button only records the click for analytics and
            // then lets the dialog close.
            new CommonDialog2.Builder(getActivity())
                    .setTitle("是否取消关注")
                    .setContent("取消关注后将无法收到大咖提醒")
                    .setNegativeText("我在想想")
                    .setNegativeClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 仅做点击埋点
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    })
                    .setPositiveText("确定")
                    .setPositiveListener(v -> cancelAttention(dynamic, v))
                    .create().show();

        } else {
            // true asks the presenter to follow; nothing is sent if the row has no master.
            if (dynamic != null && dynamic.getMaster() != null) {
                presenter.toggleSubscribe(true, dynamic.getMaster().getId());
            }
        }
    }

    /**
     * Unfollows through the presenter with false and records the click in analytics even when no
     * request was sent.
     */
    private void cancelAttention(MasterDynamicBean dynamic, View v) {

        if (dynamic != null && dynamic.getMaster() != null) {
            presenter.toggleSubscribe(false, dynamic.getMaster().getId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void requestData() {
        if (adapter != null) {
            // Rows are about to change, so playback is reset first.
            adapter.resetPlayingPosition();
        }
        if (presenter != null) {
            // 第一页从头加载，之后以上一页最后一条的id翻页
            if (page == 1) {
                lastIntegrateId = "";
            }
            // The second argument is the paging cursor; lastIntegrateId is cleared just above when
            // page is 1.
            presenter.loadMasterDynamicsOther("", lastIntegrateId);
        }
    }

    /**
     * Reorders ads in place so that ads whose id is not in AdCache come first, then the cached
     * ones, keeping their relative order. Example: ids [1, 2, 3] with cache {2} give [1, 3, 2]. An
     * empty ad list or an empty cache leaves it unchanged.
     */
    private void arrangeAds(List<AdBean> ads) {
        if (ListUtils.isEmpty(ads)) {
            return;
        }

        TreeSet<Integer> cache = AdCache.getInstance().getCachedIds();
        if (cache == null || cache.isEmpty()) {
            return;
        }
        List<AdBean> notContains = new ArrayList<>();
        List<AdBean> before = new ArrayList<>();

        int size = ads.size();
        for (int i = 0; i < size; i++) {
            if (cache.contains(ads.get(i).getId())) {
                before.add(ads.get(i));
            } else {
                notContains.add(ads.get(i));
            }
        }

        if (ListUtils.isEmpty(notContains)) {
            // Every ad is already cached, so the whole list is shuffled instead.
            Collections.shuffle(ads);
        } else {
            ads.clear();
            ads.addAll(notContains);
            ads.addAll(before);
        }
    }

    private void subscribeEvents() {
        // Events are handled on the main thread because they touch the adapter.
        RxBus.getInstance()
                .toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        BaseEvent baseEvent = (BaseEvent) o;
                        switch (baseEvent.getCode()) {
                            case 1025:
                                // Event 1025 carries a SubMasterBean under the key "extra_result";
                                // null extras are ignored.
                                SubMasterBean master = (SubMasterBean) baseEvent.
                                        getSerializableExtra("extra_result");
                                if (master != null) {
                                    updateSubscribe(master.getMasterId(), master);
                                }
                                break;
                            // 4097 reloads from page 1.
                            case 4097:
                                reloadData();
                                break;
                            // A player state change redraws the audio rows so their play state
                            // matches.
                            case MusicPlayer.EVENT_STATE_CHANGED:
                                if (adapter != null) {
                                    adapter.refreshAudioItems();
                                }
                                break;
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master2_detail_dynamic;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Clears the index, then walks every row and records, for each non-null stock, its contract
     * and its row index. Example: row 0 with stocks A and B, and row 2 with A, give A to [0, 2]
     * and B to [0], and a contract list [A, B, A]. The presenter and subOn are called only if at
     * least one stock was found.
     */
    private void subscribeStocks() {
        stockPositions.clear();
        if (!ListUtils.isEmpty(dynamics)) {
            List stocks = new ArrayList<>();
            int size = dynamics.size();
            for (int i = 0; i < size; i++) {
                MasterDynamicBean dynamic = dynamics.get(i);
                if (dynamic == null || ListUtils.isEmpty(dynamic.getStocks())) {
                    continue;
                }
                for (StockMsgBean data : dynamic.getStocks()) {
                    if (data == null) {
                        continue;
                    }
                    stocks.add(data.getContracoVo());
                    addStockPosition(data.getContracoVo().getObj(), i);
                }

            }
            if (!ListUtils.isEmpty(stocks)) {
                presenter.setContracts(stocks);
                subOn();
            }
        }
    }

    /**
     * Appends without checking for duplicates, so a stock listed twice in one row records that
     * index twice and that row is refreshed twice.
     */
    private void addStockPosition(String stockKey, int position) {
        if (TextUtils.isEmpty(stockKey)) {
            return;
        }
        List<Integer> aimPositions = stockPositions.get(stockKey);
        if (ListUtils.isEmpty(aimPositions)) {
            aimPositions = new ArrayList<>();
        }
        aimPositions.add(position);
        stockPositions.put(stockKey, aimPositions);
    }

    /**
     * Builds the fragment with an empty argument bundle; no arguments are read in this class.
     */
    public static Master2DetailDynamicCommentFragment newInstance() {
        Bundle args = new Bundle();

        Master2DetailDynamicCommentFragment fragment = new Master2DetailDynamicCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void trackChannelExpose() {
        EventTracker.create().channelEvent()
                .page("大咖频道")
                .tab("动态")
                .send();
    }

    private void trackFeedExpose() {
        // Sent once for every non-empty page received, including page 1.
        EventTracker.create().feedEvent()
                .page("大咖首页")
                .action("feed翻页")
                .module("feed流").send();
    }


    /**
     * The first page is reloaded on every resume. The channel exposure is recorded here only when the
     * fragment is visible, and otherwise through lazyLoad.
     */
    @Override
    public void onResume() {
        super.onResume();
        reloadData();
        if (isFragmentVisible()) {
            trackChannelExpose();
        }
    }

    @Override
    protected void lazyLoad() {
        // Records channel exposure when the base class triggers lazy loading, which covers
        // visibility that onResume does not see.
        super.lazyLoad();
        trackChannelExpose();
    }

}
