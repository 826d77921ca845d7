/*
 * Shows a list of topic cards, each with a cover picture, a rank badge for the first three
 * positions, a "#"-prefixed title, a description and up to two stock tags. The adapter keeps its
 * own copy of the topic list, which setTopics replaces as a whole. The quote callbacks
 * onDynaChanged and onStaticCodeChanged search that list for a topic holding the changed contract.
 * They post a partial change whose payload makes the three-argument onBindViewHolder refresh only
 * the stock tags, not the picture or texts. Clicking a card opens TopicDetailActivity for that
 * topic and sends a tracking event.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.xigua.bean.MasterHomeTopicBean;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.component.TopicListStockComponent;
import com.quavivia.yingstock.xigua.master.activity.TopicDetailActivity;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.utils.DrawableUtils;
import com.libs.core.common.utils.ListUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import quote.DynaOuterClass;

public class RHomeTopicAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    /**
     * Adapter-owned copy, never null, so changes to the caller's list reach the adapter only
     * through setTopics.
     */
    private List<MasterHomeTopicBean> topics;

    private Activity activity;

    /**
     * A single gradient from color_000000_75 to color_ffffff_0, built once and set as the
     * background of both stock tags in every holder.
     */
    private GradientDrawable tagBackground;

    public RHomeTopicAlbumAdapter(Activity activity, List<MasterHomeTopicBean> topicBeans) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.topics = new ArrayList<>();

        // Null or empty input leaves the list empty instead of failing.
        if (!ListUtils.isEmpty(topicBeans)) {
            this.topics.addAll(topicBeans);
        }

        tagBackground = DrawableUtils.createGradient(ContextCompat.getColor(this.activity, R.color.color_000000_75),
                ContextCompat.getColor(this.activity, R.color.color_ffffff_0));
    }

    public void setTopics(List<MasterHomeTopicBean> topicBeans) {
        topics.clear();
        if (!ListUtils.isEmpty(topicBeans)) {
            this.topics.addAll(topicBeans);
        }
        // Full redraw, since any number of items may have changed.
        notifyDataSetChanged();
    }

    /**
     * Compares the given contract with each stock's getContracoVo().getObj(); stocks or topics
     * that are null or lack a contract are skipped.
     */
    public void onDynaChanged(String contract, DynaOuterClass.Dyna dyna) {
        if (ListUtils.isEmpty(topics) || ListUtils.isEmpty(topics) || dyna == null) {
            return;
        }

        int size = topics.size();
        for (int i = 0; i < size; i++) {
            MasterHomeTopicBean bean = topics.get(i);

            if (bean == null || ListUtils.isEmpty(bean.getStock())) {
                continue;
            }

            for (StockMsgBean stock : bean.getStock()) {
                if (stock == null || stock.getContracoVo() == null) {
                    continue;
                }

                if (TextUtils.equals(contract, stock.getContracoVo().getObj())) {
                    // Stops at the first match, so if two topics hold the same contract, only the
                    // earlier position is notified. The bean payload makes the payload list
                    // non-empty, which routes the rebind to updateStocks.
                    notifyItemChanged(i, bean);
                    return;
                }
            }
        }

    }

    /**
     * Same search as onDynaChanged, matching codeVo.getObj() against each stock's contract object.
     */
    public void onStaticCodeChanged(StaticCodeVo codeVo) {
        if (ListUtils.isEmpty(topics) || codeVo == null) {
            return;
        }

        int size = topics.size();
        for (int i = 0; i < size; i++) {
            MasterHomeTopicBean bean = topics.get(i);

            if (bean == null || ListUtils.isEmpty(bean.getStock())) {
                continue;
            }

            for (StockMsgBean stock : bean.getStock()) {
                if (stock == null || stock.getContracoVo() == null) {
                    continue;
                }

                if (TextUtils.equals(codeVo.getObj(), stock.getContracoVo().getObj())) {
                    notifyItemChanged(i, bean);
                    return;
                }
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses one layout, so viewType is ignored.
        return new AlbumViewHolder(inflater.inflate(R.layout.item_home_topic_big_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AlbumViewHolder) {
            ((AlbumViewHolder) holder).bind(topics.get(position), position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind; the superclass then calls the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Any payload, whatever its value, triggers only the stock refresh.
            if (holder instanceof AlbumViewHolder) {
                ((AlbumViewHolder) holder).updateStocks();
            }
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(topics) ? 0 : topics.size();
    }

    /**
     * Non-static inner class, so it can read the adapter's activity and tagBackground.
     */
    class AlbumViewHolder extends BindableViewHolder<MasterHomeTopicBean> {

        @BindView(R.id.iv_topic_heat)
        ImageView iv_topic_heat;

        @BindView(R.id.qmiv_bg)
        QMUIRadiusImageView qmiv_bg;

        @BindView(com.alrevel.share.R.id.tv_title)
        TextView tv_title;

        @BindView(com.alrevel.share.R.id.tv_description)
        TextView tv_description;

        @BindView(R.id.ll_stock_container)
        LinearLayout ll_stock_container;

        @BindView(R.id.cp_stock_one)
        TopicListStockComponent cp_stock_one;

        @BindView(R.id.cp_stock_two)
        TopicListStockComponent cp_stock_two;

        /**
         * Built per holder: Glide requests a 550 by 330 pt image converted to pixels,
         * center-cropped, with the banner placeholder shown while loading, on error, or for a null
         * URL.
         */
        private RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_home_banner)
                .error(R.drawable.placeholder_home_banner)
                .fallback(R.drawable.placeholder_home_banner)
                .override(AutoSizeUtils.pt2px(activity, 550), AutoSizeUtils.pt2px(activity, 330))
                .transform(new CenterCrop());

        public AlbumViewHolder(View itemView) {
            super(itemView);
            // One listener for the holder's lifetime. It reads the holder's current data at click
            // time, so a recycled holder opens the topic it was last bound to.
            itemView.setOnClickListener(v -> onItemClick(v));

            cp_stock_one.setBackground(tagBackground);
            cp_stock_two.setBackground(tagBackground);
        }

        private void onItemClick(View view) {
            // A click before any bind only records the view click and does not navigate.
            if (data != null) {
                TopicDetailActivity.start(activity, data.getId(), "大咖首页话题列表");
                trackTopicClick(data);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void bind(MasterHomeTopicBean data, int position) {
            super.bind(data, position);

            // Visibility is reset on every bind because a recycled holder may come from a position
            // past 2, where the badge was hidden. Example: position 1 shows the top2 icon;
            // position 5 hides the badge.
            iv_topic_heat.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    iv_topic_heat.setBackgroundResource(R.mipmap.icon_hot_topic_top1);
                    break;
                case 1:
                    iv_topic_heat.setBackgroundResource(R.mipmap.icon_hot_topic_top2);
                    break;
                case 2:
                    iv_topic_heat.setBackgroundResource(R.mipmap.icon_hot_topic_top3);
                    break;
                default:
                    iv_topic_heat.setVisibility(View.GONE);
                    break;
            }

            Glide.with(activity).load(this.data.getImg_url()).apply(requestOptions).into(qmiv_bg);

            // Example: a title of abc shows as "#abc", while a null or empty title shows as empty
            // text, not a bare "#".
            String title = !TextUtils.isEmpty(this.data.getTitle()) ? "#" + this.data.getTitle() : "";

            tv_title.setText(title);

            tv_description.setText(this.data.getDescribe());

            updateStocks();
        }

        public void bindStockOne(ContractVo contractVo) {
            this.cp_stock_one.setContract(contractVo);
        }

        public void bindStockTwo(ContractVo contractVo) {
            this.cp_stock_two.setContract(contractVo);
        }

        public void updateStocks() {
            if (data == null) {
                return;
            }

            if (!ListUtils.isEmpty(this.data.getStock())) {
                // Trace: with three stocks, i=0 binds slot one, i=1 shows and binds slot two, and
                // i=2 breaks. With one stock, slot two stays INVISIBLE, so it keeps its space but
                // shows nothing.
                this.cp_stock_two.setVisibility(View.INVISIBLE);
                int size = this.data.getStock().size();
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        this.bindStockOne(this.data.getStock().get(i).getContracoVo());
                    } else if (i == 1) {
                        this.cp_stock_two.setVisibility(View.VISIBLE);
                        this.bindStockTwo(this.data.getStock().get(i).getContracoVo());
                    } else {
                        break;
                    }
                }
                ll_stock_container.setVisibility(View.VISIBLE);
            } else {
                // With no stocks the whole tag row is hidden. The slots keep their last contracts
                // but are not shown.
                ll_stock_container.setVisibility(View.GONE);
            }
        }

        private void trackTopicClick(MasterHomeTopicBean item) {
            if (item == null) {
                return;
            }

            // Sends the topic id and title under the recommended-topic module label; it runs only
            // after navigation has started.
            EventTracker.create().event().action("前往话题详情页").pageName("大咖话题页").topicId(item.getId())
                    .topicTitle(item.getTitle())
                    .module("推荐话题").send();
        }

    }
}
