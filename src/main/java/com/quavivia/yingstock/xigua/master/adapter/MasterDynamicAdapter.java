/*
 * Binds each dynamic row into a CommonDynamicComponent and coordinates video and audio playback
 * across rows. Row callbacks update shared state: playingPosition for the row whose video plays,
 * pendingAudioPositions for rows that started audio, and timerDisposable for the playback-report
 * timer. stopVideoPlayback and refreshAudioItems do not rebind whole rows. They post VIDEO or
 * AUDIO payloads, which onBindItemWithPayloads turns into a video pause or an audio-state redraw.
 * An audio click starts a 5-second timer that keeps reporting while that row's audio stays current
 * and playing.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.common.BaseRecyclerAdapter;
import com.quavivia.yingstock.xigua.common.DefaultViewHolder;
import com.quavivia.yingstock.xigua.component.CommonDynamicComponent;
import com.quavivia.yingstock.xigua.component.CommonDynamicContract;
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType;
import com.quavivia.yingstock.xigua.helper.MusicPlaybackHelper;
import com.quavivia.yingstock.xigua.master.activity.MasterHomeMicroViewActivity;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.common.music.MusicPlayer;
import com.tencent.liteav.demo.play.contract.IPlayCallBack;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 大咖个人页的动态列表
 */
public class MasterDynamicAdapter extends BaseRecyclerAdapter<MasterDynamicBean, DefaultViewHolder> {

    public static final String MASTER_DYNAMIC_TAG = "master_dynamic";

    /**
     * Sentinel meaning no row's video is playing. stopVideoPlayback returns early when
     * playingPosition equals it.
     */
    private static final int NO_POSITION = -1;

    /**
     * Adapter position of the row last reported as playing video. onPlayStatusChanged sets it, and
     * it returns to NO_POSITION when that row stops or stopVideoPlayback runs.
     */
    private int playingPosition = NO_POSITION;
    /**
     * Holds at most one report timer. startAudioTimer cancels any live one before subscribing, and
     * cancelTimer sets it back to null.
     */
    private Disposable timerDisposable;
    /**
     * Positions of rows where audio was started. Being a set, repeated clicks on one row add it
     * only once.
     */
    private Set<Integer> pendingAudioPositions = new HashSet<>();

    public MasterDynamicAdapter(Context context, List<MasterDynamicBean> items) {
        super(context, items);
    }

    /**
     * Returns NO_POSITION (-1) when no row's video is playing.
     */
    public int getPlayingPosition() {
        return playingPosition;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_master_detail_home_dynamic;
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindItem(DefaultViewHolder holder, MasterDynamicBean dynamicBean, int index, int position) {

        CommonDynamicComponent componentView = holder.findView(R.id.cp_hot_dynamic);
        componentView.setFragmentTag("isFromMasterDetailVideoFragment");
        componentView.bindData(dynamicBean, false);

        componentView.setUpLabelVisible(false);
        componentView.setPageId("大咖个人页");

        // A new callback is made on each bind and captures this bind's bean and position, so it
        // acts on the position the row had when last bound.
        componentView.setListener(new CommonDynamicContract.Callback() {
            @Override
            public void onArticleClick() {
                if(dynamicBean != null && !TextUtils.isEmpty(dynamicBean.getGo_url())){
                    AppNavigator.openWeb(context, dynamicBean.getGo_url());
                }
            }

            @Override
            public void onAudioClick(String url) {
                if (dynamicBean != null && !TextUtils.isEmpty(dynamicBean.getAudio_url())) {

                    // Pauses the video row, if any, before audio starts.
                    stopVideoPlayback();

                    // The tag ties player state to this row. For example, id "42" gives
                    // "master_dynamic42", which the bind code and the timer compare with the
                    // player's current tag.
                    String audioTag = MASTER_DYNAMIC_TAG + dynamicBean.getId();
                    pendingAudioPositions.add(position);
                    // Article-type items are announced by title, and all others by name.
                    String title = dynamicBean.isArticleType() ? dynamicBean.getTitle() : dynamicBean.getName();
                    MusicPlaybackHelper.playMusic(context,
                            title,
                            audioTag, dynamicBean.getAudio_url());

                    // Each audio click restarts the report timer for this bean and replaces any
                    // timer from an earlier click.
                    startAudioTimer(dynamicBean);
                }
            }

            @Override
            public void onPlayStatusChanged(IPlayCallBack.IPlayStatus status) {
                // A repeated PLAYING report from the row already marked as playing is ignored. A
                // non-playing report clears playingPosition only when it comes from that row.
                if (playingPosition == position && status == IPlayCallBack.IPlayStatus.PLAYING) {
                    return;
                }

                if (status == IPlayCallBack.IPlayStatus.PLAYING) {
                    // The old row must be paused before playingPosition moves, because
                    // stopVideoPlayback reads the current value. In the reverse order, the newly
                    // playing row would be paused instead.
                    stopVideoPlayback();

                    playingPosition = position;
                } else if (playingPosition == position) {
                    playingPosition = NO_POSITION;
                }
            }

            @Override
            public void onTopicClick() {
                if (dynamicBean == null || dynamicBean.getTopic() == null) {
                    return;
                }

                // Sent only when the item has a topic. The category joins a fixed prefix with the
                // type word, and the label joins one with the topic title.
                LegacyEventBuilder.create()
                        .event("b_kol_personal_active")
                        .category("动态-" + dynamicBean.getTypeWord())
                        .label("个人页-" + dynamicBean.getTopic().getTitle())
                        .send();
            }

            @Override
            public void onMicroviewClick() {
                if (dynamicBean != null) {
                    MasterHomeMicroViewActivity.start(context, dynamicBean.getId());
                }
            }
        });

        // Both branches set the audio state explicitly, so a recycled view never keeps a stale
        // state. The row shows playing only when the tag matches this item and the player is in
        // STATE_PLAYING, so a paused matching track shows as stopped.
        String playTag = MusicPlayer.getInstance().getCurrentTag();
        if (!TextUtils.isEmpty(playTag) && TextUtils.equals(MASTER_DYNAMIC_TAG + dynamicBean.getId(), playTag) && MusicPlayer.getInstance().getPlayState() == MusicPlayer.STATE_PLAYING) {
            componentView.setAudioPlaying(true);
        } else {
            componentView.setAudioPlaying(false);
        }
    }

    public void stopVideoPlayback() {
        if (playingPosition == NO_POSITION) {
            return;
        }

        // Notifies the row before playingPosition is reset, because the index is needed. The VIDEO
        // payload reaches onBindItemWithPayloads, which pauses the video and shows the cover.
        notifyItemChanged(playingPosition, CommonAdapterRefreshItemType.VIDEO);

        playingPosition = NO_POSITION;
    }

    public void refreshAudioItems() {
        if (pendingAudioPositions.size() == 0) {
            return;
        }

        // Each recorded row gets an AUDIO payload, including rows whose audio has ended. The
        // payload branch re-reads the player, so only the current playing row shows as playing.
        for (Integer position : pendingAudioPositions) {
            notifyItemChanged(position, CommonAdapterRefreshItemType.AUDIO);
        }
    }

    @Override
    protected void onBindItemWithPayloads(DefaultViewHolder holder, MasterDynamicBean item, int count, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, which is handed to the superclass.
        if (payloads.isEmpty()) {
            super.onBindItemWithPayloads(holder, item, count, position, payloads);
            return;
        }

        if (item == null) {
            return;
        }

        CommonDynamicComponent componentView = holder.findView(R.id.cp_hot_dynamic);
        // One refresh can carry several payloads, and each is applied in order. Payloads that are
        // not CommonAdapterRefreshItemType are ignored.
        for (Object payload : payloads) {
            if (payload instanceof CommonAdapterRefreshItemType) {

                if (payload == CommonAdapterRefreshItemType.STOCK) {    //刷新个股数据
                    componentView.setStocks(item.getStocks());

                } else if (payload == CommonAdapterRefreshItemType.AUDIO) {     //刷新音频

                    String playTag = MusicPlayer.getInstance().getCurrentTag();
                    if (!TextUtils.isEmpty(playTag) && TextUtils.equals(MASTER_DYNAMIC_TAG + item.getId(), playTag) && MusicPlayer.getInstance().getPlayState() == MusicPlayer.STATE_PLAYING) {
                        componentView.setAudioPlaying(true);
                    } else {
                        componentView.setAudioPlaying(false);
                    }

                }else if (payload == CommonAdapterRefreshItemType.VIDEO) {
                    componentView.pauseVideo();
                    componentView.setShowCoverPicture(true);
                }
            }
        }
    }

    public void startAudioTimer(MasterDynamicBean dynamicBean) {
        // Only one timer may run, so a live one is disposed before the new subscription.
        if (this.timerDisposable != null && !this.timerDisposable.isDisposed()) {
            cancelTimer();
        }
        // interval emits first after 5 seconds and then every 5 seconds. For example, 12 seconds
        // of playback gives ticks 0 and 1. Ticks are handled on the main thread and disposed at
        // ON_DESTROY. context must be an AppCompatActivity, or the cast throws ClassCastException.
        timerDisposable = Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((AppCompatActivity) context).getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Ticks whose count reaches Integer.MAX_VALUE are skipped without
                        // tracking.
                        if (aLong >= Integer.MAX_VALUE) {
                            return;
                        }
                        // A report is sent only while this bean's tag is current and playing. If
                        // the audio is paused, another track is current, or the master or id is
                        // missing, the timer cancels itself at that tick.
                        if(dynamicBean != null && dynamicBean.getMaster()!= null && !TextUtils.isEmpty(dynamicBean.getId())
                                    && MusicPlayer.getInstance().getPlayState() == MusicPlayer.STATE_PLAYING && (MASTER_DYNAMIC_TAG + dynamicBean.getId()).equals(MusicPlayer.getInstance().getCurrentTag())) {
                            EventTracker.create().event("AutoAppClick")
                                    .elementName("音频持续播放")
                                    .pageName("大咖个人页")
                                    .property("author_ID", dynamicBean.getMaster().getId()  + "")
                                    .property("element_ID", dynamicBean.getId())
                                    .contentName(dynamicBean.getName())
                                    .track();
                        }else {
                            cancelTimer();
                        }
                    }
                });
    }

    private void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }

        // Set to null even when already disposed, so the next startAudioTimer sees no timer.
        timerDisposable = null;
    }
}
