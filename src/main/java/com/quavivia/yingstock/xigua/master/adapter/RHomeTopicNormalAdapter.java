/*
 * Shows a plain list of topics, each with a thumbnail, a "#"-prefixed title, a formatted view
 * count and an optional tip-text block. setTopics replaces the adapter's own copy of the list and
 * redraws everything; no partial updates are posted. Clicking an item opens TopicDetailActivity
 * for its topic and sends a tracking event under a different module label than the album list.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.MasterHomeTopicBean;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.master.activity.TopicDetailActivity;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.NumberFormatUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RHomeTopicNormalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    /**
     * Adapter-owned and never null; filled only by the constructor or setTopics.
     */
    private List<MasterHomeTopicBean> topics;

    private Activity activity;

    public RHomeTopicNormalAdapter(Activity activity, List<MasterHomeTopicBean> topicBeans) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.topics = new ArrayList<>();

        // Null or empty input leaves the list empty.
        if (!ListUtils.isEmpty(topicBeans)) {
            this.topics.addAll(topicBeans);
        }
    }

    public void setTopics(List<MasterHomeTopicBean> topicBeans) {
        topics.clear();

        if (!ListUtils.isEmpty(topicBeans)) {
            this.topics.addAll(topicBeans);
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Single view type, so viewType is ignored.
        return new NormalViewHolder(inflater.inflate(R.layout.item_home_topic_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalViewHolder) {
            ((NormalViewHolder) holder).bind(topics.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(topics) ? 0 : topics.size();
    }

    class NormalViewHolder extends BindableViewHolder<MasterHomeTopicBean> {

        @BindView(R.id.qmiv_photo)
        QMUIRadiusImageView qmiv_photo;

        @BindView(com.alrevel.share.R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_watch_number)
        TextView tv_watch_number;

        @BindView(R.id.qmll_description_container)
        QMUIRoundLinearLayout qmll_description_container;

        @BindView(com.alrevel.share.R.id.tv_description)
        TextView tv_description;

        /**
         * Per-holder Glide options: the single-argument override requests a square 104 pt target
         * converted to pixels, center-cropped, with the news placeholder shown while loading or on
         * error.
         */
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_news)
                .error(R.drawable.placeholder_news)
                .error(R.drawable.placeholder_news)
                .override(AutoSizeUtils.pt2px(activity, 104))
                .transform(new CenterCrop());

        public NormalViewHolder(View itemView) {
            super(itemView);
            // The listener reads the holder's current data at click time, so recycled holders open
            // their latest topic.
            itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View view) {
            if (data != null) {
                TopicDetailActivity.start(activity, data.getId(), "大咖首页话题列表");
                trackTopicClick(data);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void bind(MasterHomeTopicBean data, int position) {
            super.bind(data, position);

            Glide.with(activity).load(this.data.getImg_url()).apply(requestOptions).into(qmiv_photo);

            String title = !TextUtils.isEmpty(this.data.getTitle()) ? "#" + this.data.getTitle() : "";

            tv_title.setText(title);

            // The raw view count goes through NumberFormatUtils.formatCount, and a fixed suffix
            // string is appended.
            tv_watch_number.setText(NumberFormatUtils.formatCount(this.data.getView_count()) + "人看过");

            // The block is shown only when integration is present and its tips word is non-empty;
            // the early return skips the hide below. Otherwise the container is hidden, and
            // tv_description keeps its old text unseen.
            if (this.data.getIntegration() != null) {
                String tipsWord = this.data.getIntegration().getTipsWord();
                if (!TextUtils.isEmpty(tipsWord)) {
                    tv_description.setText(tipsWord);
                    qmll_description_container.setVisibility(View.VISIBLE);
                    return;
                }
            }

            qmll_description_container.setVisibility(View.GONE);

        }

        private void trackTopicClick(MasterHomeTopicBean item) {
            if (item == null) {
                return;
            }

            // Same event as the album list except for the module label.
            EventTracker.create().event().action("前往话题详情页").pageName("大咖话题页").topicId(item.getId())
                    .topicTitle(item.getTitle())
                    .module("其它话题").send();
        }

    }

}
