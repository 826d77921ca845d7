/*
 * Describes one 电台节目: id, name, cover and audio URLs, creation time, an int view count and the
 * master who presents it. With only getters, values come from deserialization; unset ints read 0
 * and unset references read null.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;

/**
 * 电台节目
 */
public class RadioListBean implements Serializable {

    private int id;
    private String name;
    private String img_url;
    private String audio_url;
    private String create_time;
    private int view_count;
    private MasterBean master;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getView_count() {
        return view_count;
    }

    public MasterBean getMaster() {
        return master;
    }

    /**
     * Static and serializable on its own, so it needs no outer instance. It carries only the
     * master's title.
     */
    public static class MasterBean implements Serializable {

        private String title;

        public String getTitle() {
            return title;
        }
    }

}
