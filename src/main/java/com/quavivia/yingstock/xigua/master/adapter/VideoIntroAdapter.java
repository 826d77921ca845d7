/*
 * Binds VideoRadioData.VideosBean items to cards showing a rounded cover, view count, duration
 * text and title. onCreateViewHolder and onBindViewHolder hand off to createItemViewHolder and
 * bindItem, which inflate R.layout.item_video_introduce and call IntroViewHolder.bind. A tap on
 * the cover is passed to the VideoClickListener from setListener, and the adapter itself opens
 * nothing. setVideos swaps the list and redraws every row.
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
import com.quavivia.yingstock.xigua.bean.VideoRadioData;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VideoIntroAdapter extends RecyclerView.Adapter {

    /**
     * getItemCount reads this list without a null check, so it must be non-null even though
     * bindItem guards against null.
     */
    private List<VideoRadioData.VideosBean> videos;
    private Context context;
    /**
     * Called unchecked when a cover is tapped, so setListener must run before the list can be
     * tapped.
     */
    private VideoClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only builds IntroViewHolder instances.
        bindItem((VideoIntroAdapter.IntroViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void setListener(VideoClickListener listener) {
        this.listener = listener;
    }

    public VideoIntroAdapter(Context context, List<VideoRadioData.VideosBean> videos) {
        this.context = context;
        this.videos = videos;
    }

    public IntroViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new IntroViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_introduce, parent, false));
    }

    public void bindItem(IntroViewHolder holder, int position) {
        // Empty or null lists skip binding; the position itself is not range-checked here.
        if (videos != null && videos.size() != 0) {
            holder.bind(videos.get(position), position);
        }
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }

    public void setVideos(List<VideoRadioData.VideosBean> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    class IntroViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverView;
        private TextView titleView;
        private TextView durationView;
        private TextView viewCountView;

        public IntroViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_bg);
            viewCountView = itemView.findViewById(R.id.tv_number);
            durationView = itemView.findViewById(R.id.tv_video_time);
            titleView = itemView.findViewById(com.alrevel.share.R.id.tv_title);
        }

        public void bind(VideoRadioData.VideosBean video, final int position) {
            // Rebuilt on each bind; all three placeholder states use the default picture and the
            // corner radius is 12pt converted to pixels.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_picture_default)
                    .fallback(R.drawable.ic_picture_default)
                    .error(R.drawable.ic_picture_default)
                    .transform(new CenterCrop(), new RoundedCorners(AutoSizeUtils.pt2px(context,12)));
            Glide.with(context)
                    .load(video.getImg_url())
                    .apply(options)
                    .into(coverView);

            // String.valueOf makes the count text so it is not taken as a resource id.
            viewCountView.setText(String.valueOf(video.getView_count()));
            durationView.setText(video.getVideo_time());
            titleView.setText(video.getTitle());

            // Only the cover is clickable, not the whole row; the listener is replaced on each
            // bind so it reports this row's video.
            coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The instrumentation enter and exit calls wrap the listener call, then the
                    // click is reported to the analytics helper.
                    listener.onItemClick(video);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }
}
