/*
 * A read-only news record whose getters keep the snake_case field names. Nothing here fills it, so
 * its strings stay null until it is filled.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.io.Serializable;

/**
 * 个股资讯
 */
public class StockNewsVo implements Serializable {
    private String title;//标题
    private String update_time;//更新时间 yyyy-MM-dd HH:mm:ss
    private String media_source;//来源
    private String url;//详情地址

    public String getTitle() {
        return title;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getMedia_source() {
        return media_source;
    }

    public String getUrl() {
        return url;
    }
}
