/*
 * Lists SpecialListData items as article rows, each drawn by an ItemSpecialArticlePublicLayout
 * given the position, item and source name. A row tap routes on the item's type. A "video" item
 * opens VideoDetailActivity with its id and the tab name; any other type opens its go_url through
 * AppNavigator.openWeb. Both paths then report a click event with the item's id and title through
 * EventTracker. The tab and source names are read at bind time, so they should be set before rows
 * bind. setItems swaps the list by reference and redraws every row.
 */
package com.quavivia.yingstock.xigua.headline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.SpecialListData;
import com.quavivia.yingstock.xigua.headline.widget.ItemSpecialArticleContract;
import com.quavivia.yingstock.xigua.headline.widget.ItemSpecialArticlePublicLayout;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.video.VideoDetailActivity;

import java.util.List;

/**
 * 专栏文章列表适配器
 */

public class SecondArticleAdapter extends RecyclerView.Adapter{

    private List<SpecialListData> items;
    private Context context;
    /**
     * Captured at each bind and handed to VideoDetailActivity when a video row is tapped.
     */
    private String tabName;
    private String secondaryTag;

    /**
     * Forwarded to each row's layout in setData.
     */
    private String sourceName;

    private LoadMoreListener listener;

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setSecondaryTag(String secondaryTag) {
        this.secondaryTag = secondaryTag;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    public SecondArticleAdapter(Context context, List<SpecialListData> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns SpecialArticleViewHolder.
        bindViewHolder((SpecialArticleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSpecialArticleViewHolder(parent, viewType);
    }

    public SpecialArticleViewHolder createSpecialArticleViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_second_article, parent, false);
        return new SpecialArticleViewHolder(view);
    }

    public void bindViewHolder(SpecialArticleViewHolder holder, int position) {
        // Out-of-range positions are skipped without binding.
        if (position>=0&&position<items.size()) {
            holder.bind(items.get(position), position,tabName);
        }
    }

    @Override
    public int getItemCount() {
        if (items == null || items.size() == 0) return 0;
        else return items.size();
    }

    public void setItems(List<SpecialListData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class SpecialArticleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        private ImageView imageView;

        private ItemSpecialArticlePublicLayout layout;

        public SpecialArticleViewHolder(View view) {
            super(view);
            titleView = view.findViewById(com.alrevel.share.R.id.tv_title);
            imageView = view.findViewById(R.id.iv_img);
            layout = view.findViewById(R.id.layout_special_article_public);

        }

        public void bind(SpecialListData data, int position,final String tabName) {
            // A row whose layout lacks the expected child view is left unbound.
            if (layout == null) return;

            //绑定赋值
            layout.setData(position, data,sourceName);
            layout.setOnItemClickListener(new ItemSpecialArticleContract.OnItemClickLister() {
                @Override
                public void onItemClick(int position) {

                    // The type is compared with "video" exactly and case-sensitively, so "Video"
                    // or any other value takes the web branch.
                    if(data.getType().equals("video")){
                        //视频
                        VideoDetailActivity.start(context,data.getId(),null,null,null,tabName,0,null,0);
                    }else{
                        //图文
                        AppNavigator.openWeb(context, data.getGo_url());
                    }
                    // Runs after either branch starts navigation, so both video and web taps are
                    // reported.
                    reportClick(data);
                }

                @Override
                public void onImageClick(int position) {
                }
            });
        }

        private void reportClick(SpecialListData data) {
            // A null item skips the report.
            if (data == null) {
                return;
            }

            // The id is turned into text by concatenation with an empty string before being set as
            // the content id.
            EventTracker.create().newEvent()
                    .setEventName("前往文章详情页")
                    .setContentId("" + data.getId())
                    .setContentTitle(data.getTitle())
                    .report();
        }

    }
}
