/*
 * Lists a master's video courses as cards with an issue label, title and cover; tapping a card
 * opens MasterVideoListActivity for that course. The class type from setClassType is read when the
 * tap happens, so it is 0 until it is set.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.MasterVideoClassBean;
import com.quavivia.yingstock.xigua.common.BaseRecyclerAdapter;
import com.quavivia.yingstock.xigua.common.DefaultViewHolder;
import com.quavivia.yingstock.xigua.master.activity.MasterVideoListActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 大咖视频课程adapter
 */
public class MasterVideoClassAdapter extends BaseRecyclerAdapter<MasterVideoClassBean, DefaultViewHolder> {

    private com.bumptech.glide.request.RequestOptions imageOptions;
    private int classType;

    public MasterVideoClassAdapter(Context context, List<MasterVideoClassBean> datas) {
        super(context, datas);
        // No placeholder or error image is set here. The cover is decoded at 320×180 pt,
        // center-cropped, and rounded with a 12 pt radius.
        imageOptions = new com.bumptech.glide.request.RequestOptions()
                .override(AutoSizeUtils.pt2px(context, 320), AutoSizeUtils.pt2px(context, 180))
                .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AutoSizeUtils.pt2px(context, 12))});
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_master_video_class;
    }

    @Override
    protected void onBindItem(DefaultViewHolder holder, final MasterVideoClassBean data, int viewType, int position) {
        if(null == data) {
            holder.itemView.setVisibility(View.GONE);
            return;
        } else if(holder.itemView.getVisibility() == View.GONE){
            holder.itemView.setVisibility(View.VISIBLE);
        }
        //期数
        holder.setText(R.id.tv_count, data.getQiShuWord());
        //标题
        holder.setText(R.id.tv_title, data.getTitle());
        //图片
        ImageView ivCover = (ImageView) holder.findView(R.id.iv_bg);
        Glide.with(context).load(data.getImg_url()).apply(imageOptions).into(ivCover);
        holder.itemView.setOnClickListener((view) -> {
            onItemClick(data, view);
        });
    }

    private void onItemClick(MasterVideoClassBean data, View view) {
        // Passes the current class type, the course id and a fixed source label to the activity.
        MasterVideoListActivity.start(context, classType, data.getId(), "大咖个人首页");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
