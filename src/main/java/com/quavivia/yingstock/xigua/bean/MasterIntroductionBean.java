/*
 * Holds a radio album intro: title, description, background, image URL, a counter and the master's
 * id, each with a getter and a setter.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * 电台专辑简介
 */
public class MasterIntroductionBean implements Serializable {

    private String title;
    private String describe;
    private String background;
    private String img_url;
    /**
     * counter is an int and is 0 until set, while master_id below is a String.
     */
    private int counter;
    private String master_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public String getMaster_id() {
        return master_id;
    }

    public void setMaster_id(String master_id) {
        this.master_id = master_id;
    }
}
