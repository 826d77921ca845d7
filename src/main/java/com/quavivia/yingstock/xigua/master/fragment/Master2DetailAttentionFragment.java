/*
 * Shows a paged feed of master dynamics mixed with ads, lets the user follow or unfollow an item's
 * master, and keeps stock rows live from quote pushes. Pages are requested through the presenter
 * with the last item's integrate id as the cursor, and they come back in onQuoteEvent. That method
 * fills dynamics, rebuilds the stock-position index, subscribes the stocks and refreshes the
 * adapter. Quote callbacks use the index to redraw only the rows that mention a changed contract.
 * Bus events reload the feed, refresh audio rows and apply follow-state changes, and leaving the
 * screen resets or pauses the playing row.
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
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.component.CommonDynamicComponent;
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType;
import com.quavivia.yingstock.xigua.contract.DismissListener;
import com.quavivia.yingstock.xigua.contract.LifecycleListener;
import com.quavivia.yingstock.xigua.helper.AdCache;
import com.quavivia.yingstock.xigua.master.adapter.RMaster2DetailDynamicListAdapter;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.music.MusicPlayer;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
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
 * 大咖Home下大咖关注模块
 */
public class Master2DetailAttentionFragment extends BaseFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener, DismissListener {

    /**
     * Index from contract code to the positions in dynamics of the items that mention it, e.g.
     * code A in items 0 and 3 maps to [0, 3]; collectStockCodes rebuilds it from scratch after
     * each data change.
     */
    private Map<String, List<Integer>> stockPositions = new HashMap<>();
    private List<MasterDynamicBean> dynamics = new ArrayList<>();
    private List<AdBean> ads = new ArrayList<>();

    /**
     * Page counter. Only page 1 changes behaviour: it empties lastId before the request and clears
     * dynamics when the result arrives. Later pages append.
     */
    private int page = 1;
    /**
     * Cursor for the next request: the integrate id of the last loaded item, or empty for the
     * first page.
     */
    private String lastId = "";
    /**
     * Set by onDismiss and cleared by the next quote event, which then calls onStart2 on the host
     * activity if it is a LifecycleListener.
     */
    private boolean refreshing;
    private boolean firstLoad = true;


    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rv_container)
    RecyclerView rv_container;

    private RMaster2DetailDynamicListAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master2_detail_attention;
    }

    @Override
    protected void initPresenter() {
        presenter = new MasterPresenter(getActivity());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        subscribeEvents();
        // Only load-more is enabled; reloads from the top come from onDismiss or bus code 4097
        // instead of pull-to-refresh.
        smart_refresh.setEnableRefresh(false);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setOnLoadMoreListener((OnLoadMoreListener) layout -> onLoadMore(layout));

        layoutManager = new LinearLayoutManager(getContext());
        rv_container.setLayoutManager(layoutManager);
        rv_container.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // A playing row loses its playing position at or past the top edge when scrolling
                // down, or at or past the bottom edge when scrolling up.
                if (Math.abs(dy) > 0) {
                    // A negative playing position means no row is playing, so there is nothing to
                    // reset.
                    if (adapter.getPlayingPosition() >= 0) {
                        int playPosition = adapter.getPlayingPosition();
                        if (dy > 0) //向下滚动
                        {
                            if (layoutManager.findFirstVisibleItemPosition()
                                    >= playPosition)
                                adapter.resetPlayingPosition();
                        } else //向上滚动
                        {
                            if (playPosition
                                    >= layoutManager.findLastVisibleItemPosition())
                                adapter.resetPlayingPosition();
                        }
                    }
                }
            }
        });

        // Creates the adapter with the still-empty lists, so the list has an adapter before any
        // page arrives.
        refreshAdapter();
        subscribeMasterEvents();
    }

    /**
     * Advances the page and requests with the current lastId; the spinner is closed in
     * onQuoteEvent when a quote event arrives.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadDynamics();
    }

    /**
     * The first call creates and attaches the adapter with its action listener. Later calls hand
     * it the same dynamics and ads lists again and redraw everything, so any change to those lists
     * must be followed by this call.
     */
    private void refreshAdapter() {
        if ( adapter == null) {
            adapter = new RMaster2DetailDynamicListAdapter(getContext());
            adapter.setActionListener(new RMaster2DetailDynamicListAdapter.OnDynamicActionListener() {
                @Override
                public void onDynamicAction(MasterDynamicBean dynamic) {
                    if (dynamic == null) {
                        return;
                    }
                    onAttentionClick(dynamic);
                }
            });
            adapter.setSourceTag("Master2DetailAttentionFragment");
            adapter.setDynamicList(dynamics);
            adapter.setAdList(ads);
            rv_container.setAdapter(adapter);
        } else {
            adapter.setSourceTag("Master2DetailAttentionFragment");
            adapter.setDynamicList(dynamics);
            adapter.setAdList(ads);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Dynamics and ads are requested independently; whichever answer comes first refreshes the
     * adapter, and the other refreshes it again.
     */
    @Override
    protected void initData() {
        setupEmptyState();
        loadDynamics();
        loadAds();
    }

    private void setupEmptyState() {

    }

    @Override
    public void onQuoteEvent(int type, Object... objects) {
        // Any quote event ends a pending onDismiss reload and a running load-more spinner, before
        // its type is checked.
        if ( refreshing) {
            refreshing = false;
            if (getActivity() instanceof LifecycleListener) {
                ((LifecycleListener) getActivity()).onStart2();
            }
        }
        if ( smart_refresh!=null && smart_refresh.isLoading()) smart_refresh.finishLoadMore();

        switch (type) {
            // Type 79 carries a list of MasterDynamicBean in objects[0]. On page 1 the old list is
            // cleared even if the new one is empty, so an empty first page empties the feed.
            case 79:
                if (objects != null && objects.length > 0) {
                    List list = (List) objects[0];
                    if (page == 1) {
                        dynamics.clear();
                    }
                    if (!ListUtils.isEmpty(list)) {
                        dynamics.addAll(list);
                        onDataUpdated();
                    }
                    // The cursor moves to this page's last item; an empty page leaves it
                    // unchanged, so the next load-more sends the same cursor again.
                    if (list != null && list.size() > 0)
                        lastId = ((MasterDynamicBean) (list.get(list.size() - 1))).getIntegrate_id();

                    collectStockCodes(); // 收集订阅股票
                    refreshAdapter();
                }
                break;
        }
    }

    @Override
    public void onDismiss() {
        // Reloads from the start: page 1 makes loadDynamics drop the cursor and makes the result
        // replace the list.
        refreshing = true;
        page = 1;
        loadDynamics();
    }

    /**
     * 处理大咖订阅状态变更事件
     */
    private void onSubscribeChanged(String masterId, SubMasterBean master){
        // A null master is ignored. Otherwise the adapter updates that master's rows, and only a
        // MasterHomeAttentionFragment parent is told; other parents are not.
        if ( master == null) return;
        // 更新当前页面
        if ( adapter!=null) adapter.updateSubscribeStatus(masterId, master.getSubscribe_status());
        // 通知父页面
        if ( getParentFragment() instanceof MasterHomeAttentionFragment){
            ((MasterHomeAttentionFragment)getParentFragment()).onSubMasterSelected(masterId, master);
        }
    }

    /**
     * 刷新数据（行情更新时）
     */
    private void refreshStockItems(String stockCode) {
        if (TextUtils.isEmpty(stockCode)) {
            return;
        }
        List<Integer> positions = getStockPositions(stockCode);
        if (adapter != null && positions != null && positions.size() > 0) {
            for (int i = 0; i < positions.size(); i++) {
                int position = positions.get(i);
                // Positions outside the current dynamics list are skipped; the rest are redrawn
                // with the STOCK payload passed to the adapter.
                if (position >= 0 && position < dynamics.size()) {
                    adapter.notifyItemChanged(position, CommonAdapterRefreshItemType.STOCK);
                }
            }
        }
    }

    /**
     * Returns null rather than an empty list when the code is empty, the index is empty or the
     * code is not indexed, so callers must check for null.
     */
    private List<Integer> getStockPositions(String stockCode) {
        if (TextUtils.isEmpty(stockCode) || stockPositions.size() <= 0) {
            return null;
        }
        if (stockPositions.containsKey(stockCode)) {
            return stockPositions.get(stockCode);
        }
        return null;
    }

    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {
        // Static-code and dynamic quote pushes both reduce to a contract code; e.g. with code A
        // indexed at [0, 3], a push for A redraws rows 0 and 3.
        if (staticCodeVo == null) {
            return;
        }
        refreshStockItems(staticCodeVo.getObj());
    }

    @Override
    public void updateDyna(String contract, DynaOuterClass.Dyna Dyna) {
        refreshStockItems(contract);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When hidden, the video in the playing row is paused and its cover shown, but only if
        // that row is currently laid out; the playing position itself is kept. Exceptions, such as
        // a row without the cp_hot_dynamic view, are swallowed.
        if (hidden) {
            //不可见
            try {
                if (adapter != null && rv_container != null) {
                    int playPosition = adapter.getPlayingPosition();
                    if (playPosition != -1) {
                        View playView = layoutManager.findViewByPosition(playPosition);

                        if (playView != null) {
                            RecyclerView.ViewHolder holder = rv_container.getChildViewHolder(playView);
                            CommonDynamicComponent dynamicComponent = holder.itemView.findViewById(R.id.cp_hot_dynamic);
                            dynamicComponent.pauseVideo();
                            dynamicComponent.setShowCoverPicture(true);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming invisible to the user clears the playing position, as onPause does.
        if (!isVisibleToUser) {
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

    private void onAttentionClick(final MasterDynamicBean dynamic) {

        // A user who is not logged in is sent to login. A followed master needs confirmation in a
        // dialog before unfollowing, while an unfollowed master is followed at once. The dialog's
        // negative button only reports the click to analytics.
        if (!UserManager.getInstance().isLogin()) {
            AppNavigator.login((Context) getActivity());
        } else {
            // 已关注的去取消
            if (dynamic.isHasAttention()) {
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
                        .setPositiveListener(v -> onAttentionConfirmed(dynamic, v))
                        .create()
                        .show();
            } else {
                if (dynamic != null && dynamic.getMaster() != null)
                    presenter.toggleSubscribe(true, dynamic.getMaster().getId());
            }
        }
    }

    /**
     * Unfollows once the dialog is confirmed; items without a master send no request.
     */
    private void onAttentionConfirmed(MasterDynamicBean dynamic, View v) {

        if (dynamic != null && dynamic.getMaster() != null)
            presenter.toggleSubscribe(false, dynamic.getMaster().getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Clears the playing row before requesting because the list content is about to change; page 1
     * empties the cursor so the request starts from the top.
     */
    private void loadDynamics() {
        if (adapter != null) adapter.resetPlayingPosition();
        if ( presenter != null) {
            if (page == 1) {
                lastId = "";
            }
            presenter.loadMasterDynamicsHot("", lastId);
        }
    }


    /**
     * Each callback replaces the ads list instead of adding to it, then sorts it and redraws.
     */
    private void loadAds() {
        AdCache.getInstance().fetchAds(8, this, new AdCache.AdCallback() {
            @Override
            public void onAdsLoaded(List<AdBean> ads) {
                Master2DetailAttentionFragment.this.ads.clear();
                if (!ListUtils.isEmpty(ads)) Master2DetailAttentionFragment.this.ads.addAll(ads);

                // 展示顺序：没有展示过的排在前面，展示过的排在后面
                sortAds(Master2DetailAttentionFragment.this.ads);
                refreshAdapter();
            }
        });
    }

    /**
     * Moves ads whose ids are in the cache id set behind unseen ones, keeping the order within
     * each group: ads [a, b, c] with cached {b} become [a, c, b]. If every ad is cached, the list
     * is shuffled instead. With no cached ids or no ads, the order is left as it is.
     */
    private void sortAds(List<AdBean> ads){
        if ( !ListUtils.isEmpty(ads)){
            // 根据缓存里的id排序
            TreeSet<Integer> cachedIds = AdCache.getInstance().getCachedIds();
            if ( cachedIds!=null && !cachedIds.isEmpty()){
                // 未展示过的广告
                List<AdBean> not_shown = new ArrayList<>();
                // 展示过的广告
                List<AdBean> shown = new ArrayList<>();
                int size = ads.size();
                for ( int i = 0; i < size; i++){
                    if ( cachedIds.contains(ads.get(i).getId())){
                        shown.add(ads.get(i));
                    }else{
                        not_shown.add(ads.get(i));
                    }
                }
                if ( !ListUtils.isEmpty(not_shown)){
                    // 将放过的放到最后面
                    ads.clear();
                    ads.addAll(not_shown);
                    ads.addAll(shown);
                }else{
                    // 重排序
                    Collections.shuffle(ads);
                }
            }
        }
    }

    private void subscribeEvents() {
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleEvent((BaseEvent) o);
                    }

                    public void handleEvent(BaseEvent baseEvent) throws Exception {

                        switch (baseEvent.getCode()) {
                            // Reloads from page 1.
                            case 4097:
                                 page = 1;
                                 loadDynamics();
                                break;
                            case MusicPlayer.EVENT_STATE_CHANGED:
                                // 音频阅读条目
                                if (adapter != null) {
                                    adapter.refreshAudioItems();
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * 收集股票代码 确保在数据更新之后调用 不然找不到对应items
     */
    private void collectStockCodes() {
        // The index is cleared first so positions from an older list never survive; with an empty
        // feed it stays empty and no subscription is made.
        stockPositions.clear();
        if (!ListUtils.isEmpty(dynamics)) {
            List stockContracoVos = new ArrayList<>();
            for (int i = 0, len = dynamics.size(); i < len; i++) {
                MasterDynamicBean item = dynamics.get(i);

                if (item == null || ListUtils.isEmpty(item.getStocks()))
                    continue;
                for (StockMsgBean bean : item.getStocks()) {
                    if ( bean == null) continue;
                    stockContracoVos.add(bean.getContracoVo());
                    // Each bean's contract object is collected for the subscription, and its code
                    // is indexed at the item's position i, so one item with two stocks adds i
                    // under both codes.
                    addStockPosition(bean.getContracoVo().getObj(), i);
                }
            }
            // 发起订阅
            if (!ListUtils.isEmpty(stockContracoVos)) {
                // Contracts are handed over only when at least one stock was found; a feed with no
                // stocks calls neither setContracts nor subOn.
                presenter.setContracts(stockContracoVos);
                subOn();
            }
        }
    }

    /**
     * Appends the position to the code's list, creating the list when it is absent; empty codes
     * are not indexed. The same position can appear twice when an item lists a code twice.
     */
    private void addStockPosition(String contract, int position) {
        if (TextUtils.isEmpty(contract)) return;
        List<Integer> positions = stockPositions.get(contract);
        if (ListUtils.isEmpty(positions))
            positions = new ArrayList<>();
        positions.add(position);
        stockPositions.put(contract, positions);
    }

    private void onDataUpdated() {

    }
    /**
     * 事件通知器（用于收听部分ui刷新）
     */
    private void subscribeMasterEvents() {
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleEvent((BaseEvent) o);
                    }

                    public void handleEvent(BaseEvent baseEvent) throws Exception {

                        switch (baseEvent.getCode()) {
                            case 1025:
                                // Code 1025 carries a SubMasterBean under extra_result; its master
                                // id selects the rows to update.
                                SubMasterBean master = (SubMasterBean) baseEvent.getSerializableExtra("extra_result");
                                if ( master!=null) onSubscribeChanged(master.getMasterId(), master);
                                break;
                        }
                    }
                });
    }

    public static Master2DetailAttentionFragment newInstance() {
        // Takes no arguments; the empty bundle is still set, so getArguments returns a bundle
        // rather than null.
        Bundle args = new Bundle();
        Master2DetailAttentionFragment fragment = new Master2DetailAttentionFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
