/*
 * Basic master profile used by the feed, radio and live program items: an int id, title, image URL
 * and subscribe status, each with a getter and a setter.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * 大咖的基本信息
 */
public class MasterInfoBean implements Serializable {

    /**
     * The id is an int here, while MasterLiveDetailBean.MasterBean keeps a master id as a String.
     */
    private int id;
    private String title;
    private String img_url;
    private int subscribe_status;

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

    public int getSubscribe_status() {
        return subscribe_status;
    }

    public void setSubscribe_status(int subscribe_status) {
        this.subscribe_status = subscribe_status;
    }
}
