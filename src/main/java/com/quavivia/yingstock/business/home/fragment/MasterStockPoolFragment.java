/*
 * Shows a paged list of radio items for one pool, loaded through MasterPresenter, and reports
 * playback while an item keeps playing. readArguments sets poolId, then requestData sends the
 * current page to the presenter. Replies arrive in onQuoteEvent as type 15, which fills radioList
 * and builds or refreshes RadioListAdapter. Tapping an item starts MusicPlayer, reports the play,
 * and starts a 5-second timer that tracks an event on each tick while that item is still playing.
 * onDismiss reloads page 1 and, through awaitingLoadCallback, notifies the hosting activity when
 * the reply arrives.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.business.home.adapter.RadioListAdapter;
import com.quavivia.yingstock.business.home.vo.RadioListBean;
import com.quavivia.yingstock.xigua.contract.DismissListener;
import com.quavivia.yingstock.xigua.contract.LifecycleListener;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.events.UserEvent;
import com.libs.core.common.base.BaseRxFragment;

import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.ListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MasterStockPoolFragment extends BaseRxFragment<MasterPresenter>
        implements QuoteConstants.QuoteEventListener, DismissListener {

    public static final String TAG = "MasterStockPoolFragment";

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rv_master_poop_list)
    RecyclerView rv_master_poop_list;

    private RadioListAdapter adapter;

    /**
     * 1-based page sent with every request. Load-more increments it and onDismiss resets it.
     */
    private int page = 1;
    /**
     * Stays 0 unless the arguments contain the "id" key.
     */
    private int poolId;
    private String source;
    private List<RadioListBean> radioList = new ArrayList<>();
    /**
     * Set by onDismiss, so that the next onQuoteEvent, of any type, calls the activity's onStart2
     * once.
     */
    private boolean awaitingLoadCallback;
    /**
     * The current repeating play-report timer, or null; startPlayTimer disposes any running one
     * before starting another.
     */
    private Disposable playTimer;
    /**
     * Sent as author_ID with each tracked tick; it stays null until setAuthorId is called.
     */
    private String authorId;

    private Boolean fromRadioList = false;//是否来自大师电台列表

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_stock_pool;
    }

    @Override
    protected void initView() {
        presenter = new MasterPresenter(getContext());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        rv_master_poop_list.setLayoutManager(new LinearLayoutManager(getContext()));

        // Pull-to-refresh and auto load-more stay off. Load-more is switched on only after a
        // non-empty first page.
        smart_refresh.setEnableRefresh(false);
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setEnableAutoLoadMore(false);
        smart_refresh.setEnableOverScrollDrag(false);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request, so the reply is appended to radioList.
                page++;
                requestData();
            }
        });

        subscribeEvents();
    }

    @Override
    protected void initListener() {

        readArguments();

        requestData();

        subscribeEvents();
    }

    @Override
    public void onQuoteEvent(int type, Object... objects) {
        // This check runs before the type switch, so any reply after onDismiss notifies the
        // activity.
        if (awaitingLoadCallback) {
            awaitingLoadCallback = false;
            if (getActivity() instanceof LifecycleListener) {
                LifecycleListener lifecycleListener = (LifecycleListener) getActivity();
                lifecycleListener.onStart2();
            }
        }
        switch (type) {
            case 15:
                // Both the refresh and load-more indicators are stopped before the result is
                // inspected.
                finishRefresh();
                // With no payload, page 1 posts UserEvent 4121 on the bus, while later pages
                // change nothing.
                if (objects == null || objects.length <= 0) {
                    if (page == 1) {
                        RxBus.getInstance().post(new UserEvent(4121));
                    }
                    return;
                }
                List<RadioListBean> list = (List<RadioListBean>) objects[0];
                if (!ListUtils.isEmpty(list)) {
                    // A non-empty first page replaces the list and enables load-more; later pages
                    // append.
                    if (page == 1) {
                        radioList.clear();
                        smart_refresh.setEnableLoadMore(true);
                    }
                    radioList.addAll(list);
                    refreshAdapter();
                } else {
                    // An empty first page clears the shown list.
                    if (page == 1) {
                        radioList.clear();
                        refreshAdapter();
                    }
                    //上拉加载，返回空数据，上拉加载GONE
                    if (page > 1 && smart_refresh != null) {
                        smart_refresh.setEnableLoadMore(false);
                    }
                }

                break;
        }
    }

    private void requestData() {
        // Loading always goes through onRefresh, which sends the current page rather than
        // resetting it.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.loadRadioList(poolId, page);
        }
    }

    private void refreshAdapter() {
        // The adapter is created lazily on the first result and only then attached to the
        // recycler, so the list has no adapter before that.
        if (adapter == null) {
            adapter = new RadioListAdapter(getContext());
            adapter.setOnItemClickListener(new RadioListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RadioListBean item, int pos) {

                    if (item == null) return;
                    // Each tap plays the item under the key TAG + id, which the play timer later
                    // compares with the player's playing key.
                    MusicPlayer.getInstance().play(activity, item.getAudio_url(), item.getName(), TAG + item.getId(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    //上报播放次数
                    presenter.reportRadioPlay(poolId, item.getId());
                    //开始播放计时
                    startPlayTimer(item);
                }
            });
            // The adapter is handed radioList on every refresh, and later pages change that list
            // in place.
            adapter.setItems(radioList);
            rv_master_poop_list.setAdapter(adapter);
        } else {
            adapter.setItems(radioList);
            adapter.notifyDataSetChanged();
        }
    }

    private void finishRefresh() {
        // Each indicator is finished only if it is currently active.
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        }
        if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadMore();
        }
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // source is read only when the id key is present.
        if (arguments != null && arguments.containsKey("id")) {
            poolId = arguments.getInt("id");
            source = arguments.getString("source");
        }

        if (arguments != null && arguments.containsKey("isFromMasterRadioListActivity")) {
            fromRadioList = arguments.getBoolean("isFromMasterRadioListActivity");
        }
    }

    private void subscribeEvents() {
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {
                        handleEvent(baseEvent);
                    }

                    public void handleEvent(BaseEvent baseEvent) throws Exception {
                        switch (baseEvent.getCode()) {
                            case MusicPlayer.EVENT_STATE_CHANGED:
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                        }
                    }
                });
    }

    @Override
    public void onDismiss() {
        awaitingLoadCallback = true;
        page = 1;
        onRefresh();
    }

    public void startPlayTimer(RadioListBean item) {
        // A running timer is disposed first, so taps on different items never leave two timers
        // reporting.
        if (playTimer != null && !playTimer.isDisposed()) {
            stopPlayTimer();
        }
        // Ticks arrive every 5 seconds, the first after 5, and are handled on the main thread;
        // aLong counts ticks from 0.
        playTimer = Observable.interval(5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onTick(aLong);
                    }

                    public void onTick(Long aLong) throws Exception {
                        // Once the tick counter reaches int range's upper bound, reporting stops
                        // without disposing the timer.
                        if (aLong >= Integer.MAX_VALUE) {
                            return;
                        }
                        if (item != null) {
                            // report only while this item is still the one playing (state 24578)
                            if (!TextUtils.isEmpty(item.getId() + "")
                                    && MusicPlayer.getInstance().getState() == MusicPlayer.STATE_PLAYING
                                    && (TAG + item.getId()).equals(MusicPlayer.getInstance().getPlayingKey())) {
                                EventTracker.create().setEvent("AutoAppClick")
                                        .setAction("\u97f3\u9891\u6301\u7eed\u64ad\u653e")
                                        .setPage("\u97f3\u9891\u4e13\u8f91\u9875")
                                        .put("author_ID", authorId)
                                        .put("element_ID", item.getId() + "")
                                        .setElementName(item.getName())
                                        .track();
                            } else {
                                // When the player stops or plays another key, the timer disposes
                                // itself, so tracking resumes only with a new tap.
                                stopPlayTimer();
                            }
                        }
                    }
                });
    }

    public void stopPlayTimer() {
        if (playTimer != null && !playTimer.isDisposed()) {
            playTimer.dispose();
        }
        // Reset to null, so the check in startPlayTimer sees no timer.
        playTimer = null;
    }

    public void setAuthorId(String id) {
        this.authorId = id;
    }
}
