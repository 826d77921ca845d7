/*
 * Holds a comment: its author, content, time, like count, the current user's like flag and a list
 * of replies. Each reply carries only the replier's nickname and the reply text. All fields are
 * read-only here.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 评论
 */
public class CommMsgVo implements Serializable {

    private int id;
    private String user_nicename;
    private String head_portrait;
    private String content;
    private String create_time;
    private int like_num;
    /**
     * Whether the current user has liked it; isIs_like is named after this field.
     */
    private boolean is_like;
    /**
     * Null when the response has no replies.
     */
    private List<MsgReplyVo> list;

    public int getId() {
        return id;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getLike_num() {
        return like_num;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public List<MsgReplyVo> getList() {
        return list;
    }

    public static class MsgReplyVo implements Serializable {

        private String reply_user_nicename;
        private String content;

        public String getReply_user_nicename() {
            return reply_user_nicename;
        }

        public String getContent() {
            return content;
        }
    }

}
