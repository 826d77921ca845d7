/*
 * One ranking row: name, avatar URL and amount, all strings.
 */
package com.quavivia.yingstock.live.bean;

/**
 * 答题排行榜的一行
 */
public class LiveRankBean {

    private String userName;
    private String avatarUrl;
    /**
     * Text, not a number; RankListAdapter shows it after "¥" unchanged.
     */
    private String amount;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
