/*
 * Shows a list of HVideoData as rounded, center-cropped cover images in a RecyclerView and opens
 * VideoDetailActivity for the tapped video. onCreateViewHolder and onBindViewHolder hand off to
 * createItemViewHolder and bindItem, which inflate R.layout.f_item_video and pass the item at the
 * position to FeedVideoViewHolder.bind. The inner holder reads the adapter's context and fromPage
 * directly, and setVideos swaps the list and redraws every row.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.libs.core.common.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class FeedVideoAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this empty list with its argument; getItemCount reports zero rows
     * for a null list, so bindItem is not reached in that case.
     */
    private List<HVideoData> videos = new ArrayList<>();
    private Context context;
    private ReloadListener headlineListener;
    /**
     * Passed unchanged to VideoDetailActivity.start when a cover is tapped.
     */
    private String fromPage;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only place this adapter builds
        // holders.
        bindItem((FeedVideoAdapter.FeedVideoViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * The list is kept by reference, so later changes to it show only after setVideos or another
     * notify call.
     */
    public FeedVideoAdapter(Context context, List<HVideoData> videos, String fromPage) {
        this.videos = videos;
        this.context = context;
        this.fromPage = fromPage;
    }

    public void setHeadlineListener(ReloadListener headlineListener) {
        this.headlineListener = headlineListener;
    }

    public FeedVideoAdapter.FeedVideoViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new FeedVideoAdapter.FeedVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.f_item_video, parent, false));
    }

    public void bindItem(FeedVideoAdapter.FeedVideoViewHolder holder, int position) {

        // A position outside 0 to size-1 leaves the holder showing whatever it was last bound to.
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
        // Full refresh with no item animations; every visible row is rebound.
        notifyDataSetChanged();
    }

    class FeedVideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Built lazily on the first bind of each holder and reused afterwards; the corner radius
         * is 6pt converted to pixels for the screen.
         */
        RequestOptions options;

        private ImageView coverView;

        public FeedVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_img);
        }

        public void bind(HVideoData data, final int position) {
            if (options == null) {
                options = new RequestOptions()
                        .placeholder(R.drawable.placeholder_home_pop)
                        .fallback(R.drawable.placeholder_home_pop)
                        .error(R.drawable.placeholder_home_pop)
                        .transform(new CenterCrop(), new RoundedCorners(AutoSizeUtils.pt2px(context, 6)));
            }
            // With null data no load is started, so a recycled holder keeps its previous cover
            // image.
            if (data != null) {
                String img_url = data.getImg_url();
                if (StringUtils.isEmpty(img_url)) {
                    img_url = data.getImg_url();
                }
                // Placeholder, fallback and error use the same drawable, so a loading, null or
                // failed URL all show that one image.
                Glide.with(context)
                        .load(img_url)
                        .apply(options)
                        .into(coverView);
            }

            // The listener is set again on every bind so it captures this row's data; with null
            // data a tap is still tracked but opens nothing.
            itemView.setOnClickListener(v -> {
                openDetail(data, v);
            });
        }

        private void openDetail(HVideoData data, View view) {
            if (data != null) {
                // Only the id and fromPage are passed on; the other arguments are null or 0.
                VideoDetailActivity.start(context, String.valueOf(data.getId()), null, null, null, null, 0, fromPage, 0);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
