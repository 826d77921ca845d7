/*
 * Shows recommended chat groups with an avatar, name, digest, member count and a join button for
 * each row. The caller fills the adapter with setGroups and can register an OnJoinListener. Each
 * holder keeps the group it last bound, and its click handler passes that group to the listener
 * when the join button is tapped. Avatars load through Glide with one RequestOptions per holder
 * that fixes the size and rounds the corners. Click handling runs inside NBS instrumentation enter
 * and exit calls, followed by a SensorsData tracking call.
 */
package com.quavivia.yingstock.business.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.chat.bean.ChatGroupBean;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * @Description: 推荐群聊列表
 */
public class RecommendChatGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ChatGroupBean> groups;
    /**
     * Optional; when it is null, taps on the join button do nothing beyond tracking.
     */
    private OnJoinListener joinListener;

    public RecommendChatGroupAdapter(Context context) {
        this.context = context;
        groups = new ArrayList<>();
    }

    /**
     * Copies the given references into the adapter's own list; a null or empty argument clears all
     * rows.
     */
    public void setGroups(List<ChatGroupBean> groups) {
        this.groups.clear();
        if (!ListUtils.isEmpty(groups)) {
            this.groups.addAll(groups);
        }
    }


    public void setOnJoinListener(OnJoinListener joinListener) {
        this.joinListener = joinListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_recommend_chat_group_list, parent, false);
        return new RecommendChatGroupViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All holders come from onCreateViewHolder, so this check only guards the cast.
        if (holder instanceof RecommendChatGroupViewHolder) {
            ((RecommendChatGroupViewHolder) holder).bind(groups.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(groups) ? 0 : groups.size();
    }




    //群信息
    public class RecommendChatGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView photoView;    //群头像
        TextView nameView;
        TextView digestView;
        TextView countView;
        ImageView joinButton;    //加入群

        /**
         * Last bound group, read by onClick when the join button is tapped; it is null when the
         * row was bound to a null item.
         */
        ChatGroupBean group;

        RequestOptions requestOptions;  //圆角图标设置


        public RecommendChatGroupViewHolder(@NonNull View itemView) {
            super(itemView);

            photoView = itemView.findViewById(R.id.iv_chat_group_photo);
            nameView = itemView.findViewById(R.id.tv_chat_group_name);
            digestView = itemView.findViewById(R.id.tv_chat_group_message);
            countView = itemView.findViewById(R.id.tv_chat_group_people_count);
            joinButton = itemView.findViewById(R.id.iv_join_chat_group);
            joinButton.setOnClickListener(this);


            // Built once per holder and reused on every bind: the image is sized to 96pt and given
            // 8pt rounded corners, both converted to pixels by AutoSizeUtils for this context.
            requestOptions = new RequestOptions();
            requestOptions.override(AutoSizeUtils.pt2px(context, 96));
            requestOptions.transform(new Transformation[]{new RoundedCorners(AutoSizeUtils.pt2px(context, 8))});
        }


        @Override
        public void onClick(View v) {
            // The enter call here is paired with the exit call below, so any new early return must
            // still reach onClickEventExit.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (v.getId() == R.id.iv_join_chat_group) {
                // The listener is only called when one is registered and the row holds a non-null
                // group.
                if (joinListener != null && group != null) {
                    joinListener.onJoinClick(group);
                }
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        public void bind(ChatGroupBean group) {
            // The field is assigned before the null check, so a row hidden for a null item cannot
            // report the group it showed before.
            this.group = group;
            if (group == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);

            //群头像
            if (!TextUtils.isEmpty(this.group.getHead_portrait())) {
                Glide.with(context).load(this.group.getHead_portrait()).apply(requestOptions).into(photoView);
            } else {
                // Clearing cancels any pending Glide load on this recycled view, so an earlier
                // row's avatar cannot arrive late; the drawable is then emptied.
                Glide.with(context).clear(photoView);
                photoView.setImageDrawable(null);
            }

            //名字
            nameView.setText(this.group.getName());
            //群简介
            digestView.setText(this.group.getDigest());

            // A positive count is shown with a label, for example 12 gives "群人数 12"; zero or a
            // negative count hides the view.
            if (this.group.getMember_count() > 0) {
                //群人数
                countView.setVisibility(View.VISIBLE);
                String content = "群人数 " + this.group.getMember_count();
                countView.setText(content);
            } else {
                // INVISIBLE rather than GONE keeps the view's space, so the row layout does not
                // shift.
                countView.setVisibility(View.INVISIBLE);
            }
        }
    }



    //加入群
    public interface OnJoinListener {
        /**
         * Receives the group bound to the row whose join button was tapped.
         */
        void onJoinClick(ChatGroupBean group);
    }

}
