/*
 * Shows the dynamic posts of a topic detail page, each drawn by one CommonDynamicComponent. The
 * adapter keeps its own copy of the items. It also tracks three things: which row owns video
 * playback (playingPosition), which rows have started audio (audioPositions), and a 5-second
 * tracking timer that runs while a row's audio plays. Component callbacks feed this state: an
 * audio tap records the row, starts playback under TOPIC_TAG plus the item id and starts tracking.
 * Video status changes move playingPosition and pause the previous row. Partial refreshes use
 * payloads: a STOCK, VIDEO or AUDIO type, or the item itself. The three-argument onBindViewHolder
 * routes each payload to a single holder method.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.SubMasterBean;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.component.CommonDynamicComponent;
import com.quavivia.yingstock.xigua.component.CommonDynamicContract;
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType;
import com.quavivia.yingstock.xigua.contract.OnItemActionListener;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.helper.MusicPlaybackHelper;
import com.quavivia.yingstock.xigua.master.activity.MasterHomeMicroViewActivity;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.utils.ListUtils;
import com.tencent.liteav.demo.play.contract.IPlayCallBack;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class RTopicDetailDynamicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Prefix joined with an item id to form the playback tag. Playback start, updateAudioState and
     * the tracking timer all compare against this same string.
     */
    public static final String TOPIC_TAG = "topic_detail_dynamic";

    /**
     * 表示空的item position
     */
    public static final int NO_POSITION = -1;

    /**
     * The items are copied into a new list, so a later setData clear does not empty the caller's
     * list. Field initializers such as playingPosition and audioPositions run before this body,
     * even though they appear below it.
     */
    public RTopicDetailDynamicListAdapter(Activity activity, List<MasterDynamicBean> items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = new ArrayList<>();
        if (!ListUtils.isEmpty(items)) {
            this.items.addAll(items);
        }
    }

    private Activity activity;

    private LayoutInflater inflater;

    private List<MasterDynamicBean> items;

    private OnItemActionListener<MasterDynamicBean> itemListener;

    /**
     * Index of the row whose video is playing, or NO_POSITION when none is.
     */
    private int playingPosition = NO_POSITION;

    /**
     * At most one tracking timer exists at a time; startPlayTracking disposes any earlier one
     * before creating another.
     */
    private Disposable timerDisposable;

    /**
     * Positions that have started audio. Being a set, repeated taps on one row are stored once.
     * refreshAudioItems rebinds the audio state of each one.
     */
    private Set<Integer> audioPositions = new HashSet<>();

    public void setData(List<MasterDynamicBean> items) {
        // The contents are replaced in place, so the list created in the constructor stays the one
        // every bind reads.
        this.items.clear();
        if (!ListUtils.isEmpty(items)) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setItemListener(OnItemActionListener<MasterDynamicBean> itemListener) {
        this.itemListener = itemListener;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    /**
     * 清除当前播放视频的位置
     */
    public void clearPlayingPosition() {
        // The VIDEO payload must be sent while the old index is still known. It makes that row
        // pause and show its cover picture. Calling this with no video playing does nothing.
        if (playingPosition != NO_POSITION) {
            notifyItemChanged(playingPosition, CommonAdapterRefreshItemType.VIDEO);
            playingPosition = NO_POSITION;
        }
    }

    /**
     * 更新关注，
     *
     * @param subMasterBean
     */
    public void updateSubscribe(SubMasterBean subMasterBean) {
        if (subMasterBean == null || TextUtils.isEmpty(subMasterBean.getMasterId()) || ListUtils.isEmpty(items)) {
            return;
        }
        int count = items.size();
        for (int i = 0; i < count; i++) {
            MasterDynamicBean item = items.get(i);
            if (item == null || item.getMaster() == null) {
                continue;
            }
            // The master id is turned into a string before comparing, so a numeric id matches its
            // text form. Every matching row is updated, since one master can author several posts.
            String masterId = "" + item.getMaster().getId();
            if (!TextUtils.equals(masterId, subMasterBean.getMasterId())) {
                continue;
            }
            item.setSubscribe_count(subMasterBean.getSubscribe_count());
            item.setSubscribe_status(subMasterBean.getSubscribe_status());
            items.set(i, item);
            // The item itself is the payload. The partial bind stores it as the holder's data and
            // refreshes only the attention label.
            notifyItemChanged(i, item);
        }
    }

    /**
     * 音频播放状态更新
     */
    public void refreshAudioItems() {
        // Each recorded row is rebound with the AUDIO payload, which re-checks the player's tag
        // and state against items.get(position).
        if (audioPositions.size() == 0) return;
        for (int position : audioPositions) {
            notifyItemChanged(position, CommonAdapterRefreshItemType.AUDIO);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicViewHolder(inflater.inflate(R.layout.item_topic_detail_dynamic_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DynamicViewHolder) {
            ((DynamicViewHolder) holder).bind(items.get(position), position);
        }
    }

    /**
     * 局部刷新：股票、关注、视频、音频
     *
     * @param holder
     * @param position
     * @param payloads
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof DynamicViewHolder) {
                for (Object p : payloads) {
                    // Enum payloads are compared by identity. A payload that matches no branch is
                    // ignored.
                    if (p instanceof CommonAdapterRefreshItemType && p == CommonAdapterRefreshItemType.STOCK) {
                        // 股票更新
                        ((DynamicViewHolder) holder).updateStocks();
                    } else if (p instanceof MasterDynamicBean) {
                        // 数据更新
                        ((DynamicViewHolder) holder).data = (MasterDynamicBean) p;
                        ((DynamicViewHolder) holder).updateAttention();
                    } else if (p instanceof CommonAdapterRefreshItemType && p == CommonAdapterRefreshItemType.VIDEO) {
                        // 暂停视频
                        ((DynamicViewHolder) holder).resetVideo();
                    } else if (p instanceof CommonAdapterRefreshItemType && p == CommonAdapterRefreshItemType.AUDIO) {
                        ((DynamicViewHolder) holder).updateAudioState(items.get(position));
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    /**
     * 开始埋点统计: 音频持续播放
     * 5s 上报一次
     */
    public void startPlayTracking(final MasterDynamicBean dynamicBean) {
        // Cancels an earlier timer first, so switching audio to another post leaves only one
        // tracker running.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            stopPlayTracking();
        }
        // The first tick comes 5 seconds after start. Ticks arrive on the main thread, and
        // AutoDispose ends the timer when the activity reaches ON_DESTROY. The activity must be an
        // AppCompatActivity, or this cast throws.
        timerDisposable = Observable.interval(5, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((AppCompatActivity) activity)
                        .getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Long aLong) throws Exception {

                        // Each tick reports one event while this post's tag is the playing tag and
                        // the state is STATE_PLAYING. Otherwise the timer stops itself. Example:
                        // start at 0 s, pause at 12 s: events are sent at 5 s and 10 s, and the 15
                        // s tick stops tracking without an event.
                        if (aLong < Integer.MAX_VALUE) {
                            // 24578: 正在播放
                            if (dynamicBean != null && dynamicBean.getMaster() != null
                                    && !TextUtils.isEmpty(dynamicBean.getId())
                                    && MusicPlayer.getInstance().getPlayState() == MusicPlayer.STATE_PLAYING
                                    && (TOPIC_TAG + dynamicBean.getId()).equals(MusicPlayer.getInstance().getPlayingTag())) {
                                EventTracker.create().setEventName("AutoAppClick").setElementName("音频持续播放")
                                        .setPageName("话题详情页")
                                        .addProperty("author_ID", dynamicBean.getMaster().getId() + "")
                                        .addProperty("element_ID", dynamicBean.getId())
                                        .setElementContent(dynamicBean.getName())
                                        .track();
                            } else {
                                stopPlayTracking();
                            }
                        }
                    }
                });

    }

    /**
     * 停止埋点统计
     */
    private void stopPlayTracking() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // The field is reset to null so a later startPlayTracking finds no running timer.
        timerDisposable = null;
    }


    class DynamicViewHolder extends BindableViewHolder<MasterDynamicBean> {

        @BindView(R.id.cp_dynamic)
        CommonDynamicComponent cp_dynamic;

        public DynamicViewHolder(View itemView) {
            super(itemView);

            // cp_dynamic is used right after super(itemView), so it must already be set by then,
            // or setListener throws a NullPointerException. The callbacks read data and position
            // when they fire, so they follow whatever the holder was last bound to.
            cp_dynamic.setListener(new CommonDynamicContract.Callback() {
                @Override
                public void onFollowClick() {
                    if (null != itemListener && data != null) {
                        // A follow tap is passed on through the listener's onItemLongClick, with
                        // the row's data and position.
                        itemListener.onItemLongClick(data, position);
                    }
                }

                @Override
                public void onArticleClick() {
                    if (data != null && !TextUtils.isEmpty(data.getGo_url())) {
                        AppNavigator.openWeb(activity, data.getGo_url());
                    }
                }

                @Override
                public void onAudioClick(String url) {
                    // The url argument is not used; the item's own audio_url is played. Any
                    // playing video is paused first through clearPlayingPosition. Article posts
                    // use their title as the playback name; other posts use their name.
                    if (data != null && !TextUtils.isEmpty(data.getAudio_url())) {
                        clearPlayingPosition();
                        String tag = TOPIC_TAG + data.getId();
                        audioPositions.add(position);
                        MusicPlaybackHelper.playMusic(activity,
                                data.isArticleType() ? data.getTitle() : data.getName(), tag,
                                data.getAudio_url());
                        startPlayTracking(data);
                    }
                }

                @Override
                public void onPlayStatusChanged(IPlayCallBack.IPlayStatus status) {
                    // A repeated PLAYING report from the row that owns playingPosition is ignored.
                    // Another row reporting PLAYING first pauses the previous video. Any other
                    // status resets to NO_POSITION only when it comes from the owning row.
                    if (playingPosition == position && status == IPlayCallBack.IPlayStatus.PLAYING) {
                        return;
                    } else {
                        if (status == IPlayCallBack.IPlayStatus.PLAYING) {
                            clearPlayingPosition();
                            playingPosition = position;
                        } else if (playingPosition == position) {
                            playingPosition = NO_POSITION;
                        }
                    }
                }

                @Override
                public void onMicroviewClick() {
                    if (data != null) {
                        MasterHomeMicroViewActivity.start(activity, data.getId());
                    }
                }

                @Override
                public void onMasterClick() {
                    if (data != null && data.getMaster() != null) {
                        // "大咖动态" is passed as the source label of the master detail page.
                        ActivityLauncher.launchMasterDetail(activity, data.getMaster().getId(), "大咖动态");
                    }
                }

                @Override
                public void onShareClick() {

                }
            });
        }

        @Override
        public void bind(MasterDynamicBean dynamicBean, int position) {
            super.bind(dynamicBean, position);
            // Every setting is applied again on each bind because holders are recycled. The topic
            // label is set to an empty string here.
            cp_dynamic.setFragmentTag("topic_feed");
            cp_dynamic.bindData(dynamicBean, false);
            cp_dynamic.setPageId("话题详情页");
            cp_dynamic.setPageSource(CommonDynamicContract.PageSourceEnum.TOPIC_DETAIL);
            cp_dynamic.setUpLabelSized(dynamicBean.isHasAttention());
            cp_dynamic.setTopicLabel("");
            // 绑定音频
            updateAudioState(dynamicBean);
        }

        /**
         * Uses the item passed in rather than the holder's data field, so a payload bind can pass
         * items.get(position). Only an exact tag match plus STATE_PLAYING shows the row as
         * playing.
         */
        public void updateAudioState(MasterDynamicBean data) {
            String playingId = MusicPlayer.getInstance().getPlayingTag();
            // 24578: 正在播放
            if (!TextUtils.isEmpty(playingId) && TextUtils.equals(TOPIC_TAG + data.getId(), playingId)
                    && MusicPlayer.getInstance().getPlayState() == MusicPlayer.STATE_PLAYING) {
                cp_dynamic.setAudioPlaying(true);
            } else {
                cp_dynamic.setAudioPlaying(false);
            }
        }

        /**
         * 部分刷新，是否带有关注头标识
         */
        public void updateAttention() {
            // Reads the data field that the payload branch has just replaced with the updated
            // item.
            if (null != this.data) {
                cp_dynamic.setUpLabelSized(this.data.isHasAttention());
            }
        }

        /**
         * 部分刷新，暂停
         */
        public void resetVideo() {
            // Runs for the VIDEO payload sent by clearPlayingPosition. The cover picture is shown
            // again over the paused video.
            if (cp_dynamic != null) {
                cp_dynamic.pauseVideo();
                cp_dynamic.setShowCoverPicture(true);
            }
        }

        /**
         * 部分刷新，股票变化
         */
        public void updateStocks() {
            // Runs for the STOCK payload. The stocks come from the data already held by the
            // holder, so the caller must update that item before notifying.
            if (cp_dynamic != null && this.data != null) {
                cp_dynamic.setStocks(this.data.getStocks());
            }
        }
    }

}
