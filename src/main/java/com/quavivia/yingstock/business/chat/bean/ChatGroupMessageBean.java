/*
 * Read-only model of a group's latest message: sender nickname, content, content type, creation
 * time and unread count. It has getters only, so nothing outside the class can change a value
 * after the object is built.
 */
package com.quavivia.yingstock.business.chat.bean;

import java.io.Serializable;

/**
 * 数据模型:群的最新一条消息
 */

public class ChatGroupMessageBean implements Serializable {
    private String id;
    private String groupId;
    private String nickname;
    private String content;
    private int contentType; // 2 图片, 3 语音, 4 视频, 10 小程序, 其它为文字
    private long createTime;
    private int newCount; // 未读条数

    public String getId() {
        return id;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getNewCount() {
        return newCount;
    }
}
