/*
 * Lists a column's videos as cards with cover, play count, duration and title, and marks videos
 * already watched. Watched URLs are kept in the MediaCache singleton, and a cached URL shows the
 * played label and a grey title. A tap records the URL, calls the listener, then refreshes the
 * whole list so the new watched state shows. BaseRecyclerAdapter drives getViewType, getLayoutId
 * and onBindItem, and every item uses the same single layout.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.MasterColumnVideoBean;
import com.quavivia.yingstock.xigua.common.BaseRecyclerAdapter;
import com.quavivia.yingstock.xigua.common.DefaultViewHolder;
import com.quavivia.yingstock.xigua.helper.MediaCache;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 视频列表adapter
 */
public class MasterColumnVideoAdapter extends BaseRecyclerAdapter<MasterColumnVideoBean.VideoBean, DefaultViewHolder> {

    private String tag;
    private ColumnVideoClickListener listener;
    public void setListener(ColumnVideoClickListener listener) {
        this.listener = listener;
    }

    public MasterColumnVideoAdapter(Context context, List<MasterColumnVideoBean.VideoBean> datas) {
        super(context, datas);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_master_video_list;
    }

    @Override
    protected void onBindItem(DefaultViewHolder holder, final MasterColumnVideoBean.VideoBean videoInfo, int viewType, final int position) {
        // A null entry hides the row and skips binding; the else branch makes the row visible
        // again because holders are reused.
        if(null == videoInfo){
            holder.itemView.setVisibility(View.GONE);
            return;
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
        ImageView imageView = (ImageView) holder.findView(R.id.iv_has_play_label);
        // Hidden first and shown only for a cached URL, so a recycled holder never keeps the label
        // from an earlier video.
        imageView.setVisibility(View.GONE);
        if(MediaCache.getInstance().isVideoCached(videoInfo.getGo_url())){
            imageView.setVisibility(View.VISIBLE);
        }
        //封面
        ImageView mIvCover = (ImageView) holder.findView(R.id.iv_cover);

        // Built on every bind: the cover is decoded at 334×190 pt converted to pixels,
        // center-cropped, then rounded with a 12 pt radius. One placeholder covers loading, error
        // and a null URL.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.placeholder_video01)
                .error(R.drawable.placeholder_video01)
                .fallback(R.drawable.placeholder_video01)
                .override(AutoSizeUtils.pt2px(context, 334), AutoSizeUtils.pt2px(context, 190))
                .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AutoSizeUtils.pt2px(context, 12))});
        Glide.with(context).load(videoInfo.getImg_url()).apply(options).into(mIvCover);

        //播放次数
        holder.setText(R.id.tv_watch_count, videoInfo.getView_count() > 0 ? videoInfo.getView_count() + "" : "");
        //时长
        holder.setText(R.id.tv_video_duration, videoInfo.getVideo_time());
        //标题
        holder.setText(R.id.tv_title, videoInfo.getTitle());
        // Uses the same cache check as the played label, so the label and the grey title always
        // agree.
        holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, MediaCache.getInstance().isVideoCached(videoInfo.getGo_url()) ? R.color.color_999999 : R.color.color_333333));
        holder.itemView.setOnClickListener((view) -> {
            onItemClick(videoInfo, position, view);
        });
    }

    private void onItemClick(MasterColumnVideoBean.VideoBean videoInfo, int position, View view) {
        // Only items with a non-empty URL are recorded and passed on; other taps reach only the
        // analytics call.
        if (null != videoInfo && !TextUtils.isEmpty(videoInfo.getGo_url())) {
            MediaCache.getInstance().addVideo(videoInfo.getGo_url());
            this.listener.onVideoClick(videoInfo,position);
            // The full refresh re-binds the tapped row so its label and grey title appear at once.
            this.notifyDataSetChanged();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }
}
