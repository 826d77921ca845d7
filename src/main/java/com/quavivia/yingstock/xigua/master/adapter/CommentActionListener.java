/*
 * Callbacks for a comment row action, given its position and item, and for refreshing the
 * comments.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import com.quavivia.yingstock.xigua.bean.MicroCommentData;

public interface CommentActionListener {

    public void onReplyClick(int position, MicroCommentData.ListBean item);
    public void onCommentsRefresh();

}
