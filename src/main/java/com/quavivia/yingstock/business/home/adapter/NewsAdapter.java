/*
 * Binds news items into RecyclerView rows: title, time, view count and a cover image loaded by
 * Glide with one shared set of request options. Tapping a row opens the item's web link, wrapped
 * in monitoring and click-tracking calls. Row height and the divider depend on the list size, so
 * replaceNews refreshes every row.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.NewsVo;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.utils.DensityUtils;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class NewsAdapter extends BaseRecyclerAdapter<NewsVo> {

    /**
     * Built once in the constructor and reused for every row, so each load gets the same crop,
     * placeholder, error image, priority and rounding.
     */
    private com.bumptech.glide.request.RequestOptions glideOptions;

    public NewsAdapter(Context context, int itemLayoutId, List<NewsVo> dataList) {
        super(context, itemLayoutId, dataList);
        // Glide's RoundedCorners takes its radius in pixels, so corners are 10 px on any screen
        // density.
        glideOptions = new com.bumptech.glide.request.RequestOptions().centerCrop()
                .placeholder(R.drawable.placeholder_news)
                .error(R.drawable.placeholder_news)
                .priority(Priority.HIGH)
                .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10));
    }

    @Override
    public void convert(CommonViewHolder holder, final int position, final NewsVo news) {

        holder.setText(R.id.text_title, news.getTitle());
        holder.setText(R.id.text_time, news.getCreate_time());
        holder.setText(R.id.text_count, news.getView_count() + "浏览");
        Glide.with(context).load(news.getImg_url()).apply(glideOptions).into((ImageView) holder.findView(R.id.image));
        // A new listener is set on each bind and captures this row's item, so a recycled view
        // opens the link of the item it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The context is cast to Activity, so the adapter must be built with an Activity
                // context or a tap throws ClassCastException.
                AppNavigator.openWeb((Activity)context, news.getGo_url());
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        int height;
        // With more than ten items the last row is 168 dp tall with its divider hidden; other rows
        // are 102 dp with it shown. For 11 items position 10 is tall; with exactly 10 the last row
        // stays 102 dp.
        if(dataList.size() > 10 && position == dataList.size()-1){
            height = DensityUtils.dp2px(context, 84*2);
            holder.findView(R.id.view_line).setVisibility(View.INVISIBLE);
        }else{
            height = DensityUtils.dp2px(context, 84+18);
            holder.findView(R.id.view_line).setVisibility(View.VISIBLE);
        }

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.height = height;
        holder.itemView.setLayoutParams(layoutParams);

    }

    /**
     * Keeps the given list by reference and rebinds all rows, so the last-row height rule is
     * applied again.
     */
    public void replaceNews(List<NewsVo> news) {
        dataList = news;
        notifyDataSetChanged();
    }
}
