/*
 * Holds one news item for the dragon-tiger list: id, category id, creation time text, description,
 * title and a target URL. The master field is public, has no accessors, and is typed from the plhb
 * package's bean.
 */
package com.quavivia.yingstock.xigua.bean;

import com.quavivia.plhb.bean.JPLLongHuBangAdvisoryBean;
import java.io.Serializable;

/**
 * 龙虎榜资讯
 */
public class LongHuBangAdvisoryBean implements Serializable {

    private int id;
    private int category_id;
    /**
     * create_time stays as text; no parsing happens in this bean.
     */
    private String create_time;
    private String describe;
    private String title;
    /**
     * go_url is kept as given; this bean does no checking of its form.
     */
    private String go_url;
    public JPLLongHuBangAdvisoryBean.MasterBean master;  //与龙虎榜模块共用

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
}
