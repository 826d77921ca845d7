/*
 * Binds comment rows for a ListView through the shared list-adapter base: convert hands each row
 * to bindItem, which fills in the name, time, text, like count and avatar, and nests a reply list
 * when the comment has replies. isSelf is set at construction and can be replaced through
 * updateData. It decides whether the name shows the nickname or "我", and it is passed on to each
 * reply adapter. Taps on the like count go to an optional ReplyListener, while a comment already
 * liked only shows a toast; every tap also sends a tracking event.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.CommMsgVo;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CommentAdapter extends BaseListAdapter<CommMsgVo> {

    /**
     * Built once in the constructor and reused for every avatar: 64 pt converted to pixels as the
     * target size, a circle crop, and the same default image while loading and on error.
     */
    private com.bumptech.glide.request.RequestOptions imageOptions;
    private boolean isSelf;
    /**
     * Optional; the like tap checks it for null before forwarding.
     */
    private ReplyListener replyListener;
    @Override
    public void convert(CommonViewHolder holder, int position, CommMsgVo item) {
        bindItem(holder, position, item);
    }

    public CommentAdapter(Context context, int item_message_lay, List<CommMsgVo> data, boolean isSelf) {
        super(context, item_message_lay, data);
        this.isSelf = isSelf;
        imageOptions = new com.bumptech.glide.request.RequestOptions()
                .override(AutoSizeUtils.pt2px(context, 64))
                .placeholder(R.drawable.user_header_default2).error(R.drawable.user_header_default2).priority(Priority.HIGH).transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
    }

    /**
     * Every branch below sets both states of a view, because ListView reuses row views and a value
     * left from an earlier comment would otherwise stay visible.
     */
    public void bindItem(CommonViewHolder holder, int position, final CommMsgVo item) {

        if(isSelf){
            holder.setText(R.id.user_name, "我");
        }else {
            holder.setText(R.id.user_name, item.getUser_nicename());
        }

        holder.setText(R.id.comm_time, item.getCreate_time());
        holder.setText(R.id.comm_content, item.getContent());

        TextView likeNumTv = (TextView) holder.findView(R.id.like_num_tv);
        // Concatenating with "" turns the count into text, e.g. 12 becomes "12".
        likeNumTv.setText(String.valueOf(item.getLike_num() + ""));


        if(item.isIs_like()){
            likeNumTv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_like_red), null);
            likeNumTv.setCompoundDrawablePadding(4);
        }else {
            likeNumTv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_like), null);
            likeNumTv.setCompoundDrawablePadding(4);
        }

        ImageView userHeaderImg = (ImageView) holder.findView(R.id.user_header);
        Glide.with(mContext).load(item.getHead_portrait()).apply(imageOptions).into(userHeaderImg);

        ListView listView = (ListView) holder.findView(R.id.reply_list_view);
        List<CommMsgVo.MsgReplyVo> replyVo = item.getList();
        // A null or empty reply list is hidden with GONE so it takes no space. Otherwise a new
        // CommentReplyAdapter is built on each bind with the same isSelf flag.
        if(replyVo != null && replyVo.size() > 0){
            listView.setVisibility(View.VISIBLE);
            CommentReplyAdapter adapter = new CommentReplyAdapter(mContext, R.layout.item_message_lay2, replyVo, isSelf);
            listView.setAdapter(adapter);
        }else {
            listView.setVisibility(View.GONE);
        }

        // A new listener is set on each bind so the click reads the item of the comment this row
        // currently shows.
        likeNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                // The click itself changes neither is_like nor the count; the row shows a new
                // state only after fresh data arrives through updateData.
                if(!item.isIs_like()){
                    UserManager.getInstance().handleUserAction();

                    if(replyListener != null){
                        replyListener.onReplyClick(item);
                    }

                }else {
                    ToastUtils.getInstance().show(mContext, "您已经点赞");
                }

                // Sent on every tap, whether or not the comment was already liked.
                LegacyEventBuilder.create()
                        .event("b_kol_QandA")
                        .sourcePage("来源页面title-大咖个人首页")
                        .element("点赞")
                        .send();

                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Replaces isSelf and the base adapter's list with the given ones, then redraws every row so
     * names and reply lists pick up the new flag.
     */
    public void updateData(boolean isSelf, List<CommMsgVo> commMsgVos) {
        this.isSelf = isSelf;
        mDataList = commMsgVos;
        notifyDataSetChanged();
    }

    public void setReplyListener(ReplyListener replyListener){
        this.replyListener = replyListener;
    }

    /**
     * Abstract with an empty default, so a caller subclasses it and overrides onReplyClick. Until
     * setReplyListener is called, a tap on an unliked comment still runs handleUserAction and
     * sends the tracking event.
     */
    public abstract static class ReplyListener{

        public void onReplyClick(CommMsgVo item){

        }

    }


}
