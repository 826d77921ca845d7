/*
 * Feeds a RecyclerView that shows an optional album strip as row 0, followed by one row per audio
 * item. Positions are shifted by getAlbumItemCount(), which is 1 when the album list has entries
 * and 0 otherwise, so each audio index is the adapter position minus that offset. The list setters
 * do not notify the RecyclerView, so the caller must refresh after filling them. Play-count
 * reports patch a single audio row through a payload partial bind. MusicPlayer's playing tag,
 * compared with MASTER_DETAIL_RADIO_LIST plus an audio id, decides which row is drawn as playing.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.MasterHomeRadioBean;
import com.quavivia.yingstock.xigua.bean.MasterRadioBean;
import com.quavivia.yingstock.xigua.bean.ReportRadioPlayCountBean;
import com.quavivia.yingstock.xigua.common.BaseRecyclerAdapter;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.common.DefaultViewHolder;
import com.quavivia.yingstock.xigua.contract.OnItemActionListener;
import com.quavivia.yingstock.xigua.decoration.RecyclerDividerHelper;
import com.quavivia.yingstock.xigua.helper.MediaCache;
import com.quavivia.yingstock.xigua.master.activity.MasterRadioListActivity;
import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.utils.ListUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * <pre>
 * Describe :  广播列表适配器  带有专辑的列表
 * </pre>
 */
public class RMasterDetailAudioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Prefix that is joined with an audio id to form the player tag for an item of this list. The
     * highlight only matches if playback was started with a tag built the same way.
     */
    public static final String MASTER_DETAIL_RADIO_LIST = "MasterDetailRadioList";
    /**
     * Values returned by getItemViewType. onCreateViewHolder treats any value other than the album
     * type as an audio row.
     */
    private static final int VIEW_TYPE_ALBUM = 1;
    private static final int VIEW_TYPE_AUDIO = 2;

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Lists owned by the adapter. The setters clear and refill them instead of keeping the
     * caller's list, so later edits to the caller's list are not seen here.
     */
    private List<MasterHomeRadioBean.RadioInfoBean> audioList;
    private List<MasterRadioBean> albumList;
    private OnItemActionListener<MasterHomeRadioBean.RadioInfoBean> audioClickListener;
    private OnItemActionListener<MasterRadioBean> albumClickListener;

    private String stationId;

    public RMasterDetailAudioListAdapter(@NonNull Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.audioList = new ArrayList<>();
        this.albumList = new ArrayList<>();
    }


    public void setAudioClickListener(OnItemActionListener<MasterHomeRadioBean.RadioInfoBean> audioClickListener) {
        this.audioClickListener = audioClickListener;
    }

    public void setAlbumClickListener(OnItemActionListener<MasterRadioBean> albumClickListener) {
        this.albumClickListener = albumClickListener;
    }

    /**
     * Replaces the contents. Null or empty input leaves the list empty.
     */
    public void setAudioList(List<MasterHomeRadioBean.RadioInfoBean> audios) {
        audioList.clear();
        if (!ListUtils.isEmpty(audios)) {
            audioList.addAll(audios);
        }
    }

    public void setAlbumList(List<MasterRadioBean> albums) {
        albumList.clear();
        if (!ListUtils.isEmpty(albums)) {
            albumList.addAll(albums);
        }
    }

    /**
     * Finds the first audio whose station id and id equal, as strings, the report's radio id and
     * sid. It stores the new count and refreshes only that row. A null report falls back to a full
     * refresh. A report that matches no item changes nothing.
     */
    public void updatePlayCount(ReportRadioPlayCountBean bean) {
        if (bean != null) {
            if (!ListUtils.isEmpty(audioList)) {
                int size = audioList.size();
                for (int i = 0; i < size; i++) {
                    if (TextUtils.equals(audioList.get(i).getStation_id(), String.valueOf(bean.getRadioId()))
                            && TextUtils.equals(audioList.get(i).getId(), String.valueOf(bean.getSid()))) {
                        audioList.get(i).setView_count(bean.getCurrent_count());
                        // The adapter position is the list index plus the album offset, so index 2
                        // becomes position 3 when albums exist. The count travels as the payload
                        // and reaches the three-argument onBindViewHolder, which rewrites only the
                        // count text.
                        notifyItemChanged(i + getAlbumItemCount(), bean.getCurrent_count());
                        break;
                    }
                }
            }
        } else {
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ALBUM) {
            return new AlbumViewHolder(inflater.inflate(R.layout.item_master_detail_audio_album_class, parent, false));
        } else {
            return new AudioViewHolder(inflater.inflate(R.layout.item_master_detail_audio_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The album holder receives the whole album list as one row. Audio rows subtract the album
        // offset to reach their list index.
        if (holder instanceof AlbumViewHolder) {
            ((AlbumViewHolder) holder).bind(albumList, position);
        } else if (holder instanceof AudioViewHolder) {
            ((AudioViewHolder) holder).bind(audioList.get(position - getAlbumItemCount()), position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, the base class falls back to the full two-argument bind. Otherwise only
        // audio holders are patched, each payload read as an Integer count, so the last one wins
        // when several were merged.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof AudioViewHolder) {
                Iterator<Object> iterator = payloads.iterator();
                while (iterator.hasNext()) {
                    Integer object = (Integer) iterator.next();
                    ((AudioViewHolder) holder).setPlayCount(object);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The total is the album row (0 or 1) plus one row per audio. For example, 3 albums and 5
        // audios give 6 rows.
        int audioListCount = 0;
        audioListCount += getAlbumItemCount();
        if (!ListUtils.isEmpty(audioList)) {
            audioListCount += audioList.size();
        }
        return audioListCount;
    }

    /**
     * All albums collapse into a single row, so this returns 1 for any non-empty album list, not
     * the number of albums.
     */
    private int getAlbumItemCount() {
        return ListUtils.isEmpty(albumList) ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the album row only when albums exist. With none, every position, 0
        // included, is an audio row.
        return getAlbumItemCount() == 1 && position == 0 ? VIEW_TYPE_ALBUM : VIEW_TYPE_AUDIO;
    }


    /**
     * Row for one audio item. BindableViewHolder's bind stores data and position, and the click
     * handler reads them.
     */
    class AudioViewHolder extends BindableViewHolder<MasterHomeRadioBean.RadioInfoBean> {

        ImageView photoView;
        TextView titleView;
        TextView masterNameView;
        TextView durationView;
        TextView playCountView;
        ImageView playIconView;
        TextView createTimeView;

        com.bumptech.glide.request.RequestOptions photoOptions;


        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iv_photo);
            titleView = itemView.findViewById(com.alrevel.share.R.id.tv_title);
            masterNameView = itemView.findViewById(R.id.tv_master_name);
            durationView = itemView.findViewById(R.id.tv_radio_duration);
            durationView = itemView.findViewById(R.id.tv_radio_duration);
            playCountView = itemView.findViewById(R.id.tv_play_count);
            playIconView = itemView.findViewById(R.id.iv_radio_play_icon);
            createTimeView = itemView.findViewById(R.id.tv_create_time);

            // Cover size and corner radius are converted from pt to pixels. The single-value
            // override asks Glide for a square of that size. Center crop runs before rounding, so
            // the corners are cut on the cropped image.
            int coverSize = AutoSizeUtils.pt2px(itemView.getContext(), 120);
            photoOptions = new com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.drawable.placeholder_news)
                    .error(R.drawable.placeholder_news)
                    .fallback(R.drawable.placeholder_news)
                    .override(coverSize)
                    .transform(new com.bumptech.glide.load.Transformation[]{
                            new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AutoSizeUtils.pt2px(itemView.getContext(), 12))});

            // The listener is set once per holder. It reads data and position at click time, so a
            // recycled holder reports the item it was last bound to.
            itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View view) {
            if (audioClickListener != null) {
                // The audio URL is added to the media cache only when a listener is present. The
                // click is tracked either way.
                audioClickListener.onItemClick(data, position);

                //追加音频缓存
                MediaCache.getInstance().addRadio(data.getAudio_url());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void bind(MasterHomeRadioBean.RadioInfoBean data, int position) {
            // super.bind must run first so that data and position hold this item for later clicks.
            super.bind(data, position);

            Glide.with(activity).load(data.getImg_url())
                    .apply(photoOptions)
                    .into(photoView);
            titleView.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
            masterNameView.setText(data.getMaster() == null || TextUtils.isEmpty(data.getMaster().getTitle()) ?
                    "" : data.getMaster().getTitle());
            // Shows the creation time string, or blank when it is empty.
            durationView.setText(!TextUtils.isEmpty(data.getCreate_time()) ? data.getCreate_time() : "");
            setPlayCount(data.getView_count());
            updatePlayIcon(data.getId());

            // 24578 is the player's playing state
            String tag = MusicPlayer.getInstance().getPlayingTag();
            // Colour priority: the playing colour when the tag matches and the player is in the
            // playing state, then the cached colour, then the default. An item that is both
            // playing and cached therefore shows the playing colour.
            if (!TextUtils.isEmpty(tag) && TextUtils.equals(MASTER_DETAIL_RADIO_LIST + data.getId(), tag) && MusicPlayer.getInstance().getPlayState() == MusicPlayer.STATE_PLAYING) {
                titleView.setTextColor(ContextCompat.getColor(activity, R.color.color_E03C34));
            } else if (MediaCache.getInstance().isRadioCached(data.getAudio_url())) {
                titleView.setTextColor(ContextCompat.getColor(activity, R.color.color_999999));
            } else {
                titleView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            }
        }

        /**
         * Also called directly from the payload bind, so a count change can skip reloading the
         * image and text.
         */
        public void setPlayCount(int payload) {
            playCountView.setText(payload + "");
        }

        public void updatePlayIcon(String id) {
            String tag = MusicPlayer.getInstance().getPlayingTag();
            // A matching tag while the player is paused or stopped still shows the idle icon.
            boolean playing = !TextUtils.isEmpty(tag) && TextUtils.equals(MASTER_DETAIL_RADIO_LIST + id, tag) && MusicPlayer.getInstance().getPlayState() == MusicPlayer.STATE_PLAYING;
            playIconView.setImageResource(playing ? R.mipmap.icon_radio_playing_icon : R.mipmap.icon_yuyin_icon);
        }
    }

    /**
     * A single row that holds a horizontal strip of all albums. Its inner adapter is built on the
     * first bind and reused on later binds.
     */
    class AlbumViewHolder extends BindableViewHolder<List<MasterRadioBean>> {

        @BindView(R.id.rv_video_class)
        RecyclerView rv_video_class;

        private BaseRecyclerAdapter<MasterRadioBean, DefaultViewHolder> albumAdapter;
        private com.bumptech.glide.request.RequestOptions albumOptions;

        public AlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            // Vertical scrolling is blocked in the layout manager and nested scrolling is turned
            // off, which leaves vertical drags to the outer list.
            rv_video_class.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rv_video_class.setNestedScrollingEnabled(false);

            rv_video_class.addItemDecoration(RecyclerDividerHelper.DividerBuilder.create()
                    .size(AutoSizeUtils.pt2px(activity, 24))
                    .color(ContextCompat.getColor(activity, R.color.color_f5f5f5))
                    .build());

            // Album covers are requested as a 200pt square and center-cropped. The image view type
            // handles any rounding.
            albumOptions = new com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.drawable.placeholder_home_pop)
                    .error(R.drawable.placeholder_home_pop)
                    .fallback(R.drawable.placeholder_home_pop)
                    .override(AutoSizeUtils.pt2px(activity, 200)).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop());
        }

        @Override
        public void bind(List<MasterRadioBean> data, int position) {
            super.bind(data, position);
            // The first bind builds the adapter from this.data. Later binds pass the new list to
            // setItems instead of creating another adapter.
            if (albumAdapter == null) {
                setupAdapter();
            } else {
                albumAdapter.setItems(this.data);
            }
        }

        private void setupAdapter() {
            // Guard so the inner adapter is never replaced once it is attached.
            if (albumAdapter != null) {
                return;
            }
            albumAdapter = new BaseRecyclerAdapter<MasterRadioBean, DefaultViewHolder>(activity, data) {
                @Override
                protected void onBindItem(DefaultViewHolder holder, MasterRadioBean item, int position, int dataPosition) {
                    QMUIRadiusImageView qmuiRadiusImageView = (QMUIRadiusImageView) holder.findView(R.id.qmiv_bg);
                    Glide.with(activity).load(item.getImg_url())
                            .apply(albumOptions).into(qmuiRadiusImageView);
                    TextView playCountView = (TextView) holder.findView(R.id.tv_audio_play_count);
                    // Play count and episode counter are each shown only when the item's flag is
                    // set. They are hidden otherwise, so recycled views do not keep an old value.
                    // For example, a radios_counter of 12 shows "12期".
                    if (item.isShowPlayCount()) {
                        playCountView.setText(item.getView_count() + "");
                        playCountView.setVisibility(View.VISIBLE);
                    } else {
                        playCountView.setVisibility(View.GONE);
                    }
                    if (item.isShowRadiosCounter()) {
                        holder.setText(R.id.tv_count, item.getRadios_counter() + "期");
                        holder.setVisible(R.id.tv_count, true);
                    } else {
                        holder.setVisible(R.id.tv_count, false);
                    }
                    holder.setText(com.alrevel.share.R.id.tv_title, item.getTitle());
                    // The click listener is reset on each bind, so it captures this item and its
                    // dataPosition.
                    holder.itemView.setOnClickListener(v -> onAlbumItemClick(item, dataPosition, v));
                }

                private void onAlbumItemClick(MasterRadioBean item, int position, View v) {
                    // A null item only records the click tracking and opens nothing.
                    if (item == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The album id must be a numeric string, because Integer.valueOf throws
                    // NumberFormatException otherwise. The list screen opens before the album
                    // listener is called.
                    MasterRadioListActivity.start(activity, Integer.valueOf(item.getId()), "大咖详情页 专辑");
                    if (albumClickListener != null) {
                        albumClickListener.onItemClick(item, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }

                @Override
                protected int getLayoutId(int viewType) {
                    return R.layout.item_master_detail_audio_album;
                }

                @Override
                protected int getViewType(int position) {
                    // All album items share one view type and one layout.
                    return 0;
                }
            };
            rv_video_class.setAdapter(albumAdapter);
        }
    }
}
