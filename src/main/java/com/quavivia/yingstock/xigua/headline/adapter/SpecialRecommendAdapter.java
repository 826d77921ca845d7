/*
 * Binds HeadlineTabData.SpecialBean items into RecyclerView rows that show a title and an image
 * loaded through Glide. The adapter holds the list and a click listener. setData swaps the list
 * and redraws every row. A tap on a row sends that row's bean to the listener, between analytics
 * instrumentation calls. The context passed to the constructor serves both image loading and the
 * conversion of pt sizes to pixels.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.HeadlineTabData;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * @Description: 专题推荐
 */
public class SpecialRecommendAdapter extends RecyclerView.Adapter<SpecialRecommendAdapter.SpecialViewHolder> {
    private Context context;
    private List<HeadlineTabData.SpecialBean> items;
    /**
     * Must be set through setListener before any row is tapped, since each row's click handler
     * calls it directly.
     */
    private SpecialClickListener listener;

    public void setListener(SpecialClickListener listener) {
        this.listener = listener;
    }

    public SpecialRecommendAdapter(Context context, List<HeadlineTabData.SpecialBean> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public SpecialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_special_recommend, parent, false);
        return new SpecialViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialViewHolder holder, int position) {
        // Rejects positions outside the current list, for example a stale position after setData
        // installed a shorter list; such a row keeps whatever it showed before.
        if (position < 0 || position >= items.size()) {
            return;
        }
        HeadlineTabData.SpecialBean bean = items.get(position);
        holder.bind(bean);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so a null list is tolerated until
        // setData supplies one.
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    public void setData(List<HeadlineTabData.SpecialBean> items) {
        this.items = items;
        // Every row is redrawn because no finer-grained difference between the old and new list is
        // computed.
        this.notifyDataSetChanged();
    }

    class SpecialViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView title;

        public SpecialViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_img);
            title = itemView.findViewById(com.alrevel.share.R.id.tv_title);

        }

        public void bind(HeadlineTabData.SpecialBean bean) {

            // Sizes are pt values converted to pixels. The image is decoded at 200 by 128 pt and
            // center-cropped to fill that box, then its corners are rounded with a 12 pt radius.
            // The crop comes first so the rounding applies to the final shape. One default
            // drawable covers loading, a null URL and failure.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_default_error)
                    .fallback(R.drawable.img_default_error)
                    .error(R.drawable.img_default_error)
                    .override(AutoSizeUtils.pt2px(context, 200), AutoSizeUtils.pt2px(context, 128)
                    ).transforms(new Transformation[]{new CenterCrop(),
                            new RoundedCorners(AutoSizeUtils.pt2px(context, 12))});
            Glide.with(context).load(bean.getImg_url())
                    .apply(options)
                    .into(image);

            title.setText(bean.getTitle());
            // A fresh listener is set on every bind so that a recycled row always reports the bean
            // it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    listener.onSpecialClick(bean);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
