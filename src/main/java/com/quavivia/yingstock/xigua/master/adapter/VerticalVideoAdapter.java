/*
 * Lists HVideoData as cards with a rounded cover, title, duration text and view count, and opens
 * VideoDetailActivity for the tapped card. onCreateViewHolder and onBindViewHolder hand off to
 * createItemViewHolder and bindItem, which inflate R.layout.item_vertical_video_list and call
 * VideoViewHolder.bind for in-range positions. The holders share the adapter's context, fromPage
 * and the requestOptions field, and setVideos swaps the list and redraws all rows.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.HVideoData;
import com.quavivia.yingstock.xigua.headline.adapter.ReloadListener;
import com.quavivia.yingstock.xigua.video.VideoDetailActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 视频列表
 */
public class VerticalVideoAdapter extends RecyclerView.Adapter {

    private List<HVideoData> videos;
    private Context context;
    /**
     * Forwarded unchanged to VideoDetailActivity.start on a card tap.
     */
    private String fromPage;
    /**
     * Shared by every holder and reassigned by each bind just before it is applied to that
     * holder's cover.
     */
    private RequestOptions requestOptions;

    public void setSource(String source) {
        this.source = source;
    }

    private String source;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only builds VideoViewHolder instances.
        bindItem((VideoViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void setHeadlineListener(ReloadListener headlineListener) {
        this.headlineListener = headlineListener;
    }

    private ReloadListener headlineListener;

    /**
     * The list is kept by reference; changes to it show only after setVideos or another notify
     * call.
     */
    public VerticalVideoAdapter(Context context, List<HVideoData> videos, String fromPage) {
        this.videos = videos;
        this.context = context;
        this.fromPage = fromPage;
    }

    public VideoViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical_video_list, parent, false));
    }

    public void bindItem(VideoViewHolder holder, int position) {
        // Dereferences videos directly; it runs only while getItemCount is above 0, so the list is
        // non-null then. Out-of-range positions leave the holder unchanged.
        if (position >= 0 && position < videos.size()) {
            holder.bind(videos.get(position), position);
        }
    }


    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows.
        return videos == null || videos.size() == 0 ? 0 : videos.size();
    }


    public void setVideos(List<HVideoData> videos) {
        this.videos = videos;
        // Full refresh; every visible row is rebound.
        notifyDataSetChanged();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverView;
        private TextView titleView;
        private TextView durationView;
        private TextView viewCountView;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.alrevel.share.R.id.tv_title);
            coverView = itemView.findViewById(R.id.iv_live_bg);
            durationView = itemView.findViewById(R.id.tv_video_duration);
            viewCountView = itemView.findViewById(R.id.tv_live_number);
        }

        /**
         * The video is used without a null check, so every list element must be non-null.
         */
        public void bind(HVideoData video, final int position) {
            // Placeholder, error and fallback share one drawable; the corner radius is 12pt
            // converted to pixels.
            requestOptions = new RequestOptions()
                    .placeholder(R.drawable.placeholder_video01)
                    .error(R.drawable.placeholder_video01)
                    .fallback(R.drawable.placeholder_video01)
                    .transform(new CenterCrop(), new RoundedCorners(AutoSizeUtils.pt2px(context,12)));

            Glide.with(context)
                    .load(video.getImg_url())
                    .apply(requestOptions)
                    .into(coverView);

            titleView.setText(video.getTitle());
            durationView.setText(video.getVideo_time());
            // Concatenating with an empty string turns the count into a String so the text
            // overload of setText is used.
            viewCountView.setText(video.getView_count() + "");
            // The whole row is clickable, and the listener is set again on each bind to capture
            // this row's video.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The id becomes a String by concatenation; only it and fromPage carry data,
                    // the rest are null or 0.
                    VideoDetailActivity.start(context, video.getId() + "", null, null, null, null, 0, fromPage, 0);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
