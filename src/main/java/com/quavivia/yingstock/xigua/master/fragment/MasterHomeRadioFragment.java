/*
 * Lists a master's radio items page by page, grouped under sticky date headers, and plays an item
 * when it is tapped. lazyLoad subscribes to bus events and loads page 1; pull-to-refresh resets to
 * page 1 and load-more increments pageIndex. Every result arrives in onQuoteEvent with id 1005,
 * where page 1 clears radioList and each day's items are stamped with a "date  week" label and
 * appended. A tap caches the audio URL, starts playback, reports the play and starts a 5-second
 * timer that tracks continued playback while the same item is still playing.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.xigua.bean.MasterHomeRadioBean;
import com.quavivia.yingstock.xigua.contract.StringCallback;
import com.quavivia.yingstock.xigua.decoration.GroupNameProvider;
import com.quavivia.yingstock.xigua.decoration.HeaderClickListener;
import com.quavivia.yingstock.xigua.decoration.StickyHeaderDecoration;
import com.quavivia.yingstock.xigua.helper.MediaCache;
import com.quavivia.yingstock.xigua.master.adapter.MasterHomeRadioAdapter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.bus.RxBus;

import com.libs.core.common.music.MusicPlayer;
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

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MasterHomeRadioFragment extends BaseFragment<MasterPresenter>
        implements QuoteConstants.QuoteEventListener, StringCallback {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rv_radio_list)
    RecyclerView rv_radio_list;
    private MasterHomeRadioAdapter radioAdapter;
    /**
     * Shared by loadData and onQuoteEvent: at 1 a result ends a refresh and clears the list, and
     * above 1 it ends a load-more and appends.
     */
    private int pageIndex = 1;
    /**
     * A flat list of every loaded item across pages; the adapter and the sticky-header group
     * provider both read this same instance by position.
     */
    private List<MasterHomeRadioBean.RadioInfoBean> radioList = new ArrayList<>();
    /**
     * Holds at most one playback timer; a new tap replaces it.
     */
    private Disposable timerDisposable;
    /**
     * Used only in load-more tracking, and replaced through onResult.
     */
    private String masterName = "大咖";

    @Override
    protected void initPresenter() {
        presenter = new MasterPresenter(context);
    }

    /**
     * Loads page 1 with refresh=true, while user refreshes pass false.
     */
    @Override
    protected void lazyLoad() {
        subscribeEvents();
        pageIndex = 1;
        loadData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_home_radio;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        // With auto load-more on, reaching the end of the list triggers onLoadMore without a pull.
        smart_refresh.setEnableAutoLoadMore(true);
        smart_refresh.setEnableOverScrollDrag(false);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, so onQuoteEvent sees a value above 1
                // and appends.
                pageIndex++;
                loadData(false);
                trackPage("加载更多", "");
            }
        });

        rv_radio_list.setLayoutManager(new LinearLayoutManager(context));
        // The header label is each item's typeWord, and adjacent items with the same word share
        // one header; positions outside the list yield null.
        StickyHeaderDecoration.StickyHeaderBuilder headerBuilder = StickyHeaderDecoration.StickyHeaderBuilder.init(new GroupNameProvider() {
            @Override
            public String getGroupName(int position) {
                //获取组名，用于判断是否是同一组
                if (radioList.size() > position && position > -1) {
                    return radioList.get(position).getTypeWord();
                }
                return null;
            }
        }).setGroupBackground(Color.parseColor("#FFFFFF"))//背景颜色
                .setGroupHeight(AutoSizeUtils.pt2px(context, 108))//高度
                .setGroupTextColor(ContextCompat.getColor(context, R.color.color_333333))//字体颜色
                .setTextSideMargin(AutoSizeUtils.pt2px(context, 36))//左右边距
                .setGroupTextSize(AutoSizeUtils.pt2px(context, 30))//字体大小
                .setHeaderClickListener(new HeaderClickListener() {
                    // Header taps are accepted but do nothing.
                    @Override
                    public void onHeaderClick(int groupIndex, int dataIndex) {

                    }
                });


        rv_radio_list.addItemDecoration(headerBuilder.build());
        // Creates the adapter early, with the empty list, so the RecyclerView has one before any
        // data arrives.
        setupAdapter();
    }

    @Override
    public void onQuoteEvent(int eventID, Object... params) {
        // Which spinner to stop is chosen from pageIndex, whatever the event id.
        if (smart_refresh != null) {
            if (pageIndex == 1) {
                smart_refresh.finishRefresh();
            } else {
                smart_refresh.finishLoadMore();
            }
        }
        if (eventID == 1005) {
            // On page 1 the list is cleared and the adapter updated at once, so old rows disappear
            // even when the new result is empty.
            if (pageIndex == 1) {
                radioList.clear();
                setupAdapter();
            }

            if (params != null && params.length > 0) {
                // Unchecked cast: params[0] is assumed to be a list of MasterHomeRadioBean.
                List<MasterHomeRadioBean> homeRadioBeans = (List<MasterHomeRadioBean>) params[0];
                //处理classify
                if (!ListUtils.isEmpty(homeRadioBeans)) {
                    int masterNum = homeRadioBeans.size();
                    for (int i = 0; i < masterNum; i++) {
                        // The group label is the date, two spaces, then the week; for example,
                        // values "D" and "W" give "D  W".
                        String date = homeRadioBeans.get(i).getDate() + "  " + homeRadioBeans.get(i).getWeek();
                        if (!ListUtils.isEmpty(homeRadioBeans.get(i).getList())) {
                            int radioNum = homeRadioBeans.get(i).getList().size();
                            for (int j = 0; j < radioNum; j++) {
                                homeRadioBeans.get(i).getList().get(j).setTypeWord(date);
                            }
                            // Each day's items are appended in order, so they stay next to each
                            // other under one header.
                            radioList.addAll(homeRadioBeans.get(i).getList());
                        }
                    }
                    setupAdapter();
                }
                // "No more data" is set only when a later page comes back empty; page 1 or any
                // non-empty page turns loading back on.
                if (pageIndex != 1 && ListUtils.isEmpty(homeRadioBeans)) {
                    smart_refresh.setNoMoreData(true);
                } else {
                    smart_refresh.setNoMoreData(false);
                }
            }

        }
    }

    private void setupAdapter() {
        if (radioAdapter == null) {
            radioAdapter = new MasterHomeRadioAdapter(context);
            radioAdapter.setOnRadioClickListener(new MasterHomeRadioAdapter.OnRadioClickListener() {
                @Override
                public void onRadioClick(MasterHomeRadioBean.RadioInfoBean radioInfoBean, int position) {
                    //播放
                    if (radioInfoBean != null && !TextUtils.isEmpty(radioInfoBean.getAudio_url())) {
                        MediaCache.getInstance().addRadio(radioInfoBean.getAudio_url());
                        // The player tag "MasterHomeRadioList"+id is what the timer compares with
                        // getCurrentTag to tell that this item is still the one playing.
                        MusicPlayer.getInstance().play(context, radioInfoBean.getAudio_url(), radioInfoBean.getName(), "MasterHomeRadioList" + radioInfoBean.getId(), null);
                        reportPlay(radioInfoBean.getStation_id(), radioInfoBean.getId());
                        startPlayTimer(radioInfoBean);
                    }
                    trackPlayStart(radioInfoBean);
                }
            });
            radioAdapter.setRadioList(radioList);

            rv_radio_list.setAdapter(radioAdapter);
        } else {
            radioAdapter.setRadioList(radioList);
            radioAdapter.notifyDataSetChanged();
        }
    }

    private void loadData(boolean refresh) {
        if (presenter != null) {
            presenter.loadRadioList(pageIndex, refresh);
        }
    }

    /**
     * The ids arrive as strings and are parsed to integers; a non-numeric id throws, the exception
     * is swallowed, and the report is skipped.
     */
    private void reportPlay(String stationId, String audioId) {
        if (presenter != null && !TextUtils.isEmpty(stationId) && !TextUtils.isEmpty(audioId)) {
            try {
                presenter.reportRadioPlay(Integer.valueOf(stationId), Integer.valueOf(audioId));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Redraws all rows on the main thread whenever the player state changes, so play indicators
     * follow the player; the subscription ends at ON_DESTROY.
     */
    private void subscribeEvents() {
        RxBus.getDefault().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {
                        if (baseEvent.getCode() == MusicPlayer.EVENT_STATE_CHANGED && radioAdapter != null) {
                            radioAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void trackPage(String tabName, String subTabName) {
        LegacyEventBuilder.create().event("b_kol_fm_page").master(masterName).subTab(subTabName).tab(tabName).send();
    }

    public static Fragment newInstance() {
        return new MasterHomeRadioFragment();
    }

    @Override
    public void onResult(String result) {
        masterName = result;
    }

    /**
     * Any running timer is stopped first. interval emits 0, 1, 2, and so on every 5 s, with the
     * first tick after 5 s. Each tick sends a tracking event while the player is playing and its
     * current tag matches this item; otherwise the timer stops itself. If radioInfo or its master
     * is null, the ticks do nothing.
     */
    public void startPlayTimer(final MasterHomeRadioBean.RadioInfoBean radioInfo) {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            stopPlayTimer();
        }

        timerDisposable = Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Ticks are limited to values below Integer.MAX_VALUE before anything is
                        // tracked.
                        if (aLong < Integer.MAX_VALUE && radioInfo != null && radioInfo.getMaster() != null) {
                            //不为空，且如果恢复或播放，则继续发送埋点
                            if (!TextUtils.isEmpty("" + radioInfo.getId()) && MusicPlayer.getInstance().getPlayState() == MusicPlayer.STATE_PLAYING
                                    && ("MasterHomeRadioList" + radioInfo.getId()).equals(MusicPlayer.getInstance().getCurrentTag())) {
                                EventTracker.create().event("AutoAppClick")
                                        .action("音频持续播放")
                                        .page("大咖音频页")
                                        .property("author_ID", radioInfo.getMaster().getId() + "")
                                        .property("element_ID", radioInfo.getId() + "")
                                        .elementTitle(radioInfo.getName())
                                        .send();
                            } else {
                                stopPlayTimer();
                            }
                        }
                    }
                });
    }

    /**
     * Can be called when no timer runs, and always leaves the field null, so the next start begins
     * without a previous timer.
     */
    public void stopPlayTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        timerDisposable = null;
    }

    private void trackPlayStart(MasterHomeRadioBean.RadioInfoBean bean) {
        if (bean == null) {
            return;
        }
        // This placeholder id is sent when the item has no master.
        String masterId = "大咖数据缺失";
        if (bean != null && bean.getMaster() != null) {
            masterId = bean.getMaster().getId() + "";
        }
        EventTracker.create().clickEvent()
                .action("播放音频")
                .page("大咖音频页")
                .authorId(masterId)
                .elementId(bean.getId())
                .elementName(bean.getName())
                .send();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume tracks the channel view only when the fragment is visible; onVisible covers
        // becoming visible without a resume.
        if (isFragmentVisible()) {
            trackChannelView();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        trackChannelView();
    }

    private void trackChannelView() {
        EventTracker.create().viewEvent()
                .page("大咖频道")
                .tab("音频")
                .send();
    }
}
