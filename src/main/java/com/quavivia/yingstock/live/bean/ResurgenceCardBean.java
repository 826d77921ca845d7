/*
 * A single int count of revive cards.
 */
package com.quavivia.yingstock.live.bean;

/**
 * 答题页的复活卡数量
 */
public class ResurgenceCardBean {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
