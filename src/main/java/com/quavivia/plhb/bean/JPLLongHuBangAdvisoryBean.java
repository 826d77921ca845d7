/*
 * Holds one related article: id and category as ints, create_time and go_url as strings that are
 * stored without parsing, and an author record in master. Field names keep their underscores as
 * they stand and the accessors follow them, so getCreate_time reads create_time.
 */
package com.quavivia.plhb.bean;

import java.io.Serializable;

/**
 * 龙虎榜关联资讯，由宿主通过 JPLLongHuBangCallBack.bindAdvisoryCallback 提供
 */
public class JPLLongHuBangAdvisoryBean implements Serializable {
    private int id;
    private int category_id;
    private String create_time;
    private String describe;
    private String title;
    private String go_url;
    /**
     * Public and without accessors, unlike the fields above, and null until assigned, so readers
     * check it before using its id or img_url.
     */
    public MasterBean master;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGo_url() {
        return go_url;
    }

    public void setGo_url(String go_url) {
        this.go_url = go_url;
    }

    // 资讯作者
    public static class MasterBean implements Serializable {
        public int id;
        public String img_url;
    }
}
