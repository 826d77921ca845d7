/*
 * Revive-card status: how many cards are held and whether an invite code has been filled in.
 */
package com.quavivia.yingstock.live.bean;

/**
 * 复活卡信息：卡数量和是否已填写邀请码
 */
public class CardInfo {

    private int count;
    private boolean invite;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isInvite() {
        return invite;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }
}
