/*
 * Lists comments in a RecyclerView with avatar, name, text, time, like count and a like icon whose
 * image follows is_like. The adapter checks the list and position before each bind and reports
 * zero rows for a null or empty list. The holder sets the icon and a fresh click listener on every
 * bind. A tap on the like icon goes to the CommentActionListener's onReplyClick with the row
 * position and item. Nothing changes locally, so a new state shows only after setData or addItem.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.MicroCommentData;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MicroCommentAdapter extends RecyclerView.Adapter<MicroCommentAdapter.CommentViewHolder> {
    private Context context;
    /**
     * Held by reference; addItem appends to this same list, so it must be non-null and mutable
     * when addItem is called.
     */
    private List<MicroCommentData.ListBean> dataList;
    /**
     * Must be set before a like icon is tapped, since the click calls it directly.
     */
    private CommentActionListener listener;

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    public MicroCommentAdapter(Context context, List<MicroCommentData.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public CommentViewHolder createItemView(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_micro_view_comment, parent, false);
        return new CommentViewHolder(inflate);
    }

    public void bindItem(CommentViewHolder holder, int position) {
        if (dataList != null && dataList.size() > 0) {
            // An out-of-range position skips the bind and leaves the holder showing what it had
            // before, e.g. position 5 in a 5-item list.
            if (position >= 0 && position < dataList.size()){
                holder.bind(dataList.get(position), context,position);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so RecyclerView binds nothing.
        if (dataList == null || dataList.isEmpty()) return 0;

        return dataList.size();
    }

    public void setData(List<MicroCommentData.ListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Appends, then redraws all rows instead of notifying a single insertion.
     */
    public void addItem(MicroCommentData.ListBean itemBean) {
        dataList.add(itemBean);
        notifyDataSetChanged();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView contentView;
        private CircleImageView avatarView;
        private TextView timeView;
        private ImageView likeIcon;
        private TextView likeNumView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            contentView = (TextView) itemView.findViewById(R.id.tv_comment);
            avatarView = (CircleImageView) itemView.findViewById(R.id.iv_img);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            likeIcon = (ImageView) itemView.findViewById(R.id.iv_like);
            likeNumView = (TextView) itemView.findViewById(R.id.tv_like_num);
        }


        /**
         * Request options are rebuilt on each bind: center crop first, then circle crop for a
         * round avatar.
         */
        public void bind(MicroCommentData.ListBean bean, Context context,int position){
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().transform(
                    new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    new com.bumptech.glide.load.resource.bitmap.CircleCrop()
            );
            Glide.with(context).load(bean.getHead_portrait()).apply(requestOptions).into(avatarView);

            nameView.setText(bean.getUser_nicename());
            contentView.setText(bean.getContent());
            timeView.setText(bean.getCreate_time());
            likeNumView.setText(bean.getLike_num());
            // Both branches set the icon, so a recycled holder does not keep the previous
            // comment's liked image.
            if (bean.isIs_like()){
                likeIcon.setBackgroundResource(R.mipmap.icon_iv_like_have);
            }else {
                likeIcon.setBackgroundResource(R.mipmap.icon_iv_like);
            }
            // A new listener per bind captures this bean and position, and the tap is reported
            // through onReplyClick.
            likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    listener.onReplyClick(position,bean);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


        }
    }
}
