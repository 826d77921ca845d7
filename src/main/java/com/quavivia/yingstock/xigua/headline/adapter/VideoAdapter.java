/*
 * Lists videos in a RecyclerView using item_head_line_video_list rows that show a cover image,
 * title, duration and view count. Creation and binding go through inflateViewHolder and bindItem,
 * and bindItem ignores out-of-range positions. Covers load through Glide with a placeholder and
 * rounded corners. Tapping a row starts VideoDetailActivity for that video and its category.
 * setVideos replaces the list and redraws every row.
 */
package com.quavivia.yingstock.xigua.headline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.HVideoData;
import com.quavivia.yingstock.xigua.video.VideoDetailActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VideoAdapter extends RecyclerView.Adapter {

    private List<HVideoData> videos;
    private Context context;
    private String source;
    private VideoClickListener listener;
    /**
     * Shared by all rows; each bind rebuilds it before loading that row's cover.
     */
    private RequestOptions requestOptions;

    public VideoAdapter(Context context, List<HVideoData> videos) {
        this.videos = videos;
        this.context = context;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setListener(VideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.bindItem((VideoViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    @NonNull
    public VideoAdapter.VideoViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_line_video_list, parent, false);
        return new VideoAdapter.VideoViewHolder(v);
    }

    public void bindItem(@NonNull VideoAdapter.VideoViewHolder holder, int position) {
        // Positions outside the current list are ignored rather than throwing.
        if (position >= 0 && position < this.videos.size()) {
            holder.bind(this.videos.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return this.videos != null && this.videos.size() != 0 ? this.videos.size() : 0;
    }

    /**
     * 设置更新列表
     */
    public void setVideos(List<HVideoData> list) {
        // Keeps the caller's list by reference and redraws every row.
        this.videos = list;
        this.notifyDataSetChanged();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView coverView;
        private TextView durationView;
        private TextView viewCountView;

        public VideoViewHolder(View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(com.alrevel.share.R.id.tv_title);
            this.coverView = itemView.findViewById(R.id.iv_live_bg);
            this.durationView = itemView.findViewById(R.id.tv_video_duration);
            this.viewCountView = itemView.findViewById(R.id.tv_live_number);
        }

        public void bind(HVideoData video, int position) {

            // Placeholder, error and fallback all use the same drawable. Center crop runs before
            // the 12pt rounded corners, converted to pixels, so the corners are applied to the
            // cropped image.
            requestOptions = new RequestOptions()
                    .placeholder(R.drawable.placeholder_video01)
                    .error(R.drawable.placeholder_video01)
                    .fallback(R.drawable.placeholder_video01)
                    .transforms(new Transformation[]{new CenterCrop(),new RoundedCorners(AutoSizeUtils.pt2px(context, 12))});
            // Loading into the cover view replaces whatever request that recycled view had before,
            // so it ends up showing this video's image.
            Glide.with(context).load(video.getImg_url()).apply(requestOptions).into(coverView);
            titleView.setText(video.getTitle());
            durationView.setText(video.getVideo_time());
            viewCountView.setText(video.getView_count());

            // The listener is replaced on every bind and captures this bind's video.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The enter and exit calls bracket the click body for the instrumentation
                    // library; the analytics click report follows the exit call.
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // Passes only the video id and its category id; the remaining arguments are
                    // null or 0.
                    VideoDetailActivity.start(context, video.getId(),null,video.getCategory().getId(),
                            null,null,0,null,0);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
