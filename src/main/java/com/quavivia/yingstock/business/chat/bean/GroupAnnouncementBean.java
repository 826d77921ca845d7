/*
 * Read-only announcement: its ID, text and creation time, all kept as strings and exposed through
 * getters with no setters.
 */
package com.quavivia.yingstock.business.chat.bean;

import java.io.Serializable;

/**
 * 数据模型:群公告
 */

public class GroupAnnouncementBean implements Serializable {
    private String id;
    private String content;
    private String created_at;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
