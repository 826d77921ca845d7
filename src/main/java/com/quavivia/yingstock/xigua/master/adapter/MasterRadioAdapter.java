/*
 * Binds each radio item into a recycler row, the same way BannerVideoAdapter does for videos. A
 * row shows a rounded cover from Glide, the master's title or an empty string, the item's name
 * shortened to twelve characters, and a relative creation time. setItems swaps the list and
 * redraws every row.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.RadioListBean;
import com.quavivia.yingstock.xigua.master.TimeFormatUtils;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;

import java.util.List;

public class MasterRadioAdapter  extends BaseRecyclerAdapter<RadioListBean> {

    /**
     * Every row uses one options object. A single placeholder covers loading, errors and a null
     * URL, and images are center-cropped with 12-pixel rounded corners.
     */
    RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.placeholder_video01)
            .error(R.drawable.placeholder_video01).fallback(R.drawable.placeholder_video01)
            .transform(new CenterCrop(), new RoundedCorners(12));

    public MasterRadioAdapter(Context context, int layoutResId, List<RadioListBean> dataList) {
        super(context, layoutResId, dataList);
    }

    @Override
    public void convert(CommonViewHolder helper, int position, RadioListBean item) {
        Glide.with(context)
                .load(item.getImg_url())
                .apply(requestOptions)
                .into((ImageView) helper.findView(R.id.iv_bg));

        if (item.getMaster() == null){
            helper.setText(R.id.tv_recommend_master_name,"");
        } else {
            helper.setText(R.id.tv_recommend_master_name,item.getMaster().getTitle());
        }
        helper.setText(R.id.tv_recommend_des,shortenName(item.getName()));
        // With a null create_time, the time view is cleared.
        if (item.getCreate_time() != null) {
            helper.setText(R.id.tv_recommend_time, TimeFormatUtils.formatUpdateTimeRelative(item.getCreate_time()));
        } else {
            helper.setText(R.id.tv_recommend_time, "");
        }
    }

    /**
     * Assigns the inherited dataList and calls notifyDataSetChanged, so every visible row is
     * rebound.
     */
    public void setItems(List<RadioListBean> items) {
        this.dataList = items;
        notifyDataSetChanged();
    }

    /**
     * A name of up to 12 characters is kept. A 20-character name becomes its first 12 characters
     * plus "...".
     */
    private String shortenName(String name) {
        if (name.length() <= 12) {
            return name;
        }
        return name.substring(0,12) + "...";
    }


}
