/*
 * Shows a master's radio stations and a paged list of audio items in one list. lazyLoad subscribes
 * to RxBus and requests page 1 of audio together with the master detail; load-more then requests
 * following pages. The presenter answers through onQuoteEvent: event 1000 replaces the stations,
 * and event 1013 replaces or appends audio depending on pageIndex. Tapping an audio item plays it
 * in MusicPlayer under the tag "MasterDetailRadioList" plus its id, reports the play and starts a
 * 5-second timer. That timer keeps reporting only while the player is still playing under that
 * tag. onDismiss reloads both lists and makes the next result call the host activity's onStart2.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.xigua.bean.MasterDetailHomeBean;
import com.quavivia.yingstock.xigua.bean.MasterHomeRadioBean;
import com.quavivia.yingstock.xigua.bean.MasterRadioBean;
import com.quavivia.yingstock.xigua.bean.ReportRadioPlayCountBean;
import com.quavivia.yingstock.xigua.contract.DismissListener;
import com.quavivia.yingstock.xigua.contract.LifecycleListener;
import com.quavivia.yingstock.xigua.contract.OnItemActionListener;
import com.quavivia.yingstock.xigua.master.adapter.RMasterDetailAudioListAdapter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.music.MusicPlayer;

import com.libs.core.common.utils.ListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 电台列表
 */
public class MasterDetailAudioFragment extends BaseFragment<MasterPresenter>
        implements QuoteConstants.QuoteEventListener, DismissListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.rv_audio_list)
    RecyclerView rv_audio_list;

    /**
     * Audio page number; reset to 1 by lazyLoad and onDismiss, and incremented by load-more.
     */
    private int pageIndex = 1;

    public static final String MASTER_ID_EXTRA = "extra_master_id";
    /**
     * Read from arguments; the "0" default applies when the key is present but its value is null.
     */
    private String masterId;

    /**
     * Created once by refreshStationAdapter and reused for all later updates.
     */
    private RMasterDetailAudioListAdapter audioAdapter;
    private List<MasterHomeRadioBean.RadioInfoBean> radioList = new ArrayList<>();
    private List<MasterRadioBean> stationList = new ArrayList<>();

    /**
     * Current repeating play-report subscription; null or disposed when no audio is being tracked.
     */
    private Disposable progressTimer;

    private List<String> stationNames = new ArrayList<>();

    /**
     * Passed to the tracking event sent when a station is clicked.
     */
    private String commonKey;

    /**
     * 关闭弹窗后请求刷新，收到结果时通知宿主页面
     */
    private boolean refreshRequested;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_detail_audio;
    }

    @Override
    protected void initPresenter() {

        if (getArguments() != null && getArguments().containsKey("extra_master_id")) {
            masterId = getArguments().getString("extra_master_id", "0");
            commonKey = getArguments().getString("extra_common_key", "");
        }

        // masterId stays null when no arguments were given.
        presenter = new MasterPresenter(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pull-to-refresh is off; the list only grows through automatic and manual load-more.
        smart_refresh.setEnableRefresh(false);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setEnableAutoLoadMore(true);
        smart_refresh.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this::onLoadMore);

        // A vertical layout manager with horizontal scrolling turned off.
        rv_audio_list.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        // Attaches the adapter with empty lists before any data arrives.
        refreshStationAdapter();

    }

    /**
     * Fetches the next page of audio items even though the method name says stations; the station
     * list is not re-requested here.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex ++;
        requestStations(false);
    }

    @Override
    protected void lazyLoad() {
        subscribeEvents();

        pageIndex = 1;
        // This is the only call that passes true to the presenter.
        requestStations(true);
        loadMasterDetail();
    }

    /**
     * The first call creates, wires and attaches the adapter; later calls hand over both lists
     * again and redraw everything.
     */
    private void refreshStationAdapter() {

        if (audioAdapter == null) {
            audioAdapter = new RMasterDetailAudioListAdapter(activity);
            audioAdapter.setAudioClickListener(new OnItemActionListener<MasterHomeRadioBean.RadioInfoBean>() {
                @Override
                public void onItemClick(MasterHomeRadioBean.RadioInfoBean radioInfoBean, int position) {
                    // Items without an audio URL are ignored, so nothing is played, reported or
                    // timed for them.
                    if (radioInfoBean == null || TextUtils.isEmpty(radioInfoBean.getAudio_url())) {
                        return;
                    }

                    // 播放音频
                    MusicPlayer.getInstance().play(context, radioInfoBean.getAudio_url(), radioInfoBean.getName(),
                            "MasterDetailRadioList" + radioInfoBean.getId(), null);

                    // 上报播放量
                    reportPlayCount(radioInfoBean.getStation_id(), radioInfoBean.getId());

                    // The tag passed to play above must match the one the timer compares against,
                    // or the timer stops at its first tick.
                    startProgressTimer(radioInfoBean);
                }
            });
            audioAdapter.setAlbumClickListener(new OnItemActionListener<MasterRadioBean>() {
                @Override
                public void onItemClick(MasterRadioBean masterRadioBean, int position) {
                    if (masterRadioBean != null) {
                        // 上报-进入电台
                        trackClick(masterRadioBean.getTitle());
                    }
                }
            });
            audioAdapter.setAudioList(radioList);
            audioAdapter.setAlbumList(stationList);

            rv_audio_list.setAdapter(audioAdapter);
        } else {
            audioAdapter.setAudioList(radioList);
            audioAdapter.setAlbumList(stationList);
            audioAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDismiss() {
        // Reloads the station list and page 1 of audio, and marks that the host should be told
        // when a result arrives.
        refreshRequested = true;
        pageIndex = 1;
        loadMasterDetail();
        requestStations(false);
    }

    @Override
    public void onQuoteEvent(int event, Object... results) {
        // The flag is consumed by whichever result arrives first after onDismiss, station or
        // audio, so onStart2 runs only once per dismiss.
        if (refreshRequested) {
            refreshRequested = false;

            if (getActivity() instanceof LifecycleListener) {
                ((LifecycleListener)getActivity()).onStart2();
            }
        }

        // The load-more spinner is stopped for every event, whatever its code.
        if (smart_refresh != null && smart_refresh.isLoading()) {
            smart_refresh.finishLoadMore();
        }

        switch (event){
            // 电台列表
            case 1000:
                if (results != null && results.length > 0) {
                    // Stations are always replaced as a whole; a null bean or an empty station
                    // list leaves the list empty.
                    stationList.clear();
                    MasterDetailHomeBean homeBean = (MasterDetailHomeBean) results[0];
                    if (homeBean != null && !ListUtils.isEmpty(homeBean.getStations())) {
                        stationList.addAll(homeBean.getStations());
                    }

                    refreshStationAdapter();
                }
                break;

            // 音频列表
            case 1013:

                if (results != null && results.length > 0) {

                    // Page 1 replaces radios and later pages append. An empty later page does not
                    // trigger a redraw.
                    if (pageIndex == 1) {
                        radioList.clear();
                    }

                    List<MasterHomeRadioBean.RadioInfoBean> list = (List<MasterHomeRadioBean.RadioInfoBean>) results[0];
                    if (!ListUtils.isEmpty(list)) {
                        radioList.addAll(list);
                        refreshStationAdapter();
                    } else if (pageIndex == 1) {
                        refreshStationAdapter();
                    }
                    // Worked example: page 3 comes back empty, so no-more-data is set and auto
                    // load-more stops; an empty page 1 does not set it. pageIndex stays at the
                    // page that was requested.
                    if (pageIndex!=1 && ListUtils.isEmpty(list)){
                        smart_refresh.setNoMoreData(true);
                    } else {
                        smart_refresh.setNoMoreData(false);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * The flag is passed through to the presenter unchanged.
     */
    private void requestStations(boolean loadDetailWhenSuccess) {
        if (presenter != null) {
            presenter.loadRadioInfoList(masterId, pageIndex, loadDetailWhenSuccess);
        }
    }

    private void loadMasterDetail() {
        if (presenter != null) {
            presenter.loadMasterDetail2(masterId);
        }
    }

    /**
     * Disposed at ON_DESTROY and handled on the main thread; the subscription is made in lazyLoad,
     * not initView.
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
                            case 1026:
                                // 刷新播放量
                                try {
                                    // A cast or extra-lookup failure is swallowed, leaving the
                                    // counts unchanged.
                                    ReportRadioPlayCountBean reportPlayCountBean = (ReportRadioPlayCountBean) event.getSerializableExtra("extra_result");
                                    if (reportPlayCountBean != null && audioAdapter != null) {
                                        audioAdapter.updatePlayCount(reportPlayCountBean);
                                    }
                                } catch (Exception e) {
                                }

                                break;

                            case MusicPlayer.EVENT_STATE_CHANGED:
                                // 刷新列表
                                if (audioAdapter != null) {
                                    // Any player state change redraws the whole list so the play
                                    // indicators follow the player.
                                    audioAdapter.notifyDataSetChanged();
                                }
                                break;

                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Ids are parsed as integers; an empty id skips the report, and a non-numeric id throws
     * NumberFormatException, which is swallowed.
     */
    private void reportPlayCount(String station_id, String radio_id) {
        if (presenter != null && !TextUtils.isEmpty(station_id) && !TextUtils.isEmpty(radio_id)){
            try {
                presenter.reportRadioPlay(Integer.valueOf(station_id), Integer.valueOf(radio_id));
            } catch (Exception e) {

            }
        }
    }

    /**
     * 点击进入电台
     * @param title 标题
     */
    private void trackClick(String title) {
        LegacyEventBuilder.create()
                .event("b_kol_personal_fm")
                .commonKey(commonKey)
                .elementName(title)
                .track();
    }

    public static MasterDetailAudioFragment newInstance(String masterId, String commonKey) {
        MasterDetailAudioFragment fragment = new MasterDetailAudioFragment();

        Bundle bundle = new Bundle();
        bundle.putString(MASTER_ID_EXTRA, masterId);
        bundle.putString("extra_common_key", commonKey);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * 每 5 秒上报一次音频持续播放，音频不再播放时停止计时
     * @param radio 正在播放的音频
     */
    public void startProgressTimer(MasterHomeRadioBean.RadioInfoBean radio) {
        // Any running timer is stopped first so at most one play report runs at a time.
        if (progressTimer != null && !progressTimer.isDisposed()) {
            stopProgressTimer();
        }

        // interval emits 0, 1, 2, … every 5 seconds, with the first tick 5 seconds after the
        // start; the subscription is also tied to the fragment lifecycle through bindLifecycle.
        progressTimer = Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long o) throws Exception {
                        onTick(o);
                    }

                    public void onTick(Long second) throws Exception {
                        if (second >= Integer.MAX_VALUE) {
                            return;
                        }

                        // A radio without a master makes the tick do nothing but keeps the timer
                        // running.
                        if (radio == null || radio.getMaster() == null) {
                            return;
                        }

                        // The timer stops once the player is not playing, or once it is playing
                        // audio under a different tag, for example after another item was tapped.
                        if (TextUtils.isEmpty(radio.getId() + "")
                                || MusicPlayer.getInstance().getPlayStatus() != MusicPlayer.STATE_PLAYING
                                || !("MasterDetailRadioList" + radio.getId()).equals(MusicPlayer.getInstance().getCurrentTag())) {
                            MasterDetailAudioFragment.this.stopProgressTimer();
                        } else {
                            // 仍在播放

                            // 上报自动进度
                            EventTracker.create()
                                    .event("AutoAppClick")
                                    .elementName("音频持续播放")
                                    .pageName("大咖个人-音频")
                                    .property("author_ID", radio.getMaster().getId() + "")
                                    .property("element_ID", radio.getId() + "")
                                    .contentTitle(radio.getName())
                                    .track();
                        }
                    }
                });
    }

    /**
     * Safe to call repeatedly; it disposes a live timer and always clears the field.
     */
    public void stopProgressTimer() {
        if (progressTimer != null && !progressTimer.isDisposed()) {
            progressTimer.dispose();
        }

        progressTimer = null;
    }

}
