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
import com.quavivia.yingstock.business.chat.bean.ChatGroupMessageBean;
import com.quavivia.yingstock.business.chat.message.MessageCacheStore;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.common.utils.DensityUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.TimeUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 群聊列表
 */
public class ChatGroupRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Plain RecyclerView version of the group row. Each holder keeps its bound group so that a
     * listener created once reads the latest one.
     */
    private Context context;
    private List<ChatGroupBean> groups;

    public ChatGroupRecyclerAdapter(Context context) {
        this.context = context;
        groups = new ArrayList<>();
    }

    /**
     * Copies into the adapter's own list; null or empty leaves it empty. There is no notify call
     * here, so the caller must refresh the view.
     */
    public void setGroups(List<ChatGroupBean> groups) {
        this.groups.clear();
        if (!ListUtils.isEmpty(groups)) {
            this.groups.addAll(groups);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_chat_group_list, parent, false);
        return new ChatGroupViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ChatGroupViewHolder rows are bound; any other holder is left as is.
        if (holder instanceof ChatGroupViewHolder) {
            ((ChatGroupViewHolder) holder).bind(groups.get(position), position);
        }
    }


    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(groups) ? 0 : groups.size();
    }

    /**
     * A single row type, using the default view type.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    //群信息
    public class ChatGroupViewHolder extends RecyclerView.ViewHolder {

        ImageView photoView;    //群头像
        TextView nameView;
        TextView timeView, newCountView;    //tv_message_count消息数, iv_message_close不接收消息图标
        TextView messageView;
        ImageView closeView;

        RequestOptions requestOptions;  //圆角图标设置

        /**
         * Set by bind and read by the click listener; null before the first bind.
         */
        ChatGroupBean group;


        public ChatGroupViewHolder(@NonNull View itemView) {
            super(itemView);

            photoView = itemView.findViewById(R.id.iv_chat_group_photo);
            nameView = itemView.findViewById(R.id.tv_chat_group_name);

            timeView = itemView.findViewById(R.id.tv_chat_group_time);
            messageView = itemView.findViewById(R.id.tv_chat_group_message);

            newCountView = itemView.findViewById(R.id.tv_message_count);
            closeView = itemView.findViewById(R.id.iv_message_close);

            // Registered once per holder. It reads the group field at click time, so it follows
            // rebinding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (group != null && !TextUtils.isEmpty(group.getGo_url())) {
                        //跳转聊天窗口
                        if (group.getMsgBean() != null) {
                            MessageCacheStore.saveEntry(group.getId(), group.getMsgBean().getId());
                        }
                        newCountView.setVisibility(View.GONE);
                        AppNavigator.openChatGroup(context, group.getId());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Built once per holder in the constructor and reused on every bind.
            requestOptions = new RequestOptions();
            requestOptions.transform(new Transformation[]{new RoundedCorners(DensityUtils.dp2px(context, 4.0F))});
        }

        /**
         * The group is stored before the null check, so a click on a hidden row sees null and does
         * nothing.
         */
        public void bind(ChatGroupBean group, int position) {
            this.group = group;
            if (group == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);

            //群头像
            if (!TextUtils.isEmpty(group.getHead_portrait())) {
                Glide.with(context).load(group.getHead_portrait()).apply(requestOptions).into(photoView);
            } else {
                // With no portrait URL a recycled row drops the previous group's image.
                Glide.with(context).clear(photoView);
            }

            //名字
            String name = group.getName();
            if (this.group.isSingleChat()) {
                name = this.group.getAdmin_nick_name();
            }
            nameView.setText(TextUtils.isEmpty(name) ? "" : name);

            //消息
            ChatGroupMessageBean msgBean = this.group.getMsgBean();
            String message = "";
            String messageTime = "";
            String newCount = "";
            if (msgBean != null) {
                //时间
                if (msgBean.getCreateTime() > 0) {
                    messageTime = TimeUtils.formatTime(msgBean.getCreateTime(), "MM-dd HH:mm");
                }

                //消息内容
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(msgBean.getNickname())) {
                    sb.append(msgBean.getNickname());
                }
                // The separator is added even without a nickname, e.g. ": hi".
                sb.append(": ");
                // Types 2, 3, 4 and 10 show a placeholder tag; any other type shows the raw
                // content.
                switch (msgBean.getContentType()) {
                    case 2:    //图片
                        sb.append("[图片]");
                        break;
                    case 3:    //语音
                        sb.append("[语音]");
                        break;
                    case 4:    //视频
                        sb.append("[视频]");
                        break;
                    case 10:    //小程序
                        sb.append("[小程序]");
                        break;
                    default:
                        sb.append(TextUtils.isEmpty(msgBean.getContent()) ? "" : msgBean.getContent());
                        break;
                }
                message = sb.toString();

                // The count is kept only when above 0; an empty string hides the badge.
                if (msgBean.getNewCount() > 0) {
                    newCount = "" + msgBean.getNewCount();
                }
            }
            timeView.setText(messageTime);
            messageView.setText(message);


            // Status 2 shows the muted icon, 1 shows the count badge, and any other value hides
            // both.
            if (this.group.getReceive_status() == 2) {     //禁止
                newCountView.setVisibility(View.GONE);
                closeView.setVisibility(View.VISIBLE);
            } else {
                if (this.group.getReceive_status() == 1) {         //允许显示红数字消息条目
                    closeView.setVisibility(View.GONE);
                    newCountView.setText(newCount);
                    if (TextUtils.isEmpty(newCount)) {
                        newCountView.setVisibility(View.GONE);
                    } else {
                        newCountView.setVisibility(View.VISIBLE);
                    }
                } else {
                    newCountView.setVisibility(View.GONE);
                    closeView.setVisibility(View.GONE);
                }
            }
        }

    }



}
