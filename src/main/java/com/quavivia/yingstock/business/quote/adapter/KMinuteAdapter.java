/*
 * Shows the minute-interval options as text labels. The KMinuteVo whose isSelect flag is set is
 * drawn in the color_blue_theme color and the others in color_5c6066.
 */
package com.quavivia.yingstock.business.quote.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.KMinuteVo;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;

import java.util.List;

public class KMinuteAdapter extends BaseListAdapter {
    @Override
    public void convert(CommonViewHolder holder, int position, Object data) {
        KMinuteVo vo = (KMinuteVo) data;
        bindMinute(holder, position, vo);
    }

    public KMinuteAdapter(Context context, int itemLayoutResId, List dataList) {
        super(context, itemLayoutResId, dataList);
    }


    public void bindMinute(CommonViewHolder holder, int position, KMinuteVo minuteVo){
        TextView textView = (TextView) holder.findView(R.id.minute_name_tv);
        textView.setText(minuteVo.getName());
        // The color is set in both branches because rows are reused and would otherwise keep the
        // color from an earlier selection.
        if (minuteVo.isSelect()){
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_blue_theme));
        }else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_5c6066));
        }

    }

    /**
     * Keeps the caller's list instead of copying it, so later changes to that list show up on the
     * next refresh.
     */
    public void setMinutes(List<KMinuteVo> vos){
        this.mDataList = vos;
        notifyDataSetChanged();
    }
}
