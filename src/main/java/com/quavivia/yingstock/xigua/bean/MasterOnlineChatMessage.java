/*
 * Holds one chat message from a group: the group id it belongs to, the sender's nickname and
 * picture URL, the content, and a numeric content type, each as a plain getter/setter pair;
 * MasterOnlineData keeps a list of these.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * 大咖在线群里的聊天消息
 */
public class MasterOnlineChatMessage implements Serializable {

    private String groupId;
    private String nickname;
    private String picUrl;
    private String content;
    private int contentType;  //2 图片 3 语音 4 视频 10 小视频

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the raw code, which is 0 if setContentType was never called.
     */
    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
