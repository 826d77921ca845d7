/*
 * Shows the rows of a master video home screen: an optional first row that puts the whole
 * recommend list into one horizontal strip, then one row per master with its own horizontal video
 * strip. setBean stores the bean without notifying, so the caller must refresh the adapter
 * afterwards. getRecommendCount sets both the row count and the offset that maps later positions
 * into the master list. Each row holder builds its nested MasterHomeVideoAdapter once and only
 * swaps its items on rebind, and video clicks open the detail screen and send an event through
 * trackVideoClick.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.MasterHomeVideoBean;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.contract.ILauncher;
import com.quavivia.yingstock.xigua.contract.OnItemActionListener;
import com.quavivia.yingstock.xigua.decoration.RecyclerDividerHelper;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.video.VideoDetailActivity;
import com.libs.core.common.utils.ListUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RMasterHomeVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values serve both as this adapter's view types and as the mode passed to each nested
     * MasterHomeVideoAdapter.
     */
    public static final int viewTypeBigPicture = 1;//推荐大图
    public static final int viewTypeNormal = 2;//普通视频列表

    private Context context;
    private LayoutInflater inflater;


    private MasterHomeVideoBean bean;

    private String masterLabel="大咖";

    public RMasterHomeVideoListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the reference; no notify call follows, so visible rows stay as they were until
     * the caller notifies.
     */
    public void setBean(MasterHomeVideoBean bean) {
        this.bean = bean;
    }

    public void setMasterLabel(String masterLabel) {
        this.masterLabel = masterLabel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types inflate the same item layout; the big-picture holder simply binds fewer of
        // its views and never touches ll_more_content.
        if(viewType == viewTypeBigPicture){
            return  new MasterVideoBigPictureViewHolder(inflater.inflate(R.layout.item_master_home_video_list,parent,false));
        }
        return new MasterVideoViewHolder(inflater.inflate(R.layout.item_master_home_video_list,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Master rows come after the recommend row, so the index is shifted by getRecommendCount:
        // with a non-empty recommend list and three masters, positions 1 to 3 read masters 0 to 2.
        if(holder instanceof MasterVideoViewHolder){
            ((MasterVideoViewHolder) holder).bind(bean.getMaster().get(position-getRecommendCount()),position);
        }else if(holder instanceof MasterVideoBigPictureViewHolder){
            ((MasterVideoBigPictureViewHolder) holder).bind(bean.getRecommend(),position);
        }
    }

    @Override
    public int getItemCount() {
        if (bean == null)return 0;
        return getRecommendCount()+getMasterCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The big-picture type is used only for position 0, and only when a recommend list exists.
        if(getRecommendCount()==1&&position==0)return viewTypeBigPicture;
        return viewTypeNormal;
    }

    /**
     * Returns at most 1, whatever the recommend list size, because the whole list is shown inside
     * a single row.
     */
    private int getRecommendCount() {
        if (bean == null || ListUtils.isEmpty(bean.getRecommend())) return 0;
        return 1;
    }

    private int getMasterCount() {
        if (bean == null || ListUtils.isEmpty(bean.getMaster())) return 0;
        return bean.getMaster().size();
    }

    /**
     * Row for one master: title, a "more" link to that master's page and a horizontal strip of the
     * master's videos.
     */
    class MasterVideoViewHolder extends BindableViewHolder<MasterHomeVideoBean.Master> {

        @BindView(com.alrevel.share.R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.ll_more_content)
        LinearLayout ll_more_content;
        @BindView(R.id.rv_video_list)
        RecyclerView rv_video_list;

        private MasterHomeVideoAdapter videoAdapter;

        public MasterVideoViewHolder(View view) {
            super(view);
            ll_more_content.setOnClickListener(this::onMoreClick);
            // Layout manager, 24pt spacing decoration and nested adapter are set up once here;
            // adding the decoration in bind would stack one more on every rebind of a recycled
            // holder.
            LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            rv_video_list.setLayoutManager(manager);
            int videoListItemSpace = AutoSizeUtils.pt2px(context, 24);
            rv_video_list.addItemDecoration(RecyclerDividerHelper.DividerBuilder.create().size(videoListItemSpace).build());
            bindVideoList();
        }

        /**
         * Here data resolves to the holder's inherited Master field, not the adapter's bean; the
         * master id must be a numeric string because Integer.valueOf parses it.
         */
        private void onMoreClick(View view) {
            if(data!=null){
                ActivityLauncher.launchMasterDetailWithTab(context,Integer.valueOf(data.getId()), ILauncher.MasterDetailTabEnum.VIDEO,"大咖首页视频列表");
                EventTracker.create()
                        .event()
                        .eventName("前往大咖个人页")
                        .pageName("大咖视频页")
                        .masterId(data.getId())
                        .source("大咖最新视频")
                        .send();
            }
            // The click is reported to the analytics helper even when no master is bound.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void bind(MasterHomeVideoBean.Master master, int index) {
            super.bind(master, index);
            if (master == null)return;
            tv_title.setText(master.getTitle());
            ll_more_content.setVisibility(View.VISIBLE);
            bindVideoList();
        }

        /**
         * The first call, from the constructor, creates the nested adapter with whatever videos
         * are bound then (null if none); each later call only replaces its items via setItems.
         */
        private void bindVideoList() {
            if (videoAdapter == null) {
                videoAdapter = new MasterHomeVideoAdapter(context,viewTypeNormal, data==null?null:data.getVideos());
                videoAdapter.setListener(new OnItemActionListener<MasterHomeVideoBean.VideoInfo>() {
                    @Override
                    public void onItemClick(MasterHomeVideoBean.VideoInfo item, int position) {
                        // The listener reads data at click time, so it reports the master
                        // currently bound to this recycled holder; a video without an id opens
                        // nothing but is still tracked.
                        if(item!=null&&!TextUtils.isEmpty(item.getId()))VideoDetailActivity.start(context,item.getId(),data.getId(),null,null,null,0,null,0);
                        trackVideoClick(item,data.getId(),"大咖最新视频");
                    }
                });
                rv_video_list.setAdapter(videoAdapter);
            } else {
                videoAdapter.setItems(data==null?null:data.getVideos());
            }
        }

    }

    /**
     * Recommend row: a fixed title and a strip whose items are the recommend list itself, shown in
     * big-picture mode.
     */
    class MasterVideoBigPictureViewHolder extends BindableViewHolder<List<MasterHomeVideoBean.VideoInfo>> {

        @BindView(com.alrevel.share.R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.rv_video_list)
        RecyclerView rv_video_list;

        private MasterHomeVideoAdapter videoAdapter;

        public MasterVideoBigPictureViewHolder(View view) {
            super(view);
            LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            rv_video_list.setLayoutManager(manager);
            int videoListItemSpace = AutoSizeUtils.pt2px(context, 24);
            rv_video_list.addItemDecoration(RecyclerDividerHelper.DividerBuilder.create().size(videoListItemSpace).build());
            bindVideoList();
        }

        @Override
        public void bind(List<MasterHomeVideoBean.VideoInfo> videoInfos, int index) {
            super.bind(videoInfos, index);
            tv_title.setText("大家都在看");
            bindVideoList();
        }

        private void bindVideoList() {
            if (videoAdapter == null) {
                // data here is the inherited list field, so the ternary passes it through
                // unchanged, null included.
                videoAdapter = new MasterHomeVideoAdapter(context,viewTypeBigPicture, data==null?null:data);
                videoAdapter.setListener(new OnItemActionListener<MasterHomeVideoBean.VideoInfo>() {
                    @Override
                    public void onItemClick(MasterHomeVideoBean.VideoInfo item, int position) {
                        if(item!=null&&!TextUtils.isEmpty(item.getId()))VideoDetailActivity.start(context,item.getId(),null,null,null,null,0,null,0);
                        // Recommended videos have no master, so an empty master id is tracked with
                        // the "大家都在看" source.
                        trackVideoClick(item,"","大家都在看");
                    }
                });
                rv_video_list.setAdapter(videoAdapter);
            } else {
                videoAdapter.setItems(data);
            }
        }
    }

    /**
     * Sends one "前往视频详情页" event with the source, master id and the video's id and title; a null
     * item sends nothing.
     */
    private void trackVideoClick(MasterHomeVideoBean.VideoInfo item,String masterId,String sourceName){
        if(item==null)return;
        EventTracker.create()
                .event()
                .eventName("前往视频详情页")
                .pageName("大咖视频页")
                .source(sourceName)
                .masterId(masterId)
                .videoId(item.getId())
                .videoTitle(item.getTitle())
                .send();
    }
}
