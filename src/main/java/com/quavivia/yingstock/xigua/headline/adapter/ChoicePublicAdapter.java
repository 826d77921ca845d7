/*
 * Shows a list of ReportVo items in a RecyclerView, each row inflated from item_choice_public and
 * filled entirely by its ItemChoicePublicArticlePublicLayout child. The adapter holds the list and
 * a source string. onCreateViewHolder and onBindViewHolder delegate to inflateViewHolder and
 * bindItem, and bindItem hands the item, its position and the source to the row layout. setReports
 * swaps in a new list and redraws every row.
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

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.bean.ReportVo;
import com.quavivia.yingstock.xigua.headline.widget.ItemChoicePublicArticlePublicLayout;

import java.util.List;

public class ChoicePublicAdapter extends RecyclerView.Adapter {

    private List<ReportVo> reports;
    private Context context;
    /**
     * Tag passed to each row layout when it binds; set it before rows are bound, because binding
     * reads its value at that moment and rows already on screen keep the old one until rebound.
     */
    private String source;
    private RefreshListener listener;

    public ChoicePublicAdapter(Context context, List<ReportVo> reports) {
        this.reports = reports;
        this.context = context;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.bindItem((ChoicePublicViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    @NonNull
    public ChoicePublicViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_public, parent, false);
        return new ChoicePublicViewHolder(v);
    }

    public void bindItem(@NonNull ChoicePublicViewHolder holder, int position) {
        // Positions outside the current list are skipped without error, so a stale position after
        // a list swap binds nothing instead of throwing.
        if (position >= 0 && position < this.reports.size()) {
            holder.bind(this.reports.get(position),position);
        }
    }

    public int getItemCount() {
        // A null list counts as empty, so RecyclerView sees zero rows and never asks bindItem to
        // bind.
        return this.reports != null && this.reports.size() != 0 ? this.reports.size() : 0;
    }

    /**
     * 设置更新列表
     */
    public void setReports(List<ReportVo> list) {
        // Keeps the caller's list by reference and redraws all rows, so the adapter reads that
        // list directly from now on.
        this.reports = list;
        this.notifyDataSetChanged();
    }

    class ChoicePublicViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView imageView;
        private ItemChoicePublicArticlePublicLayout articleLayout;

        public ChoicePublicViewHolder(View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(com.alrevel.share.R.id.tv_title);
            this.imageView = itemView.findViewById(R.id.iv_img);
            this.articleLayout = itemView.findViewById(R.id.item_choice_article_public);
        }

        public void bind(ReportVo data, int position) {
            // If the inflated row has no article view, the row is left unbound.
            if (this.articleLayout == null) {
                return;
            }
            articleLayout.setData(position,data,source);
        }
    }
}
