/*
 * Describes one video album with id, title, cover URL, view count and episode count, and builds
 * the label for the episode count. getQiShuWord reads videos_counter, which has a getter but no
 * setter here.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * 大咖视频专辑
 */
public class MasterVideoClassBean implements Serializable {

    private int id;
    private String title;
    private String img_url;
    private int view_count;
    /**
     * Drives getQiShuWord: a count of 0 or below gives no label, and a count of 3 gives "3期".
     */
    private int videos_counter;
    private boolean showPlayCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public int getVideos_counter() {
        return videos_counter;
    }

    public boolean isShowPlayCount() {
        return showPlayCount;
    }

    /**
     * The episode count as shown on the album, e.g. 12 gives "12期"; no episodes give "".
     */
    public String getQiShuWord() {
        return videos_counter > 0 ? videos_counter + "期" : "";
    }
}
