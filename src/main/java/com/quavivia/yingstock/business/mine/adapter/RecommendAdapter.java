/*
 * Binds each recommendation item to a list row: its name and intro text, a remotely loaded image
 * clipped to rounded corners, and a divider that is hidden on the last row. setRecommends replaces
 * the whole list by swapping the data reference and asking the list to redraw.
 */
package com.quavivia.yingstock.business.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.mine.vo.VRecommendVo;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.image.transform.RoundedCornerTransform;
import com.libs.core.common.utils.DensityUtils;

import java.util.List;

public class RecommendAdapter extends BaseListAdapter<VRecommendVo> {

    public RecommendAdapter(Context context,int layoutRes, List<VRecommendVo> dataList){
        super(context, layoutRes, dataList);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, int position, VRecommendVo vo) {
        viewHolder.setText(R.id.name, vo.getName());
        viewHolder.setText(R.id.content, vo.getIntro());
        //image
        RoundedCornerTransform tf = new RoundedCornerTransform(mContext, DensityUtils.dp2px(mContext, 5.0F));
        RequestOptions requestOptions = new RequestOptions().transform(tf);
        Glide.with(mContext).load(vo.getImg_url()).apply(requestOptions).into((ImageView) viewHolder.findView(R.id.image));

        //line
        if (position == getCount() - 1){
            viewHolder.findView(R.id.line).setVisibility(View.GONE);
        }else {
            viewHolder.findView(R.id.line).setVisibility(View.VISIBLE);
        }
    }

    public void setRecommends(List<VRecommendVo> list){
        // The given list is stored by reference rather than copied, and notifyDataSetChanged makes
        // the list re-read it.
        this.mDataList = list;
        notifyDataSetChanged();
    }
}
