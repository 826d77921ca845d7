/*
 * A past chat message in the live room: text, sender nickname and sender id, all as strings.
 */
package com.quavivia.yingstock.live.bean;

/**
 * 直播间历史消息
 */
public class HistoryChatData {

    private String content1;
    private String nickname;
    private String userId;

    public String getContent1() {
        return content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
