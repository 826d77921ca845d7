/*
 * Shows recommended articles in a RecyclerView. Each row hands its drawing to an
 * ItemSecondArticlePublicLayout, which receives the position, the article and the source name set
 * through setSourceName. Tapping a row opens the article's go_url through AppNavigator.openWeb,
 * and image taps do nothing. setArticles swaps the list by reference and redraws every row, and a
 * null list counts as empty.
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
import com.quavivia.yingstock.xigua.bean.HArticleData;
import com.quavivia.yingstock.xigua.headline.widget.ItemSecondArticleContract;
import com.quavivia.yingstock.xigua.headline.widget.ItemSecondArticlePublicLayout;

import java.util.List;

public class RecommendArticleAdapter extends RecyclerView.Adapter {

    private List<HArticleData> articles;
    private Context context;
    /**
     * Passed to each row's layout on bind. Rows already bound keep the previous value until they
     * are bound again.
     */
    private String sourceName;

    private ReloadListener listener;

    public RecommendArticleAdapter(Context context, List<HArticleData> articles) {
        this.articles = articles;
        this.context = context;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setListener(ReloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ArticleViewHolder.
        bindViewHolder((ArticleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createArticleViewHolder(parent, viewType);
    }

    public ArticleViewHolder createArticleViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_second, parent, false);
        return new ArticleViewHolder(view);
    }

    public void bindViewHolder(ArticleViewHolder holder, int position) {
        // Out-of-range positions are skipped, leaving the row as it was last bound.
        if (position>=0&&position<articles.size()) {
            holder.bind(articles.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        if (articles == null || articles.size() == 0) return 0;
        else return articles.size();
    }

    public void setArticles(List<HArticleData> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    class ArticleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        private ImageView imageView;

        private ItemSecondArticlePublicLayout layout;

        public ArticleViewHolder(View view) {
            super(view);
            titleView = view.findViewById(com.alrevel.share.R.id.tv_title);
            imageView = view.findViewById(R.id.iv_img);
            layout = view.findViewById(R.id.item_second_article_public);
        }

        public void bind(HArticleData article, int position) {
            // A row whose layout lacks the expected child view is left unbound and has no click
            // handling.
            if (layout == null) return;
            //绑定赋值
            layout.setData(position, article,sourceName);
            // A new click listener replaces the old one on each bind, capturing the current
            // article.
            layout.setOnItemClickListener(new ItemSecondArticleContract.OnItemClickLister() {
                @Override
                public void onItemClick(int position) {
                    // A null article makes the tap a no-op.
                    if (article == null) return;
                    AppNavigator.openWeb(context, article.getGo_url());
                }

                @Override
                public void onImageClick(int position) {

                }
            });

        }
    }
}
