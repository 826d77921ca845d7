/*
 * Shows a master's video collection in one of two card styles, chosen for the whole adapter by the
 * itemType given at construction. A value of 1 gives large cover cards at 610×344 pt; any other
 * value gives smaller cards at 320×180 pt. That value is returned as the view type for every
 * position, so it picks the layout in getLayoutId, the branch in onBindItem, and the Glide options
 * built once in the constructor. In either style a tap reports the item and its position to the
 * optional OnItemActionListener.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.MasterHomeVideoBean;
import com.quavivia.yingstock.xigua.common.BaseRecyclerAdapter;
import com.quavivia.yingstock.xigua.common.DefaultViewHolder;
import com.quavivia.yingstock.xigua.contract.OnItemActionListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 大咖个人首页视频集锦adapter
 */
public class MasterHomeVideoAdapter extends BaseRecyclerAdapter<MasterHomeVideoBean.VideoInfo, DefaultViewHolder> {

    private com.bumptech.glide.request.RequestOptions imageOptions;
    /**
     * Set only in the constructor, so the card style cannot change for the life of the adapter.
     */
    private int itemType;
    private OnItemActionListener<MasterHomeVideoBean.VideoInfo> listener;

    public MasterHomeVideoAdapter(Context context, int itemType, List<MasterHomeVideoBean.VideoInfo> datas) {
        super(context, datas);
        this.itemType = itemType;
        // The options depend only on itemType and the context, so they are built once here rather
        // than on every bind.
        if(itemType == 1) {
            imageOptions = new com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.drawable.placeholder_video01)
                    .error(R.drawable.placeholder_video01)
                    .fallback(R.drawable.placeholder_video01)
                    .override(AutoSizeUtils.pt2px(context, 610), AutoSizeUtils.pt2px(context, 344))
                    .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AutoSizeUtils.pt2px(context, 12))});
        } else {
            imageOptions = new com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.drawable.placeholder_video02)
                    .error(R.drawable.placeholder_video02)
                    .fallback(R.drawable.placeholder_video02)
                    .override(AutoSizeUtils.pt2px(context, 320), AutoSizeUtils.pt2px(context, 180))
                    .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AutoSizeUtils.pt2px(context, 12))});
        }
    }

    public void setListener(OnItemActionListener<MasterHomeVideoBean.VideoInfo> listener) {
        this.listener = listener;
    }

    @Override
    protected int getViewType(int position) {
        // Every position gets the same type, so the list never mixes the two layouts.
        return itemType;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Any type other than 1, including 0 or negative values, falls back to the smaller card
        // layout.
        if (viewType == 1) {
            return R.layout.item_master_home_video_picture_item;
        }
        return R.layout.item_master_home_video_item;
    }

    @Override
    protected void onBindItem(DefaultViewHolder holder, final MasterHomeVideoBean.VideoInfo data, int viewType, final int position) {
        // A null entry hides the row; the else branch restores visibility because holders are
        // reused.
        if(null == data) {
            holder.itemView.setVisibility(View.GONE);
            return;
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
        // This branch mirrors getLayoutId, because the view ids looked up on each side exist only
        // in their own layout.
        if(viewType == 1) {
            ImageView ivLiveCover = (ImageView) holder.findView(R.id.iv_live_bg);
            Glide.with(context).load(data.getImg_url()).apply(imageOptions).into(ivLiveCover);
            //标题
            holder.setText(R.id.tv_title, data.getTitle());
            //直播在线人数
            if(data.getView_count() > 0) {
                // The count is shown only when positive; hiding it otherwise keeps a recycled row
                // from showing an earlier count.
                holder.setText(R.id.tv_live_number, data.getView_count() + "");
                holder.setVisible(R.id.tv_live_number, true);
            } else {
                holder.setVisible(R.id.tv_live_number, false);
            }
            //视频时长
            holder.setText(R.id.tv_video_duration, data.getVideo_time());
            holder.itemView.setOnClickListener((view) -> {
                onCoverClick(data, position, view);
            });
        } else {
            //图片
            ImageView ivCover = (ImageView) holder.findView(R.id.iv_bg);
            Glide.with(context).load(data.getImg_url()).apply(imageOptions).into(ivCover);
            //播放次数
            if(data.getView_count() > 0) {
                // Same show-or-hide rule as the large card, applied to the play-count view of the
                // small layout.
                holder.setText(R.id.tv_video_play_count, data.getView_count() + "");
                holder.setVisible(R.id.tv_video_play_count, true);
            } else {
                holder.setVisible(R.id.tv_video_play_count, false);
            }
            //视频时长
            holder.setText(R.id.tv_video_duration, data.getVideo_time());
            //标题
            holder.setText(R.id.tv_title, data.getTitle());
            holder.itemView.setOnClickListener((view) -> {
                onItemClick(data, position, view);
            });
        }

    }

    /**
     * Both click handlers do the same thing; without a listener, a tap only reaches the analytics
     * call.
     */
    private void onCoverClick(MasterHomeVideoBean.VideoInfo data, int position, View v) {
        if(null != listener) listener.onItemClick(data, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onItemClick(MasterHomeVideoBean.VideoInfo data, int position, View v) {
        if(null != listener) listener.onItemClick(data, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
