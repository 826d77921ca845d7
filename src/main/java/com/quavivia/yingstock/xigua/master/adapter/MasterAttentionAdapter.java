/*
 * Lists recommended masters, one row per category with no extra cell. Each row shows the master's
 * name, licence number, follow state and a close control. A row click opens the master's detail
 * page. Follow and close clicks are passed to the OnAttentionClickListener given through
 * setListener, which must be set before either is clicked. Row and follow clicks are filtered
 * through ClickDebouncer, close clicks are not. setCategories copies the list and does not notify,
 * so the caller refreshes the adapter.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.CategoryVo;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.helper.ClickDebouncer;
import com.libs.core.common.utils.ListUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MasterAttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity activity;
    private LayoutInflater inflater;
    private List<CategoryVo> categories;
    private RequestOptions requestOptions;

    /**
     * Receives follow and close clicks. The adapter only forwards them and never changes its own
     * list.
     */
    private OnAttentionClickListener listener;

    public void setListener(OnAttentionClickListener listener) {
        this.listener = listener;
    }

    public MasterAttentionAdapter(Activity activity){
        this.activity = activity;
        inflater = LayoutInflater.from(activity);

        categories = new ArrayList<>();
        // Same options as the master head list, except images are decoded at 100 pt converted to
        // pixels.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_news)
                .error(R.drawable.placeholder_news)
                .fallback(R.drawable.placeholder_news)
                .override(AutoSizeUtils.pt2px(activity, 100))
                .transform(new CenterCrop());
    }

    /**
     * Copies the elements; null or empty input leaves no rows.
     */
    public void setCategories(List<CategoryVo> categories){
        this.categories.clear();
        if (!ListUtils.isEmpty(categories)) {
            this.categories.addAll(categories);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MasterAttentionViewHolder(inflater.inflate(R.layout.item_master_attention_head_layout, parent ,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MasterAttentionViewHolder) {
            ((MasterAttentionViewHolder)holder).bind(position < categories.size() ? categories.get(position) : null, position);
        }
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(categories)) {
            return 0;
        }
        return categories.size();
    }

    class MasterAttentionViewHolder extends RecyclerView.ViewHolder {

        private CategoryVo category;

        private QMUIRadiusImageView icon;
        private TextView name, des, attentionButton;
        private ConstraintLayout attentionLayout;
        private IconFontTextView closeIcon;
        private View closeView;

        public MasterAttentionViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            name = itemView.findViewById(R.id.tv_master_teacher_name);
            des = itemView.findViewById(R.id.tv_master_teacher_des);
            attentionButton = itemView.findViewById(R.id.tv_master_add_attention);
            attentionLayout = itemView.findViewById(R.id.layout_attention_master);

            closeIcon = itemView.findViewById(R.id.icon_font_close_master);
            closeView = itemView.findViewById(R.id.layout_view_close);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // A click that ClickDebouncer judges rapid is still recorded with Sensors but opens
            // nothing.
            if(ClickDebouncer.isRapidClick()){
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (category != null) {
                ActivityLauncher.launchMasterDetail(activity, category.getId(), "大咖首页动态列表");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public void bind(CategoryVo category, int position){
            this.category = category;

            // A null category returns before any text, image or listener is set.
            if(this.category == null) {
                return;
            }

            name.setText(this.category.getMaster_name());
            des.setText(this.category.getLicensed_number());
            // Only status 0 counts as not followed; any other value, for example 1 or -1, shows
            // the followed label and the other background.
            if(this.category.getAttentionStatus() == 0){
                attentionButton.setText("+关注");
                attentionLayout.setBackgroundResource(R.drawable.shape_radius_24_e03c34);
            } else {
                attentionButton.setText("已关注");
                attentionLayout.setBackgroundResource(R.drawable.shape_radius_24_dbdbdb);
            }

            Glide.with(activity).load(this.category.getImg_url()).apply(requestOptions).into(icon);
            // Listeners are attached again on every bind. The close lambda captures the position
            // passed to this bind, while the follow handler reads the category field at click
            // time.
            closeView.setOnClickListener(view -> onCloseClick(position, view));
            attentionLayout.setOnClickListener(this::onAttentionClick);
        }

        /**
         * Close is not debounced. The category and the bind-time position go to the listener,
         * which decides what to do with the row.
         */
        private void onCloseClick(int position, View view){
            if(category != null) {
                listener.onCloseClick(category, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Passes the category currently held by this holder after the same rapid-click check as
         * the row click.
         */
        private void onAttentionClick(View view){
            if(ClickDebouncer.isRapidClick()){
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            listener.onAttentionClick(category);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

    }

    /**
     * onAttentionClick gets the row's category; onCloseClick also gets the position captured at
     * bind time.
     */
    public interface OnAttentionClickListener {
        void onAttentionClick(CategoryVo category);
        void onCloseClick(CategoryVo category, int position);
    }

}
