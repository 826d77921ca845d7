/*
 * Wraps the single view_count value returned for a video, which reads 0 when never set.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * 获取播放量
 */
public class ReportVideoPlayCountBean implements Serializable {

    /**
     *view_count	Number	最新视频播放量值
     */
    private int view_count;

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }
}
