/*
 * Holds a WebSocket URL's reconnect budget: remaining starts at total, and toString reports total
 * minus remaining as attempts used, so total 5 with remaining 3 prints 2 retry.
 */
package com.baijiahulian.common.networkv2_ws;

/**
 * ws重连信息
 */
public class RetryInfo {
    private String url;
    //总共重连次数
    protected int total;
    //剩余重连次数
    protected int remaining;

    protected RetryInfo(String url, int total) {
        this.url = url;
        this.total = total;
        this.remaining = total;
    }

    public String getUrl() {
        return url;
    }

    public int getRemaining() {
        return remaining;
    }

    @Override
    public String toString() {
        return "--->" + url + "<---; " + (total - remaining) + " retry.";
    }
}
