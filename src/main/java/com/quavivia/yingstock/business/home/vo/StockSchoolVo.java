/*
 * Holds one 股民学堂 entry: title, description, target URL and creation time. All four values are
 * plain strings filled from outside the class.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;

/**
 * 股民学堂
 */
public class StockSchoolVo implements Serializable {

    private String title;
    private String description;
    private String go_url;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getGo_url() {
        return go_url;
    }

    public String getCreate_time() {
        return create_time;
    }
}
