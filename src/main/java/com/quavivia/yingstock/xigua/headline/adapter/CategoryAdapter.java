/*
 * Shows category beans as image tiles in a RecyclerView, inflating one holder per item from a
 * single layout. Binding loads each bean's image URL with Glide into a center-cropped, rounded
 * square, and a tap on the tile passes the bean to the listener set through setListener. The list
 * is held by reference. setItems swaps it and redraws every row, and the item count reads zero for
 * a null or empty list.
 */
package com.quavivia.yingstock.xigua.headline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.SpecialDetailData;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 专栏子栏目列表适配器
 */

public class CategoryAdapter extends RecyclerView.Adapter{

    /**
     * Held by reference from the constructor or setItems. A null list makes getItemCount return 0,
     * so binding never reaches it.
     */
    private List<SpecialDetailData.CategoryBean> items;
    private Context context;

    /**
     * Must be set before the first tile is clicked, because the click handler calls it directly.
     */
    private CategoryClickListener listener;

    public void setListener(CategoryClickListener listener) {
        this.listener = listener;
    }

    public CategoryAdapter(Context context, List<SpecialDetailData.CategoryBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a CategoryViewHolder,
        // whatever the view type.
        bindViewHolder((CategoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryViewHolder(parent, viewType);
    }

    public CategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_second_column, parent, false);
        return new CategoryViewHolder(view);
    }

    public void bindViewHolder(CategoryViewHolder holder, int position) {
        // Positions outside the list are skipped, so the recycled view keeps whatever it showed
        // from its last bind.
        if (position>=0&&position<items.size()) {
            holder.bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (items == null || items.size() == 0) return 0;
        else return items.size();
    }

    public void setItems(List<SpecialDetailData.CategoryBean> items) {
        this.items = items;
        // Redraws every row, because no difference between the old and new lists is computed.
        notifyDataSetChanged();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        private ImageView imageView;

        public CategoryViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_img);
        }

        /**
         * Each bind installs a new click listener that captures this bean, so a recycled holder
         * reports the bean it was bound to most recently.
         */
        public void bind(final SpecialDetailData.CategoryBean category) {
            // The options are rebuilt on each bind with a 180 by 180 pt size, converted to pixels
            // for the current screen, and 12 pt corners.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_default_error)
                    .fallback(R.drawable.img_default_error)
                    .error(R.drawable.img_default_error)
                    .override(AutoSizeUtils.pt2px(context, 180), AutoSizeUtils.pt2px(context, 180))
                    .transforms(new Transformation[]{new CenterCrop(), new RoundedCorners(AutoSizeUtils.pt2px(context, 12))});

            // A null URL shows the fallback drawable and a failed load shows the error drawable;
            // both are the same image as the placeholder.
            Glide.with(context).load(category.getImg_url())
                    .apply(options)
                    .into(imageView);


            //绑定赋值
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener call sits between the enter and exit instrumentation hooks, and
                    // the click is sent to analytics after that.
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    listener.onCategoryClick(category);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
