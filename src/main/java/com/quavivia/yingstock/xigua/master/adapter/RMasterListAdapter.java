/*
 * Lists masters in two sections, the recommend list first and the other list after it, each opened
 * by a header row ("推荐" or "全部") and styled per section. setData stores the bean without
 * notifying, so the caller refreshes the list. Row clicks reach clickListener as onItemClick and
 * follow-button clicks as onItemLongClick. When a follow state changes, updateSubscribe patches
 * the matching MasterInfo objects and notifies their rows with that object as payload, and
 * bindItemWithPayloads then redraws only the follow views instead of the whole row.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.SubMasterBean;
import com.quavivia.yingstock.xigua.bean.MasterListBean;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.contract.OnItemActionListener;
import com.libs.core.common.utils.ListUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RMasterListAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;

    private MasterListBean data;
    private OnItemActionListener<MasterListBean.MasterInfo> clickListener;

    /**
     * Maps a master id to the adapter position whose follow button was last clicked for it; filled
     * in onAttentionClick.
     */
    private Map<String, Integer> positionById;

    public RMasterListAdapter(Context context) {
        this.context = context;
        positionById = new HashMap<>();
        inflater = LayoutInflater.from(this.context);
    }

    public void setData(MasterListBean data) {
        this.data = data;
    }

    public void setClickListener(OnItemActionListener<MasterListBean.MasterInfo> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Both sections are scanned in full, so an id present in each updates two rows; other-list
     * index i is notified at getRecommendCount()+i, e.g. with 2 recommended masters other index 1
     * is row 3. Every id in the lists must be non-null for equals, and subBean must be non-null
     * once a match is found.
     */
    public void updateSubscribe(String id, SubMasterBean subBean) {
        if (data == null) return;
        if (!ListUtils.isEmpty(data.getRecommend())) {
            int size = data.getRecommend().size();
            for (int i = 0; i < size; i++) {
                if (data.getRecommend().get(i).getId().equals(id)) {
                    data.getRecommend().get(i).setSubscribe_status(subBean.getSubscribe_status());
                    data.getRecommend().get(i).setSubscribe_count(subBean.getSubscribe_count());
                    // The changed MasterInfo itself is the payload; bindItemWithPayloads casts
                    // each payload back to MasterInfo.
                    notifyItemChanged(i,data.getRecommend().get(i));
                }
            }
        }
        if (!ListUtils.isEmpty(data.getOther())) {
            int size = data.getOther().size();
            for (int i = 0; i < size; i++) {
                if (data.getOther().get(i).getId().equals(id)) {
                    data.getOther().get(i).setSubscribe_status(subBean.getSubscribe_status());
                    data.getOther().get(i).setSubscribe_count(subBean.getSubscribe_count());
                    notifyItemChanged(getRecommendCount() + i,data.getOther().get(i));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MasterItemViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemWithPayloads((MasterItemViewHolder) holder,position,payloads);
    }

    public MasterItemViewHolder createItemViewHolder(ViewGroup parent,int viewType){
        return new MasterItemViewHolder(inflater.inflate(R.layout.item_master_list, parent, false));
    }

    /**
     * Positions below getRecommendCount map straight into the recommend list and the rest are
     * shifted down: with 2 recommended and 3 other masters, position 2 becomes other index 0 and
     * shows the "全部" header, and position 3 becomes other index 1 with no header, while the holder
     * still gets adapter position 3.
     */
    public void bindItem(MasterItemViewHolder holder, int position) {
        if (position < getRecommendCount()) {
            holder.bindMaster(data.getRecommend().get(position), true, position==0, position);
        } else {
            position -= getRecommendCount();
            if (position < getOtherCount()) {
                holder.bindMaster(data.getOther().get(position), false, position==0, position + getRecommendCount());
            }
        }
    }
    public void bindItemWithPayloads(MasterItemViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView.Adapter's default payload method falls back to the two-argument
        // onBindViewHolder, so an empty payload list gets a full bindItem.
        if(payloads.isEmpty()){
            super.onBindViewHolder(holder,position,payloads);
        }else{
            // each payload is an updated MasterInfo; only the attention state is refreshed
            for(Object object : payloads){
                // The section is derived from the position, so a recommend row keeps its
                // recommend-style follow button.
                holder.bindAttention((MasterListBean.MasterInfo)object, position < getRecommendCount());
            }
        }
    }

    @Override
    public int getItemCount() {
        if (data == null) return 0;
        return getRecommendCount() + getOtherCount();
    }

    public int getRecommendCount() {
        if (data == null || ListUtils.isEmpty(data.getRecommend())) return 0;
        return data.getRecommend().size();
    }

    public int getOtherCount() {
        if (data == null || ListUtils.isEmpty(data.getOther())) return 0;
        return data.getOther().size();
    }

    /**
     * Row holder for one master; the same holder type serves both sections and bindMaster restyles
     * it per section.
     */
    class MasterItemViewHolder extends BindableViewHolder<MasterListBean.MasterInfo> {
        @BindView(com.alrevel.share.R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_photo)
        QMUIRadiusImageView iv_photo;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_attention_count)
        TextView tv_attention_count;
        @BindView(com.alrevel.share.R.id.tv_description)
        TextView tv_description;
        @BindView(R.id.tv_attention)
        TextView tv_attention;


        /**
         * Per-holder Glide options: one placeholder image for loading, error and null URL, a 104pt
         * target size converted to pixels, and centre cropping.
         */
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_news)
                .error(R.drawable.placeholder_news)
                .fallback(R.drawable.placeholder_news)
                .override(AutoSizeUtils.pt2px(context, 104))
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop());

        Drawable hotIcon;
        public MasterItemViewHolder(View view) {
            super(view);
            tv_attention.setOnClickListener(this::onAttentionClick);
            view.setOnClickListener(this::onItemClick);
            hotIcon = context.getResources().getDrawable(R.mipmap.icon_hot_master_icon);
            // Bounds are needed because setCompoundDrawables draws with the drawable's own bounds;
            // without them the icon would have zero size.
            hotIcon.setBounds(0, 0, hotIcon.getMinimumWidth(), hotIcon.getMinimumHeight());
        }

        /**
         * data and position here are the holder's inherited fields, which shadow the adapter's own
         * data field, so the bound MasterInfo and its position are passed on and recorded in
         * positionById under the master's id.
         */
        private void onAttentionClick(View view) {
            if (clickListener != null) {
                positionById.put(data.getId(),position);
                clickListener.onItemLongClick(data, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        private void onItemClick(View view) {
            if (clickListener != null)clickListener.onItemClick(data, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public void bindMaster(MasterListBean.MasterInfo master, boolean isRecommend,boolean showTitle,int position) {
            super.bind(master,position);
            // Recommend rows get the white colour resource and the hot icon; other rows get
            // color_f5f5f5 and no icon.
            itemView.setBackgroundColor(ContextCompat.getColor(context,isRecommend?R.color.white:R.color.color_f5f5f5));
            tv_title.setText(isRecommend?"推荐":"全部");
            // Only the first row of each section shows the header, as decided by bindItem.
            tv_title.setVisibility(showTitle?View.VISIBLE:View.GONE);
            Glide.with(context).load(master.getImg_url())
                    .apply(requestOptions).into(iv_photo);
            tv_name.setText(TextUtils.isEmpty(master.getTitle())?"":master.getTitle());
            tv_name.setCompoundDrawables(null,null,isRecommend?hotIcon:null,null);
            tv_description.setText(TextUtils.isEmpty(master.getLicensed_number())?"":master.getLicensed_number());
            bindAttention(master,isRecommend);
        }
        /**
         * Also reached on its own from payload updates, so it sets the count and the whole
         * follow-button state from the given master alone: a followed master hides the button,
         * otherwise it shows "关注" with section-specific colours.
         */
        public void bindAttention(MasterListBean.MasterInfo master, boolean isRecommend) {
            tv_attention_count.setText(master.getAttentionCount());
            if(master.isHasAttention()){
                tv_attention.setVisibility(View.GONE);
            }else{
                tv_attention.setVisibility(View.VISIBLE);
                tv_attention.setText("关注");
                if(isRecommend){
                    tv_attention.setTextColor(ContextCompat.getColor(context,R.color.white));
                    tv_attention.setBackgroundResource(R.drawable.shape_un_attention_recommend_btn_bg);
                }else{
                    tv_attention.setTextColor(ContextCompat.getColor(context,R.color.color_E03C34));
                    tv_attention.setBackgroundResource(R.drawable.shape_un_attention_other_btn_bg);
                }
            }
        }
    }
}
