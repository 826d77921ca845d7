/*
 * Holds one video entry as plain serializable fields: an id, title, cover image URL, duration text
 * and view count, plus a category object taken from SpecialDetailData. Every field is private and
 * read through a getter, and all but video_time also have setters.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

public class HVideoData implements Serializable {

    private String id;
    private String title;
    private String img_url;
    private String video_time;
    /**
     * The view count is kept as text here, while the other video beans in this package store it as
     * an int.
     */
    private String view_count;
    private SpecialDetailData.CategoryBean category;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getVideo_time() {
        return video_time;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public SpecialDetailData.CategoryBean getCategory() {
        return category;
    }

    public void setCategory(SpecialDetailData.CategoryBean category) {
        this.category = category;
    }
}
