/*
 * Renders headline article rows, each inflated from item_head_line_article_list, whose article
 * part is filled by ItemSecondArticlePublicLayout and whose optional banner shows one recommended
 * banner image. Binding passes the item, position and source to the article layout. It then shows
 * or hides the banner container depending on whether the item carries banner data, and installs a
 * click handler that opens the article URL in a web page and records a tracking event. Banner taps
 * are debounced and turned into a pop bean handed to HomePopManager. setArticles swaps the list
 * and redraws every row.
 */
package com.quavivia.yingstock.xigua.headline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.home.vo.HomePopVo;
import com.quavivia.yingstock.business.quote.viewholder.HomePopManager;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.HArticleData;
import com.quavivia.yingstock.xigua.helper.ClickDebouncer;
import com.quavivia.yingstock.xigua.headline.widget.ItemSecondArticleContract;
import com.quavivia.yingstock.xigua.headline.widget.ItemSecondArticlePublicLayout;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.base.BaseRxActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HeadlineArticleAdapter extends RecyclerView.Adapter {

    private List<HArticleData> articles;
    private Context context;
    /**
     * Passed to each row's article layout during binding, and read by pageName.
     */
    private String source;
    private BannerActionListener listener;

    public HeadlineArticleAdapter(Context context, List<HArticleData> articles) {
        this.articles = articles;
        this.context = context;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setListener(BannerActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.bindItem((ArticleViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    @NonNull
    public ArticleViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_line_article_list, parent, false);
        return new ArticleViewHolder(v);
    }

    public void bindItem(@NonNull ArticleViewHolder holder, int position) {
        // Positions outside the current list are ignored.
        if (position >= 0 && position < this.articles.size()) {
            holder.bind(this.articles.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return this.articles != null && this.articles.size() != 0 ? this.articles.size() : 0;
    }

    /**
     * Only records the tracking event for going to the article detail page, with the numeric id
     * turned into a string. The page itself is opened by the caller, and a null item records
     * nothing.
     */
    private void openArticleDetail(HArticleData data) {
        if (data == null) {
            return;
        }
        EventTracker.getInstance().create()
                .event("前往文章详情页")
                .page("大咖专栏页")
                .contentId(data.getId() + "").contentTitle(data.getTitle()).track();
    }

    /** 设置数据 */
    private void bindBanner(BannerVo.Banner bannerVo, Banner bannerView) {

        // Casts the context to BaseRxActivity, so this adapter must be built with such an
        // activity, or binding a row with banner data throws ClassCastException. A new manager is
        // created on every such bind.
        HomePopManager popManager = new HomePopManager((BaseRxActivity) context, 6, "首页banner");

        // Placeholder, error and fallback all use the same banner drawable. Center crop runs
        // before the rounded corners, which use a 12pt radius converted to pixels for this screen,
        // so the corners are applied to the cropped image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder_home_banner)
                .error(R.drawable.placeholder_home_banner)
                .fallback(R.drawable.placeholder_home_banner)
                .transforms(new Transformation[]{new CenterCrop(),new RoundedCorners(AutoSizeUtils.pt2px(context, 12))});

        // The banner gets one-element image and title lists, so it only ever shows this item's
        // banner; auto play with a 3000 ms delay has a single page to cycle.
        List<Object> bannerImages = Lists.newArrayList();
        List<String> bannerTitles = Lists.newArrayList();

        bannerImages.add(bannerVo.getImg_url());
        bannerTitles.add(bannerVo.getTitle());

        bannerView.setBannerStyle(0);
        bannerView.setImages(bannerImages);
        bannerView.setBannerTitles(bannerTitles);
        bannerView.setBannerAnimation(Transformer.Default);
        bannerView.setDelayTime(3000);
        bannerView.isAutoPlay(true);
        bannerView.setIndicatorGravity(7);

        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // Rapid repeat taps are ignored, so one tap cannot fire the pop action twice.
                if (ClickDebouncer.isRapidClick()) {
                    return;
                }
                // Copies the banner's page type, jump URL, chat id and image, mini program id and
                // extra into a pop bean. The manager then handles it as pop type 6, the same type
                // passed to its constructor.
                HomePopVo.PopBean bean = new HomePopVo.PopBean();
                bean.setPage_type(bannerVo.getPage_type());
                bean.setDirect_url(bannerVo.getJump_url());
                bean.setWebchat_id(bannerVo.getWebchat_id());
                bean.setImage(bannerVo.getWebchat_img_url());
                bean.setMini_program_id(bannerVo.getMini_program_id());
                bean.setExtra(bannerVo.getExtra());
                if (popManager != null) {
                    popManager.setPopType(6);
                    popManager.handlePopClick(bean);
                }

                bannerVo.getPage_type();
            }
        }).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Image entries are the URL strings added above, so the cast to String holds.
                loadImage(context, (String) path, imageView);
            }

            public void loadImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).apply(options).into(imageView);
            }
        }).start();
    }

    /**
     * Only NewHRecommendFragment maps to headline_recommend; every other source maps to
     * headline_news. source must be set first, because a switch on a null String throws
     * NullPointerException.
     */
    private String pageName() {
        String page;
        switch (this.source) {
            case "NewHRecommendFragment":
                page = "headline_recommend";
                break;
            default:
                page = "headline_news";
                break;
        }
        return page;
    }

    /**
     * 设置更新列表
     */
    public void setArticles(List<HArticleData> list) {
        // Keeps the caller's list by reference and redraws every row.
        this.articles = list;
        this.notifyDataSetChanged();
    }

    class ArticleViewHolder extends RecyclerView.ViewHolder {

        private ItemSecondArticlePublicLayout articleLayout;
        private ConstraintLayout bannerContainer;
        private Banner bannerView;

        public ArticleViewHolder(View itemView) {
            super(itemView);

            this.articleLayout = itemView.findViewById(R.id.layout_second_article_public);
            this.bannerView = itemView.findViewById(R.id.banner_view);
            this.bannerContainer = itemView.findViewById(R.id.cl_banner_container);
        }

        public void bind(HArticleData data, int position) {
            // Rows without the article layout are left entirely unbound, banner included.
            if (this.articleLayout == null) {
                return;
            }
            articleLayout.setData(position,data, source);
            // The banner container is hidden for items without banner data and shown again
            // otherwise, so a recycled row never keeps the previous item's banner.
            if (data.getRecommendBannerData() == null) {
                bannerContainer.setVisibility(View.GONE);
            } else {
                bannerContainer.setVisibility(View.VISIBLE);
                bindBanner(data.getRecommendBannerData(), bannerView);
            }

            // The handler is set on every bind and captures this item; image taps do nothing.
            articleLayout.setOnItemClickListener(new ItemSecondArticleContract.OnItemClickLister() {
                @Override
                public void onItemClick(int adapterPosition) {
                    if (data == null) {
                        return;
                    }
                    // Opens the article URL first, then records the tracking event.
                    AppNavigator.openWeb(context, data.getGo_url());
                    openArticleDetail(data);
                }

                @Override
                public void onImageClick(int adapterPosition) {

                }
            });
        }
    }
}
