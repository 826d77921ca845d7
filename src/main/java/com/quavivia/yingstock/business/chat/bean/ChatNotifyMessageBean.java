/*
 * Holds a group chat push: group ID, name, head_portrait, recommend_word and message text. Every
 * field except msgContent has both a getter and a setter. msgContent can only be read, so nothing
 * in this class changes it.
 */
package com.quavivia.yingstock.business.chat.bean;

import java.io.Serializable;

/**
 * 群聊推送消息（推送的 source JSON），message 取推送内容
 */
public class ChatNotifyMessageBean implements Serializable {

    private String chat_group_id;
    private String name;
    private String head_portrait;
    private String recommend_word;
    private String message;
    /** the push's own text; JumpRouter copies it into message */
    private String msgContent;

    public String getChat_group_id() {
        return chat_group_id;
    }

    public void setChat_group_id(String chat_group_id) {
        this.chat_group_id = chat_group_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getRecommend_word() {
        return recommend_word;
    }

    public void setRecommend_word(String recommend_word) {
        this.recommend_word = recommend_word;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns msgContent as stored. getMessage reads a separate field, and the two differ unless
     * other code copies one into the other.
     */
    public String getMsgContent() {
        return msgContent;
    }
}
