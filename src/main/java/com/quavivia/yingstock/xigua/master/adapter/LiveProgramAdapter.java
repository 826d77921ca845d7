/*
 * Binds live-program schedule rows through the shared recycler-adapter base. convert writes the
 * time, title, host name and status text, then styles all four texts from that status string. When
 * the status view is tapped, the same status text, with the play URL, position and id, goes to the
 * PlayClickListener. The listener must therefore be set before rows can be clicked. setData swaps
 * in a new list and redraws all rows.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Priority;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.LiveProgramData;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class LiveProgramAdapter extends BaseRecyclerAdapter<LiveProgramData.DataBean> {

    /**
     * Called on each status tap, so setPlayListener must come before rows can be tapped.
     */
    private PlayClickListener playListener;

    com.bumptech.glide.request.RequestOptions imageOptions = new com.bumptech.glide.request.RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.placeholder_video01)
            .error(R.drawable.placeholder_video01)
            .priority(Priority.HIGH)
            .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(12));

    public void setPlayListener(PlayClickListener playListener) {
        this.playListener = playListener;
    }

    public LiveProgramAdapter(Context context, int layout, List<LiveProgramData.DataBean> dataList) {
        super(context, layout, dataList);
    }

    @Override
    public void convert(final CommonViewHolder holder, final int position, final LiveProgramData.DataBean item) {
        holder.setText(R.id.tv_live_time, item.getPlaying_at());
        holder.setText(R.id.tv_live_program_name, item.getTitle());
        // getMaster() must return non-null for every row, since its title is read here without a
        // check.
        holder.setText(R.id.tv_live_master_name, item.getMaster().getTitle());
        // The status is shown as-is; the same string also picks the styling and is the value
        // passed to the play listener.
        holder.setText(R.id.tv_live_status, item.getType());

        // A String switch throws NullPointerException on null, so getType() must not return null.
        // "已提醒" gives grey texts with a lighter grey status in the regular face. "直播中" makes all
        // four red and bold. Any other text gives grey texts with a blue status.
        switch (item.getType()){
            case "已提醒":
                holder.setTextColor(R.id.tv_live_time, ContextCompat.getColor(context, R.color.color_666666));
                holder.setTextColor(R.id.tv_live_program_name, ContextCompat.getColor(context, R.color.color_666666));
                holder.setTextColor(R.id.tv_live_master_name, ContextCompat.getColor(context, R.color.color_666666));
                holder.setTextColor(R.id.tv_live_status, ContextCompat.getColor(context, R.color.color_999999));


                holder.setTypefaceAndPaintFlags(Typeface.DEFAULT, new int[]{R.id.tv_live_time});
                holder.setTypefaceAndPaintFlags(Typeface.DEFAULT, new int[]{R.id.tv_live_program_name});
                holder.setTypefaceAndPaintFlags(Typeface.DEFAULT, new int[]{R.id.tv_live_master_name});
                holder.setTypefaceAndPaintFlags(Typeface.DEFAULT, new int[]{R.id.tv_live_status});
                break;
            case "直播中":
                // This is the only branch that uses the bold face; the other two reset to the
                // regular face so a recycled row does not stay bold and red.
                holder.setTextColor(R.id.tv_live_time, ContextCompat.getColor(context, R.color.color_E03C33));
                holder.setTextColor(R.id.tv_live_program_name, ContextCompat.getColor(context, R.color.color_E03C33));
                holder.setTextColor(R.id.tv_live_master_name, ContextCompat.getColor(context, R.color.color_E03C33));
                holder.setTextColor(R.id.tv_live_status, ContextCompat.getColor(context, R.color.color_E03C33));


                holder.setTypefaceAndPaintFlags(Typeface.DEFAULT_BOLD, new int[]{R.id.tv_live_time});
                holder.setTypefaceAndPaintFlags(Typeface.DEFAULT_BOLD, new int[]{R.id.tv_live_program_name});
                holder.setTypefaceAndPaintFlags(Typeface.DEFAULT_BOLD, new int[]{R.id.tv_live_master_name});
                holder.setTypefaceAndPaintFlags(Typeface.DEFAULT_BOLD, new int[]{R.id.tv_live_status});
                break;
            default:
                holder.setTextColor(R.id.tv_live_time, ContextCompat.getColor(context, R.color.color_666666));
                holder.setTextColor(R.id.tv_live_program_name, ContextCompat.getColor(context, R.color.color_666666));
                holder.setTextColor(R.id.tv_live_master_name, ContextCompat.getColor(context, R.color.color_666666));
                holder.setTextColor(R.id.tv_live_status, ContextCompat.getColor(context, R.color.color_447EF2));


                holder.setTypefaceAndPaintFlags(Typeface.DEFAULT, new int[]{R.id.tv_live_time});
                holder.setTypefaceAndPaintFlags(Typeface.DEFAULT, new int[]{R.id.tv_live_program_name});
                holder.setTypefaceAndPaintFlags(Typeface.DEFAULT, new int[]{R.id.tv_live_master_name});
                holder.setTypefaceAndPaintFlags(Typeface.DEFAULT, new int[]{R.id.tv_live_status});
        }

        // The handler captures this bind's item and position, so a recycled row reports the
        // program it currently shows.
        holder.setOnClickListener(R.id.tv_live_status, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                playListener.onPlayClick(item.getType(), item.getPlaying_url(), position, item.getId());
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Replaces the base adapter's list reference and redraws every row.
     */
    public void setData(List<LiveProgramData.DataBean> data){
        dataList = data;
        notifyDataSetChanged();
    }

}
