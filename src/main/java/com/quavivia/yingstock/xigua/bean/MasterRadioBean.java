/*
 * Describes one radio album: id, title, description, cover image, creation time as a string, audio
 * name and URL, a view count, a radio count and two display flags. Most fields have getter/setter
 * pairs. audio_name, radios_counter, showPlayCount and showRadiosCounter only have getters, so
 * code using this class can read them but not set them.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * 大咖电台专辑
 */
public class MasterRadioBean implements Serializable {

    private String id;
    private String title;
    private String describe;
    private String img_url;
    private String create_time;
    private String audio_name;
    private String audio_url;
    /**
     * Both counts are ints that default to 0.
     */
    private int view_count;
    private int radios_counter;
    /**
     * Both flags default to false.
     */
    private boolean showPlayCount;
    private boolean showRadiosCounter;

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

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAudio_name() {
        return audio_name;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public int getRadios_counter() {
        return radios_counter;
    }

    public boolean isShowPlayCount() {
        return showPlayCount;
    }

    public boolean isShowRadiosCounter() {
        return showRadiosCounter;
    }
}
