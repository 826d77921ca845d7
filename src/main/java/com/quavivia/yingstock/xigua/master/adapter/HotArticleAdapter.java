/*
 * Binds each hot-article item to a row through the base adapter's convert callback, which fills
 * one row per position. It loads the cover image with one shared set of Glide options and shows
 * the master's title, a title cut to 12 characters and a relative creation time. Null master,
 * title or time leave the matching text empty. setData swaps in a new list and redraws every row.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.xigua.master.TimeFormatUtils;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;

import java.util.List;

public class HotArticleAdapter extends BaseRecyclerAdapter<BannerVo.HotArticle> {
    /**
     * One options object is reused for every row. The same placeholder shows while loading, on
     * error and for a null URL, and the image is center-cropped before corners of radius 12 pixels
     * are rounded.
     */
    RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.placeholder_video01)
            .error(R.drawable.placeholder_video01)
            .fallback(R.drawable.placeholder_video01)
            .transforms(new CenterCrop(), new RoundedCorners(12));
    public HotArticleAdapter(Context context, int mLayoutId, List<BannerVo.HotArticle> mDataList) {
        super(context, mLayoutId, mDataList);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, BannerVo.HotArticle hotArticle) {
        // Any exception while binding is printed and swallowed, for example a ClassCastException
        // if iv_bg is not an ImageView. The row may then be left partly filled instead of the list
        // crashing.
        try {
            Glide.with(context).load(hotArticle.getImg_url()).apply(requestOptions).into((ImageView) holder.findView(R.id.iv_bg));
            if (hotArticle.getMaster() == null) {
                holder.setText(R.id.tv_recommend_master_name, "");
            } else {
                holder.setText(R.id.tv_recommend_master_name, hotArticle.getMaster().getTitle());
            }
            holder.setText(R.id.tv_recommend_des, ellipsizeTitle(hotArticle.getTitle()));
            // With no create_time the time view is cleared.
            if (hotArticle.getCreate_time() != null) {
                holder.setText(R.id.tv_recommend_time, TimeFormatUtils.formatUpdateTimeRelative(hotArticle.getCreate_time()));
            } else {
                holder.setText(R.id.tv_recommend_time, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The base adapter keeps a reference to the caller's list rather than a copy, and
     * notifyDataSetChanged rebinds all rows.
     */
    public void setData(List<BannerVo.HotArticle> dataList){
        this.dataList=dataList;
        notifyDataSetChanged();
    }

    private String ellipsizeTitle(String title)
    {
        // Keeps at most 12 characters, e.g. a 15-character title becomes its first 12 plus "...".
        // A null title becomes an empty string.
        if(title == null)
            return "";
        if(title.length() <= 12)
            return title;
        else
            return title.substring(0, 12) + "...";
    }


}
