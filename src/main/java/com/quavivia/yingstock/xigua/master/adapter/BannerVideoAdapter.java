/*
 * Binds each banner video into a recycler row: a rounded cover image loaded by Glide, the master's
 * title, the video title cut to twelve characters, and a relative creation time from
 * TimeFormatUtils. The base adapter calls convert for each position, and setItems swaps the
 * backing list.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.xigua.master.TimeFormatUtils;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;

import java.util.List;

public class BannerVideoAdapter extends BaseRecyclerAdapter<BannerVo.VideoBean> {

    /**
     * Every row shares these options. One placeholder is used while loading, on error and for a
     * null URL, and images are center-cropped and then rounded with a 12-pixel radius.
     */
    RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.placeholder_video01)
            .error(R.drawable.placeholder_video01).fallback(R.drawable.placeholder_video01)
            .transform(new CenterCrop(), new RoundedCorners(12));

    public BannerVideoAdapter(Context context, int layoutResId, List<BannerVo.VideoBean> dataList) {
        super(context, layoutResId, dataList);
    }

    @Override
    public void convert(CommonViewHolder helper, int position, BannerVo.VideoBean item) {
        //背景
        Glide.with(context)
                .load(item.getImg_url())
                .apply(requestOptions)
                .into((ImageView) helper.findView(R.id.iv_bg));

        // A missing master clears the name view, so a recycled row does not keep the previous
        // master's name.
        if (item.getMaster() == null) {
            helper.setText(R.id.tv_recommend_master_name, "");
        } else {
            helper.setText(R.id.tv_recommend_master_name, item.getMaster().getTitle());
        }
        // Shortens the video title, unlike MasterRadioAdapter, which shortens the name.
        helper.setText(R.id.tv_recommend_des, shortenName(item.getTitle()));
        if (item.getCreate_time() != null) {
            helper.setText(R.id.tv_recommend_time, TimeFormatUtils.formatUpdateTimeRelative(item.getCreate_time()));
        }
    }

    /**
     * Assigns the inherited dataList and calls notifyDataSetChanged, so every visible row is
     * rebound.
     */
    public void setItems(List<BannerVo.VideoBean> items) {
        this.dataList = items;
        notifyDataSetChanged();
    }

    private String shortenName(String name) {
        // A title of twelve characters or fewer passes unchanged. A 15-character title becomes its
        // first 12 characters plus "...".
        if (name.length() <= 12) {
            return name;
        }
        return name.substring(0, 12) + "...";
    }

}
