/*
 * Binds each teacher item to a recycler row, showing the name and a remotely loaded image with a 5
 * dp corner radius. setTeachers replaces the backing list by reference and triggers a full rebind.
 */
package com.quavivia.yingstock.business.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.mine.vo.VTeacherVo;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.image.transform.RoundedCornerTransform;
import com.libs.core.common.utils.DensityUtils;

import java.util.List;

public class TeacherAdapter extends BaseRecyclerAdapter<VTeacherVo>{

    public TeacherAdapter(Context context, int layoutRes, List<VTeacherVo> dataList) {
        super(context, layoutRes, dataList);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, int position, VTeacherVo vo) {
        RoundedCornerTransform tf = new RoundedCornerTransform(context, DensityUtils.dp2px(context, 5.0F));
        // Two corners keep the radius and two stay square, according to the four flags passed
        // here.
        tf.setCorners(false,false,true,true);
        RequestOptions requestOptions = new RequestOptions().transform(tf);
        Glide.with(context).load(vo.getImg_url()).apply(requestOptions).into((ImageView) viewHolder.findView(R.id.image));
        viewHolder.setText(R.id.name, vo.getName());
    }

    public void setTeachers(List<VTeacherVo> list){
        // notifyDataSetChanged rebinds every row, because no finer-grained change is reported.
        this.dataList=list;
        notifyDataSetChanged();
    }

}
