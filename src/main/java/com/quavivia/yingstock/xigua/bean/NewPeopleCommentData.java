/*
 * Holds one newcomer comment: its text, creation time and a nested UserBean with the author's
 * nickname and avatar URL. UserBean only has getters, so its two fields cannot be set through this
 * class.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * 新人评论
 */
public class NewPeopleCommentData implements Serializable {

    private String content;
    private String create_time;
    /**
     * Null until setUser is called, so check it before reading the nickname or avatar.
     */
    private UserBean user;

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

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean implements Serializable {

        private String nick_name;
        private String head_img_url;

        public String getNick_name() {
            return nick_name;
        }

        public String getHead_img_url() {
            return head_img_url;
        }
    }
}
