/*
 * Feeds a RecyclerView with one optional album header row, followed by one row per video, and
 * tracks which video row is playing. The header exists only while the album list is non-empty, so
 * every video position is shifted by the header count. Video holders report play status to the
 * adapter, which stops the previously playing row through a payload notification handled by the
 * three-argument bind. The header hosts a horizontal inner list; tapping an album opens the
 * album's video list screen. Both album taps and video plays send the same tracking event,
 * labelled with the source set by the caller.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.bean.MasterVideoClassBean;
import com.quavivia.yingstock.xigua.common.BaseRecyclerAdapter;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.common.DefaultViewHolder;
import com.quavivia.yingstock.xigua.component.CommonDynamicComponent;
import com.quavivia.yingstock.xigua.component.CommonDynamicContract;
import com.quavivia.yingstock.xigua.decoration.RecyclerDividerHelper;
import com.quavivia.yingstock.xigua.master.activity.MasterVideoListActivity;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.common.utils.ListUtils;
import com.lib.mvvm.util.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.liteav.demo.play.contract.IPlayCallBack;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RMasterDetailVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String VIDEO_LIST_KEY = "master_detail_video";
    /**
     * Tag for the debug logs in creation and binding.
     */
    public static final String TAG = "MasterDetailVideo";
    private static final int TYPE_ALBUM = 1;
    private static final int TYPE_VIDEO = 2;
    /**
     * Marks that no video row is currently playing.
     */
    private static final int NO_POSITION = -1;

    /**
     * Used as the context for inflation, the inner layout manager, pt-to-pixel conversion and
     * Glide.
     */
    private Activity activity;
    private LayoutInflater inflater;

    /**
     * Both lists are created once and only refilled, so they are never null.
     */
    private List<MasterDynamicBean> videoList;
    private List<MasterVideoClassBean> albumClasses;

    /**
     * Adapter position (header included) of the video row that last reported PLAYING, or
     * NO_POSITION.
     */
    private int playingPosition = NO_POSITION;

    /**
     * Stays null until setSource is called; it is passed to every tracking event.
     */
    private String source;

    /**
     * Passed on to the album video list screen when an album is tapped.
     */
    private int masterId;

    public RMasterDetailVideoListAdapter(Activity activity, int masterId) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.videoList = new ArrayList<>();
        this.albumClasses = new ArrayList<>();
        this.masterId = masterId;
    }

    /**
     * Replaces the contents; a null or empty list leaves it empty. It does not notify or reset
     * playingPosition, so the caller must refresh the list.
     */
    public void setVideoList(List<MasterDynamicBean> list) {
        videoList.clear();
        if (!ListUtils.isEmpty(list)) {
            videoList.addAll(list);
        }
    }

    /**
     * Same replace-only rule as setVideoList; an empty result removes the header row after the
     * next refresh.
     */
    public void setAlbumClasses(List<MasterVideoClassBean> list) {
        albumClasses.clear();
        if (!ListUtils.isEmpty(list)) {
            albumClasses.addAll(list);
        }
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    // Asks the currently playing item to stop via a payload update and forgets it.
    public void clearPlayingPosition() {
        if (playingPosition != NO_POSITION) {
            // The non-empty payload makes RecyclerView call the three-argument bind, so the row is
            // paused rather than fully rebound.
            notifyItemChanged(playingPosition, true);
            playingPosition = NO_POSITION;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger.debug(TAG, "onCreateViewHolder");

        // Any other view type gets a video holder.
        if (viewType == TYPE_ALBUM) {
            View view = inflater.inflate(R.layout.item_master_detail_audio_album_class, parent, false);
            return new AlbumViewHolder(view);
        }

        View view = inflater.inflate(R.layout.item_master_detail_video_list, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Logger.debug(TAG, "onBindViewHolder");

        if (holder instanceof AlbumViewHolder) {
            AlbumViewHolder audioAlbumViewHolder = (AlbumViewHolder) holder;
            audioAlbumViewHolder.bind(albumClasses, position);
        } else if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // Skips the header. With albums present, position 1 maps to videoList index 0; without
            // albums, position 0 does.
            videoViewHolder.bind(videoList.get(position - getHeaderCount()), position);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload means a full rebind. The default super implementation forwards this to
        // the two-argument bind. Payloads sent to the album holder are ignored.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (holder instanceof VideoViewHolder) {
            // Payload update: stop playback and show the cover picture again.
            VideoViewHolder commonDynamicViewHolder = (VideoViewHolder) holder;
            commonDynamicViewHolder.cp_dynamic_container.pauseVideo();
            commonDynamicViewHolder.cp_dynamic_container.setShowCoverPicture(true);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 album classes and 5 videos give 1 + 5 = 6 rows, and albums alone give 1.
        int size = 0;
        size += getHeaderCount();
        size += ListUtils.isEmpty(videoList) ? 0 : videoList.size();
        return size;
    }

    private int getHeaderCount() {
        // All album classes share one horizontal row, so the count is 0 or 1 regardless of how
        // many there are.
        return ListUtils.isEmpty(albumClasses) ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && getHeaderCount() > 0) {
            return TYPE_ALBUM;
        }

        return TYPE_VIDEO;
    }

    class VideoViewHolder extends BindableViewHolder<MasterDynamicBean> {

        @BindView(R.id.cp_dynamic_container)
        CommonDynamicComponent cp_dynamic_container;

        public VideoViewHolder(View itemView) {
            super(itemView);

            cp_dynamic_container.setFragmentTag("isFromMasterDetailVideoFragment");
            cp_dynamic_container.setListener(new CommonDynamicContract.Callback() {
                @Override
                public void onPlayStatusChanged(IPlayCallBack.IPlayStatus status) {

                    if (status == IPlayCallBack.IPlayStatus.PLAYING) {
                        // `position` and `data` here come from the holder's BindableViewHolder
                        // base. A repeated PLAYING report from the current row is ignored, so it
                        // does not stop itself.
                        if (playingPosition == position) {
                            return;
                        }
                        // This must run before the assignment below. For example, if row 2 is
                        // playing and row 4 starts, row 2 gets the stop payload and
                        // playingPosition becomes 4. In the reverse order, row 4 would be stopped
                        // instead.
                        clearPlayingPosition();

                        playingPosition = position;
                    } else if (playingPosition == position) {
                        playingPosition = NO_POSITION;
                    }
                }

                @Override
                public void onVideoPlay() {
                    // `data` stays null until the first bind, so no event is sent before then.
                    if (data != null) {
                        trackPlayClick("专辑id " + data.getCategory_id() + "-"+ data.getTitle());
                    }
                }
            });
        }

        @Override
        public void bind(MasterDynamicBean masterDynamicBean, int position) {
            // Every bind resets the stock, title, content, audio and picture parts, because
            // recycled holders may carry a previous item's state; only the video title is filled
            // in.
            super.bind(masterDynamicBean, position);

            cp_dynamic_container.bindData(masterDynamicBean, false);
            cp_dynamic_container.setPageId("大咖个人-视频");
            cp_dynamic_container.setAudioVisible(false);
            cp_dynamic_container.setPictureVisible(false);
            cp_dynamic_container.setStocks((List) null);
            cp_dynamic_container.setTitle("");
            cp_dynamic_container.setContent("");
            cp_dynamic_container.setVideoTitle(masterDynamicBean.getTitle());
        }

    }

    class AlbumViewHolder extends BindableViewHolder<List<MasterVideoClassBean>> {

        @BindView(com.alrevel.share.R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.rv_video_class)
        RecyclerView rv_video_class;

        private RequestOptions glideOptions;

        private BaseRecyclerAdapter<MasterVideoClassBean, DefaultViewHolder> albumAdapter;

        public AlbumViewHolder(View itemView) {
            super(itemView);

            // Horizontal only. Refusing vertical scroll and turning off nested scrolling leave
            // vertical gestures to the outer list.
            rv_video_class.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rv_video_class.setNestedScrollingEnabled(false);
            rv_video_class.addItemDecoration(RecyclerDividerHelper.DividerBuilder.create().size(AutoSizeUtils.pt2px(activity, 24)).color(ContextCompat.getColor(activity, R.color.color_f5f5f5)).build());

            tv_title.setText("专辑");

            // Built once per holder. Images are sized to 320x180 pt, then centre-cropped before
            // their corners are rounded by 12 pt, so the rounding applies to the cropped image.
            glideOptions = new RequestOptions().override(AutoSizeUtils.pt2px(activity, 320), AutoSizeUtils.pt2px(activity, 180))
                    .transform(new Transformation[]{new CenterCrop(), new RoundedCorners(AutoSizeUtils.pt2px(activity, 12))});

        }

        @Override
        public void bind(List<MasterVideoClassBean> masterVideoClassBeans, int position) {
            super.bind(masterVideoClassBeans, position);

            // The first bind builds the inner adapter from the bound list; later binds push the
            // new list through setItems.
            if (albumAdapter == null) {
                setupAdapter();
            } else {
                albumAdapter.setItems(data);
            }
        }


        private void setupAdapter() {
            if (albumAdapter != null) {
                return;
            }

            albumAdapter = new BaseRecyclerAdapter<MasterVideoClassBean, DefaultViewHolder>(activity, data) {
                @Override
                protected void onBindItem(DefaultViewHolder holder, MasterVideoClassBean masterVideoClassBean, int itemViewType, int pos) {
                    // Null entries collapse their row, and the visibility check below restores
                    // recycled rows that were collapsed earlier.
                    if (masterVideoClassBean == null) {
                        holder.itemView.setVisibility(View.GONE);
                        return;
                    }
                    if (holder.itemView.getVisibility() == View.GONE) {
                        holder.itemView.setVisibility(View.VISIBLE);
                    }

                    ImageView iv_bg = holder.findView(R.id.iv_bg);
                    Glide.with(context).load(masterVideoClassBean.getImg_url()).apply(glideOptions).into(iv_bg);

                    TextView tv_video_play_count = holder.findView(R.id.tv_video_play_count);
                    if (masterVideoClassBean.isShowPlayCount()) {
                        // Concatenating with "" turns the count into text.
                        tv_video_play_count.setText("" + masterVideoClassBean.getView_count());
                        tv_video_play_count.setVisibility(View.VISIBLE);
                    } else {
                        tv_video_play_count.setVisibility(View.GONE);
                    }

                    // For example, 12 videos show "12期", and a count of 0 or less shows an empty
                    // label.
                    holder.setText(R.id.tv_count, masterVideoClassBean.getVideos_counter() > 0 ? masterVideoClassBean.getVideos_counter() + "期" : "");
                    holder.setText(com.alrevel.share.R.id.tv_title, masterVideoClassBean.getTitle());

                    holder.itemView.setOnClickListener(v -> onItemClick(masterVideoClassBean, v));
                }

                private void onItemClick(MasterVideoClassBean bean, View view) {
                    // Opens the album's list screen for this master and album id, then tracks the
                    // album title and reports the click to Sensors Data.
                    MasterVideoListActivity.start(context, masterId, bean.getId(), "大咖个人页  视频专辑");
                    if (bean != null) {
                        trackPlayClick(bean.getTitle());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                protected int getViewType(int position) {
                    // All albums use a single row layout.
                    return 0;
                }

                @Override
                protected int getLayoutId(int viewType) {
                    return R.layout.item_master_video_class;
                }
            };
            rv_video_class.setAdapter(albumAdapter);
        }

    }

    /**
     * Shared by video plays and album taps: it sends one event with the caller's source and the
     * given label.
     */
    private void trackPlayClick(String packageId) {
        LegacyEventBuilder.create().setEventId("b_kol_personal_video").setSource(source).setLabel(packageId).send();
    }

}
