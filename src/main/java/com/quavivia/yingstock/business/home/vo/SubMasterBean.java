/*
 * Holds the follow state of one master: its id, a follower count and a status flag.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;

/**关注老师 */
public class SubMasterBean implements Serializable {
    private String masterId;
    private int subscribe_count;// 关注数量
    private int subscribe_status;// 1:已关注, 0:未关注

    /**
     * True only when subscribe_status is exactly 1. The unset default 0, or any other value, gives
     * false.
     */
    public boolean isHasAttention() {
        return subscribe_status == 1;
    }

    public void setSubscribe_status(int subscribe_status) {
        this.subscribe_status = subscribe_status;
    }

    public int getSubscribe_status() {
        return subscribe_status;
    }

    /**
     * Kept apart from the status, so changing the status here does not change the count.
     */
    public int getSubscribe_count() {
        return subscribe_count;
    }

    public void setSubscribe_count(int subscribe_count) {
        this.subscribe_count = subscribe_count;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }
}
