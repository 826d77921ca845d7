/*
 * Shows recommended masters followed by one trailing "more" cell. setCategories copies the given
 * list into the adapter's own list but does not notify, so the caller must refresh the adapter
 * afterwards. getItemCount adds one position past the list, and onBindViewHolder binds that
 * position with null. The view holder treats null as the more cell, which opens the master list on
 * click. Real items open the master's detail page and send a tracking event.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.CategoryVo;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.master.activity.MasterListActivity;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.utils.ListUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MasterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity activity;
    private LayoutInflater inflater;
    private List<CategoryVo> categories;
    private RequestOptions requestOptions;

    public MasterAdapter(Activity activity){
        this.activity = activity;
        inflater = LayoutInflater.from(activity);

        categories = new ArrayList<>();
        // Images are decoded at 104 pt converted to pixels for the screen and center-cropped. The
        // news placeholder covers loading, errors and null URLs.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_news)
                .error(R.drawable.placeholder_news)
                .fallback(R.drawable.placeholder_news)
                .override(AutoSizeUtils.pt2px(activity, 104))
                .transform(new CenterCrop());
    }

    /**
     * Elements are copied, so later changes to the caller's list do not reach the adapter. A null
     * or empty argument leaves the list empty, and getItemCount then returns 0, which hides the
     * more cell as well.
     */
    public void setCategories(List<CategoryVo> categories){
        this.categories.clear();
        if (!ListUtils.isEmpty(categories)) {
            this.categories.addAll(categories);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MasterViewHolder(inflater.inflate(R.layout.item_master_head_layout, parent ,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MasterViewHolder) {
            ((MasterViewHolder)holder).bind(position < categories.size() ? categories.get(position) : null);
        }
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(categories)) {
            return 0;
        }
        // one extra trailing item for the "more" entry
        return categories.size() + 1;
    }

    class MasterViewHolder extends RecyclerView.ViewHolder {

        /**
         * bind sets this flag and onItemClick reads it. Holders are recycled, so it is set again
         * on every bind.
         */
        private boolean isMore;
        private CategoryVo category;

        private QMUIRadiusImageView icon;
        private ImageView liveIcon;
        private TextView name;

        public MasterViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            liveIcon = itemView.findViewById(R.id.iv_live_icon);
            name = itemView.findViewById(R.id.tv_master_teacher_name);

            itemView.setOnClickListener(this::onItemClick);
        }

        /**
         * A real item opens the detail page only when category is set, and trackMasterClick skips
         * null as well. The Sensors click record is sent on both branches.
         */
        private void onItemClick(View view) {
            if (isMore) {
                MasterListActivity.start(activity, "大咖");
            } else {
                if (category != null) {
                    ActivityLauncher.launchMasterDetail(activity, category.getId(), "大咖首页动态列表");
                }
                trackMasterClick(category);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public void bind(CategoryVo category){
            this.category = category;

            // The live icon is reset first because a recycled holder may still show it from an
            // earlier item.
            liveIcon.setVisibility(View.GONE);

            if(this.category == null) {
                isMore = true;
                // Clearing the Glide target cancels any pending load that could otherwise replace
                // the more icon after it is set.
                Glide.with(activity).clear(icon);
                icon.setImageResource(R.mipmap.icon_master_more);
                name.setText("更多大咖");
                return;
            }
            isMore = false;

            name.setText(this.category.getMaster_name());

            Glide.with(activity).load(this.category.getImg_url()).apply(requestOptions).into(icon);
            liveIcon.setVisibility(this.category.isIs_live() ? View.VISIBLE : View.GONE);
        }

        // reports the click on a recommended master
        private void trackMasterClick(CategoryVo master) {
            if (master == null) return;
            // The numeric id is turned into a string by concatenation with an empty string.
            EventTracker.create().newEvent()
                    .eventName("前往大咖个人页")
                    .pageName("大咖首页")
                    .targetId(master.getId() + "")
                    .moduleName("推荐大咖")
                    .send();
        }
    }

}
