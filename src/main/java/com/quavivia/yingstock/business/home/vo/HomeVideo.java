/*
 * Holds one home-page video: title, picture, link, category name and view count. View count is a
 * string and is not parsed. There are no setters.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;

/**
 * 首页视频
 */
public class HomeVideo implements Serializable {

    private String title;
    private String img_url;
    private String go_url;
    private String category_name;
    private String view_count;

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getGo_url() {
        return go_url;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getView_count() {
        return view_count;
    }
}
