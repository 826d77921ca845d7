/*
 * The current quiz session: its id and its time value, both kept as unparsed strings.
 */
package com.quavivia.yingstock.live.bean;

/**
 * 当前答题场次：场次ID和基准时间
 */
public class LiveActivityCodeBean {

    private String id;
    private String endtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
