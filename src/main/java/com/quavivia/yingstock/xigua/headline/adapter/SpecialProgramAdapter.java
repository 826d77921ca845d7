/*
 * Lists SpecialListData items as program rows, each drawn by an ItemSpecialArticlePublicLayout
 * with its position, item and source name. Tapping a "video" item opens VideoDetailActivity with
 * the item's id and category id. Any other type opens its go_url through AppNavigator.openWeb, and
 * a null item does nothing. Unlike SecondArticleAdapter, taps here report no tracking event.
 * setItems replaces the list by reference and redraws every row, and a null list shows zero rows.
 */
package com.quavivia.yingstock.xigua.headline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.SpecialListData;
import com.quavivia.yingstock.xigua.headline.widget.ItemSpecialArticleContract;
import com.quavivia.yingstock.xigua.headline.widget.ItemSpecialArticlePublicLayout;
import com.quavivia.yingstock.xigua.video.VideoDetailActivity;

import java.util.List;

/**
 * 专栏节目列表
 */

public class SpecialProgramAdapter extends RecyclerView.Adapter{

    private List<SpecialListData> items;
    private Context context;
    private ReloadListener listener;
    private String sourceName;

    private String tabName;

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setListener(ReloadListener listener) {
        this.listener = listener;
    }

    public SpecialProgramAdapter(Context context, List<SpecialListData> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ProgramViewHolder.
        bindViewHolder((ProgramViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createProgramViewHolder(parent, viewType);
    }

    public ProgramViewHolder createProgramViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_second_program, parent, false);
        return new ProgramViewHolder(view);
    }

    public void bindViewHolder(ProgramViewHolder holder, int position) {
        // Out-of-range positions are skipped, leaving the row as it was last bound.
        if (position>=0&&position<items.size()) {
            holder.bind(items.get(position), position);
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

    class  ProgramViewHolder extends RecyclerView.ViewHolder{

        private ItemSpecialArticlePublicLayout layout;

        public ProgramViewHolder(View view) {
            super(view);

            layout = view.findViewById(R.id.item_special_article_public);
        }

        public void bind(final SpecialListData data, int position) {
            // A row whose layout lacks the expected child view is left unbound and has no click
            // handling.
            if (layout == null) {
                return;
            }

            layout.setData(position, data,sourceName);
            // Replaced on each bind so the handler sees the item currently bound to this holder.
            layout.setOnItemClickListener(new ItemSpecialArticleContract.OnItemClickLister() {
                @Override
                public void onItemClick(int position) {
                    if (data == null) {
                        return;
                    }

                    if(data.getType().equals("video")){
                        // The category id goes in the fourth argument, where SecondArticleAdapter
                        // passes null and sends the tab name later instead.
                        VideoDetailActivity.start(context,data.getId(),null,data.getCategory_id(),null,null,0,null,0);
                    }else{
                        AppNavigator.openWeb(context, data.getGo_url());
                    }

                }

                @Override
                public void onImageClick(int position) {
                }
            });
        }

    }
}
