/*
 * Renders each reply in a comment thread as one line of text, "nickname:  content", with the
 * nickname and separator in bold. BaseListAdapter calls convert for each row, and convert passes
 * straight to bindReply.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.bumptech.glide.Priority;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.CommMsgVo;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;

import java.util.List;

public class CommentReplyAdapter extends BaseListAdapter<CommMsgVo.MsgReplyVo> {

    private com.bumptech.glide.request.RequestOptions headerOptions;
    private boolean showAuthorTag;

    public CommentReplyAdapter(Context context, int layoutId, List<CommMsgVo.MsgReplyVo> datas, boolean showAuthorTag) {
        super(context, layoutId, datas);
        this.showAuthorTag = showAuthorTag;
        // Avatars are cropped to a circle, show the default header image both while loading and on
        // failure, and load at high priority.
        headerOptions = new com.bumptech.glide.request.RequestOptions().circleCrop().placeholder(R.drawable.user_header_default2)
                .error(R.drawable.user_header_default2).priority(Priority.HIGH);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, CommMsgVo.MsgReplyVo obj) {
        bindReply(holder, position, obj);
    }

    public void bindReply(CommonViewHolder holder, int position, final CommMsgVo.MsgReplyVo msgInfo) {
        //回复内容
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(msgInfo.getReply_user_nicename());
        builder.append(":  ");
        // The bold span ends at the current length, so it covers only the nickname and ":  " (for
        // "Li" that is characters 0–5). Being exclusive at its end, it does not stretch over the
        // content appended next, which stays normal weight.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
        builder.append(msgInfo.getContent());
        holder.setText(R.id.reply_content, builder);
    }
}
