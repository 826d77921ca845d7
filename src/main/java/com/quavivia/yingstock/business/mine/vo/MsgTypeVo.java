/*
 * A message type in the 消息中心, with its name, latest content and time. Unlike the read-only VOs,
 * every field here has a setter, so code can change an instance after it is loaded.
 */
package com.quavivia.yingstock.business.mine.vo;

import java.io.Serializable;

/**
 * 消息中心的消息类型，带最新一条消息
 */
public class MsgTypeVo implements Serializable {

    private int id;
    private String name;
    private String content;
    private String createTime;
    /**
     * 0 未读
     */
    private int isRead;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
