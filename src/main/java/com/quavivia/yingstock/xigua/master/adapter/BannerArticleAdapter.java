/*
 * Shows hot articles as an endlessly repeating strip. The item count is Integer.MAX_VALUE, and
 * each adapter position is mapped onto the article list with modulo. setArticles swaps the list
 * and redraws it, and setListener supplies the callback that receives the tapped article.
 * onCreateViewHolder and onBindViewHolder hand off to createHolder and bindHolder, which inflate
 * one item layout and fill its title and time views.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class BannerArticleAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BannerVo.HotArticle> articles;
    private ArticleClickListener listener;

    public void setListener(ArticleClickListener listener) {
        this.listener = listener;
    }

    public BannerArticleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public ArticleViewHolder createHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_stock_first, viewGroup, false);
        return new ArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        bindHolder((ArticleViewHolder) holder, i);
    }

    public void bindHolder(@NonNull ArticleViewHolder holder, int i) {
        // With no articles the texts keep whatever they showed before, but the click handler below
        // is still attached and then does nothing.
        if(null != articles && articles.size() > 0) {
            // Every lookup wraps the position with modulo: with 3 articles, position 7 shows
            // article 7 % 3 = 1.
            holder.titleView.setText(articles.get(i % articles.size()).getTitle());
            holder.timeView.setText(articles.get(i % articles.size()).getCreate_time() + "更新");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The articles field is read when the tap happens, not when the row was bound, so
                // if setArticles swapped in a list of another size, the wrap uses the new size.
                if(null != listener && null != articles && articles.size() > 0)
                    listener.onArticleClick(articles.get(i % articles.size()));
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setArticles(List<BannerVo.HotArticle> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The maximum count lets the list keep scrolling in one direction, so positions are never
        // bounded by the article count.
        return Integer.MAX_VALUE;
    }

    class ArticleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView timeView;

        public ArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView =  itemView.findViewById(R.id.tv_des);
            this.timeView =  itemView.findViewById(R.id.tv_date);
        }

    }
}
