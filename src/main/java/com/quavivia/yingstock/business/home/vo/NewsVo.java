/*
 * Holds one 资讯 entry. view_count is kept as text rather than a number, so any counting or
 * formatting is left to the caller.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;

/**
 * 资讯
 */
public class NewsVo implements Serializable {

    private String title;
    private String create_time;
    private String view_count;
    private String img_url;
    private String go_url;

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getView_count() {
        return view_count;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getGo_url() {
        return go_url;
    }
}
