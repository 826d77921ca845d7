package com.quavivia.yingstock.business.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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
public class ChatGroupListAdapterNew extends BaseQuickAdapter<ChatGroupBean, BaseViewHolder> {

    /**
     * Binds one chat group row per item through BaseQuickAdapter's convert.
     */
    private Context context;
    //圆角图标设置
    private RequestOptions requestOptions;

    private List<ChatGroupBean> groups = new ArrayList<>();

    public ChatGroupListAdapterNew(Context context) {
        super(R.layout.item_chat_group_list);
        this.context = context;
    }

    /**
     * A null group hides the row instead of dropping it, so positions stay aligned. Because
     * holders are reused, each branch below sets every text and visibility again.
     */
    protected void bindGroup(BaseViewHolder holder, ChatGroupBean group) {
        if (group == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);

        //群头像
        if (!TextUtils.isEmpty(group.getHead_portrait())) {
            // With no portrait URL the image view is left untouched.
            ImageView photoView = holder.getView(R.id.iv_chat_group_photo);
            Glide.with(context).load(group.getHead_portrait()).apply(requestOptions).into(photoView);
        }

        String name = group.getName();
        // A single chat shows the admin nickname in place of the group name.
        if (group.isSingleChat()) {
            name = group.getAdmin_nick_name();
        }
        //名字
        holder.setText(R.id.tv_chat_group_name, TextUtils.isEmpty(name) ? "" : name);
        //消息
        ChatGroupMessageBean msgBean = group.getMsgBean();
        String message = "";
        String newCount = "";
        String time = "";
        if (msgBean != null) {
            //时间
            if (msgBean.getCreateTime() > 0) {
                // A create time of 0 or less leaves the time blank.
                time = TimeUtils.formatTime(msgBean.getCreateTime(), "MM-dd HH:mm");
            }
            //消息内容
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(msgBean.getNickname())) {
                sb.append(msgBean.getNickname());
            }
            // The separator is added even without a nickname, e.g. a text "hi" with no nickname
            // shows ": hi".
            sb.append(": ");
            // Types 2, 3, 4 and 10 show a placeholder tag; any other type shows the raw content.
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

            // The count is kept only when above 0; an empty string hides the badge below.
            if (msgBean.getNewCount() > 0) {
                newCount = "" + msgBean.getNewCount();
            }
        }
        holder.setText(R.id.tv_chat_group_time, time);
        holder.setText(R.id.tv_chat_group_message, message);

        // Status 2 shows the muted icon, 1 shows the count badge, and any other value hides both.
        if (group.getReceive_status() == 2) {     //禁止
            holder.getView(R.id.tv_message_count).setVisibility(View.GONE);
            holder.getView(R.id.iv_message_close).setVisibility(View.VISIBLE);
        } else {
            if (group.getReceive_status() == 1) {         //允许显示红数字消息条目
                holder.getView(R.id.iv_message_close).setVisibility(View.GONE);
                holder.setText(R.id.tv_message_count, newCount);
                if (TextUtils.isEmpty(newCount)) {
                    holder.getView(R.id.tv_message_count).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_message_count).setVisibility(View.VISIBLE);
                }
            } else {
                holder.getView(R.id.tv_message_count).setVisibility(View.GONE);
                holder.getView(R.id.iv_message_close).setVisibility(View.GONE);
            }
        }


        // Rebound on every bind so it captures this row's group. It acts only when go_url is
        // non-empty, yet navigation uses the group id. The last message id is saved, and the badge
        // is hidden at once, before the chat opens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (group != null && !TextUtils.isEmpty(group.getGo_url())) {
                    //跳转聊天窗口
                    if (group.getMsgBean() != null) {
                        MessageCacheStore.saveEntry(group.getId(), group.getMsgBean().getId());
                    }
                    holder.getView(R.id.tv_message_count).setVisibility(View.GONE);
                    AppNavigator.openChatGroup(context, group.getId());
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        requestOptions = new RequestOptions();
        requestOptions.transform(new Transformation[]{new RoundedCorners(DensityUtils.dp2px(context, 4.0F))});

    }

    @Override
    protected void convert(BaseViewHolder helper, ChatGroupBean item) {
        // All binding work is in bindGroup.
        bindGroup(helper, item);

    }


    @Override
    public int getItemCount() {
        // The count comes from this class's own groups list; null or empty gives 0.
        return ListUtils.isEmpty(groups) ? 0 : groups.size();
    }

}
