package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;

/**
 * 分类
 */
public class CategoryVo implements Serializable {

    private int id;
    private String title;
    private String master_name;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMaster_name() {
        return master_name;
    }
}
