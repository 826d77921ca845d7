/*
 * Pairs a time value with the PopupWindow it belongs to; both are given together in the
 * constructor and can be replaced later through setters.
 */
package com.quavivia.yingstock.business.chat.bean;

import android.widget.PopupWindow;

import java.io.Serializable;

/**
 * 倒计时实体
 */

public class CountDownBean implements Serializable {

    public CountDownBean(long time, PopupWindow pop) {
        this.time = time;
        this.pop = pop;
    }

    private long time;

    private PopupWindow pop;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public PopupWindow getPop() {
        return pop;
    }

    public void setPop(PopupWindow pop) {
        this.pop = pop;
    }
}
