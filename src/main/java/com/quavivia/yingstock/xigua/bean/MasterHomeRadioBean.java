/*
 * Holds one day of master radio programs: the day's date and week text and the list of programs
 * for that day. Each program carries ids, a name, a cover image, an audio URL and duration, two
 * time fields, a view count, its master and a typeWord label. The label has a setter, but nothing
 * in this class builds it from date and week, so it stays null until setTypeWord is called.
 */
package com.quavivia.yingstock.xigua.bean;

import java.util.List;
import java.io.Serializable;

/**
 * 大咖电台: 一天的节目
 */
public class MasterHomeRadioBean implements Serializable {

    private String date;
    private String week;
    private List<RadioInfoBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public List<RadioInfoBean> getList() {
        return list;
    }

    public void setList(List<RadioInfoBean> list) {
        this.list = list;
    }

    public static class RadioInfoBean implements Serializable {

        private String id;
        /**
         * station_id is separate from id and can only be read.
         */
        private String station_id;
        private String name;
        private String img_url;
        private String audio_url;
        /**
         * audio_time is text and has no setter.
         */
        private String audio_time;
        /**
         * Two time fields are kept: create_time with getter and setter, and ctime with a getter
         * only.
         */
        private String create_time;
        private String ctime;
        private int view_count;
        /**
         * Uses the shared MasterInfoBean, as the feed and live program beans do.
         */
        private MasterInfoBean master;
        private String typeWord;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStation_id() {
            return station_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getAudio_url() {
            return audio_url;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public String getAudio_time() {
            return audio_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCtime() {
            return ctime;
        }

        public int getView_count() {
            return view_count;
        }

        public void setView_count(int view_count) {
            this.view_count = view_count;
        }

        public MasterInfoBean getMaster() {
            return master;
        }

        public void setMaster(MasterInfoBean master) {
            this.master = master;
        }

        public String getTypeWord() {
            return typeWord;
        }

        public void setTypeWord(String typeWord) {
            this.typeWord = typeWord;
        }
    }
}
