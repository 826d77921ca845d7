/*
 * Wraps a page of comments on a 微观点 post as a list of ListBean rows. Each row carries an id, text,
 * creation time, avatar URL, nickname, like count and the current user's like flag. The outer
 * class only holds the list, and each row is changed through its own setters.
 */
package com.quavivia.yingstock.xigua.bean;

import java.util.List;
import java.io.Serializable;

/**
 * 微观点评论列表
 */
public class MicroCommentData implements Serializable {

    /**
     * Null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private int id;
        private String content;
        private String create_time;
        private String head_portrait;
        private String user_nicename;
        /**
         * Kept as a String, unlike the int like_num in MicroDetailData, so any arithmetic on it
         * needs parsing first.
         */
        private String like_num;
        private boolean is_like;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public boolean isIs_like() {
            return is_like;
        }

        /**
         * Independent of setLike_num, so a caller that toggles a like has to update the count
         * separately.
         */
        public void setIs_like(boolean is_like) {
            this.is_like = is_like;
        }
    }
}
