/*
 * Binds ranking rows from fourth place on: rank number, user name, amount with a ¥ prefix, and the
 * avatar loaded by Glide.
 */
package com.quavivia.yingstock.live.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.bean.LiveRankBean;

import java.util.List;

/**
 * 排行榜第四名起的列表，名次接在前三名之后
 */
public class RankListAdapter extends BaseQuickAdapter<LiveRankBean, BaseViewHolder> {

    public RankListAdapter(int layoutResId, List<LiveRankBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveRankBean item) {
        // The header holds ranks 1-3, so the first row here is rank 4.
        holder.setText(R.id.tv_index, String.valueOf(getItemPosition(item) + 4));
        // Example for the rank above: the row at position 2 shows 6.
        holder.setText(R.id.tv_user_name, item.getUserName());
        // amount is already a String and is shown as sent, after "¥".
        holder.setText(R.id.tv_user_bonus, "¥" + item.getAmount());
        Glide.with(getContext()).load(item.getAvatarUrl()).into((android.widget.ImageView) holder.getView(R.id.civ_avator));
    }
}
