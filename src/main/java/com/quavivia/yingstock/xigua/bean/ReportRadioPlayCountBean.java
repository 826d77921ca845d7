/*
 * Holds the arguments for reporting a radio's play count: the radio key, a source id and the count
 * before the report.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * 获取播放量需要的形参
 */
public class ReportRadioPlayCountBean implements Serializable {

    private int radioId;//	Number	电台主键 对应search接口返回的id字段
    private int sid;//	Number	1:首页 2:电台 3:名师堂 4:添加电台
    /**
     * Stored as an int with no bound; nothing here increments it, so the caller sets the value to
     * send.
     */
    private int current_count;//	Number	上报之前的播放量(上报播放量)

    public int getCurrent_count() {
        return current_count;
    }

    public void setCurrent_count(int current_count) {
        this.current_count = current_count;
    }

    public int getRadioId() {
        return radioId;
    }

    public void setRadioId(int radioId) {
        this.radioId = radioId;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }
}
