/*
 * Shows one time slot (morning, noon or afternoon) of a home-page radio list and plays a tapped
 * item through the shared MusicPlayer. The data and slot come from fragment arguments written by
 * newInstance and read in onAttach, or later from updateData, and getDisplayList turns them into
 * the rows the adapter shows. A tap starts playback under a key of TAG plus the radio id, reports
 * the play to the presenter, sends an analytics event and starts a five-second timer. That timer
 * keeps reporting while the same key is still playing. Player state-change events from the bus
 * redraw the list so the rows follow the player.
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

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.xigua.bean.HomeRadioData;
import com.quavivia.yingstock.xigua.bean.VideoRadioData;
import com.quavivia.yingstock.xigua.master.adapter.RadioClickListener;
import com.quavivia.yingstock.xigua.master.adapter.RadioListAdapter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseFragment;

import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.bus.RxBus;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 首页电台
 */
public class HomeRadioFragment extends BaseFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener {

    /**
     * TAG also prefixes the play key given to MusicPlayer, and the timer matches
     * MusicPlayer's playing key against TAG plus the radio id, so changing TAG changes both sides.
     */
    public static final String TAG = "HomeRadioFragment";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private RadioListAdapter adapter;
    /**
     * Whole radio data set; while it is null, getDisplayList yields an empty list.
     */
    private HomeRadioData radioData;
    /**
     * Slot to show; stays MORNING unless the arguments or updateData set another one.
     */
    private RadioType radioType = RadioType.MORNING;
    /**
     * The one running continuous-play timer, or null; startPlayTimer disposes any earlier one
     * first, so at most one is alive.
     */
    private Disposable playTimer;

    /**
     * Serializable so newInstance can put the slot into the argument bundle next to the data.
     */
    public enum RadioType implements Serializable{
        MORNING,
        NOON,
        AFTERNOON
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments are read only when the data key is present, so a fragment built without
        // newInstance keeps null data and the MORNING default.
        if (getArguments() != null && getArguments().containsKey("extra_common_key")) {
            radioData = (HomeRadioData) getArguments().getSerializable("extra_common_key");
            radioType = (RadioType) getArguments().getSerializable("extra_common_key2");
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new MasterPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_radio;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupRecyclerView();
    }

    @Override
    protected void initData() {
        subscribeEvents();
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);

        // The adapter is built from whatever data is known when the view is created; data that
        // arrives later is pushed through updateData.
        adapter = new RadioListAdapter(getContext(), getDisplayList());
        mRecyclerView.setAdapter(adapter);

        adapter.setListener(new RadioClickListener() {
            @Override
            public void onRadioClick(VideoRadioData.RadiosBean radio) {
               // The key TAG + id is what startPlayTimer later compares with MusicPlayer's playing
               // key; the click listener passed here only feeds the analytics hooks.
               MusicPlayer.getInstance().play(context, radio.getAudio_url(), radio.getName(), TAG + radio.getId(), new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       NBSActionInstrumentation.onClickEventEnter(v, this);
                       NBSActionInstrumentation.onClickEventExit();
                       SensorsDataAutoTrackHelper.trackViewOnClick(v);
                   }
               });
                // The report is wrapped so that a failure there does not stop the timer and
                // tracking below.
                try {
                    recordPlayCount(String.valueOf(radio.getStation_id()), String.valueOf(radio.getId()));
                }catch (Exception e){
                    e.printStackTrace();
                }
                startPlayTimer(radio);
                trackPlay(radio);
            }
        });
    }

    /**
     * Maps the slot to its list, e.g. NOON returns radioData.getNoon(); with no data yet it
     * returns a new empty list, so the adapter is never given a missing list for lack of data.
     */
    private List<VideoRadioData.RadiosBean> getDisplayList() {
        if (radioData != null) {
            switch (radioType) {
                case MORNING:
                    return radioData.getMorning();
                case NOON:
                    return radioData.getNoon();
                case AFTERNOON:
                    return radioData.getAfternoon();
            }
        }
        return new ArrayList<>();
    }

    private void onRadioSelected(VideoRadioData.RadiosBean radio) {

        switch (radioType) {
            case MORNING:
                break;
            case NOON:
                break;
            case AFTERNOON:
                break;
        }
    }

    /**
     * Called from initData and tied to ON_DESTROY, so every player state change redraws all rows
     * until the fragment is destroyed.
     */
    private void subscribeEvents() {
        // 订阅更新事件（更新播放状态）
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
                            case MusicPlayer.EVENT_STATE_CHANGED:
                                // 更新音频阅读条目
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Ids arrive as strings and are parsed back to integers, e.g. station 12 and radio 305 become
     * reportRadioPlay(12, 305). A missing presenter or an empty string returns early, and a
     * non-numeric value makes Integer.valueOf throw, which is swallowed so nothing is reported.
     */
    private void recordPlayCount(String stationCode, String audioId) {
        if (presenter == null) return;
        if (TextUtils.isEmpty(stationCode)) return;
        if (TextUtils.isEmpty(audioId)) return;

        try {
            presenter.reportRadioPlay(Integer.valueOf(stationCode), Integer.valueOf(audioId));
        } catch (Exception ignored) {
        }
    }

    /**
     * 用于更新数据
     */
    public void updateData(HomeRadioData data, RadioType type) {
        this.radioData = data;
        this.radioType = type;
        // Before the view exists only the fields change; setupRecyclerView later reads them
        // through getDisplayList, so the update still reaches the list.
        if (adapter != null && mRecyclerView != null ) {
            adapter.setRadios(getDisplayList());
        }
    }

    /**
     * Both values are serialized into the bundle under the same two keys that onAttach reads back.
     */
    public static HomeRadioFragment newInstance(HomeRadioData radioData ,RadioType type) {
        HomeRadioFragment fragment = new HomeRadioFragment();
        Bundle args = new Bundle();
        args.putSerializable("extra_common_key", radioData);
        args.putSerializable("extra_common_key2", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onQuoteEvent(int type, Object... objects) {

    }

    /**
     * Ticks every five seconds, first at 5 s, then 10 s and so on, on a new thread, and handles
     * each tick on the main thread. A tick sends the continuous-play event only while the player
     * is playing and its key equals TAG plus this radio's id. The first tick that sees another key
     * or a non-playing state disposes the timer, so pausing at 7 s ends it at the 10 s tick.
     */
    public void startPlayTimer(VideoRadioData.RadiosBean radio) {

        // Disposing the old timer first keeps a second tap from leaving two timers reporting for
        // different radios.
        if (playTimer != null) {
            if (!playTimer.isDisposed()) {
                stopPlayTimer();
            }
        }
        playTimer  =  Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong < Integer.MAX_VALUE && radio != null && radio.getMaster()!=null)
                        {
                            if (!TextUtils.isEmpty("" + radio.getId())) {

                                    //当前播放的专栏状态
                                    int currentPlayStatus = MusicPlayer.getInstance().getPlayState();
                                    String currentPlayUniKey = MusicPlayer.getInstance().getPlayingKey();
                                    if (currentPlayStatus == MusicPlayer.STATE_PLAYING && (TAG + radio.getId()).equals(currentPlayUniKey))
                                    {
                                        //埋点
                                        EventTracker.create()
                                                .event("AutoAppClick")
                                                .action("音频持续播放")
                                                .page("首页")
                                                .property("author_ID", radio.getMaster().getId() + "")
                                                .property("element_ID", radio.getId() + "")
                                                .title(radio.getName())
                                                .send();
                                    }
                                else
                                {
                                    stopPlayTimer();
                                }
                            } else {
                                stopPlayTimer();
                            }
                        }
                    }
                });

    }

    /**
     * Can be called repeatedly: a null or already disposed timer is skipped, and the field is
     * reset to null in every case.
     */
    public void stopPlayTimer() {
        if (playTimer != null) {
            if (!playTimer.isDisposed()) {
                playTimer.dispose();
            }
        }
        playTimer = null;
    }

    @Override
    public void onDestroy() {
        // The timer is disposed before the base class's onDestroy runs.
        stopPlayTimer();
        super.onDestroy();
    }

    /**
     * Sends the play-click event for a tapped radio; when the master is missing, the author field
     * gets a fixed placeholder text instead of an id and the event is still sent.
     */
    private void trackPlay(VideoRadioData.RadiosBean radio) {
        if (radio == null) {
            return;
        }
        String intro = radio != null && radio.getMaster()!=null ? radio.getMaster().getId() + "" : "大咖数据缺失";
        EventTracker.create()
                .clickEvent()
                .action("播放音频")
                .page("首页")
                .module("股市电台")
                .authorId(intro)
                .contentId(radio.getId() + "")
                .contentName(radio.getName())
                .send();
    }
}
