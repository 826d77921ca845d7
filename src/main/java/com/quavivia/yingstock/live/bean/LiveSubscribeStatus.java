/*
 * The booking status of an activity as a single int, with 0 meaning not booked.
 */
package com.quavivia.yingstock.live.bean;

/**
 * 活动预约状态，0 为未预约
 */
public class LiveSubscribeStatus {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
