/*
 * Wraps a live program schedule as a list of entries, each with an id, a status text, a title, a
 * start time text, a playback URL and the host's MasterInfoBean. The list is private and passed
 * whole through getData and setData.
 */
package com.quavivia.yingstock.xigua.bean;

import java.util.List;
import java.io.Serializable;

/**
 * 直播节目单
 */
public class LiveProgramData implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private String type;  //状态文字: 已提醒、直播中 ...
        private String title;
        /**
         * playing_at has a getter only; no setter in this bean assigns it.
         */
        private String playing_at;
        private String playing_url;
        /**
         * The host uses the same MasterInfoBean type as the master feed and radio beans.
         */
        private MasterInfoBean master;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPlaying_at() {
            return playing_at;
        }

        public String getPlaying_url() {
            return playing_url;
        }

        public void setPlaying_url(String playing_url) {
            this.playing_url = playing_url;
        }

        public MasterInfoBean getMaster() {
            return master;
        }

        public void setMaster(MasterInfoBean master) {
            this.master = master;
        }
    }
}
