/*
 * Groups two home-page lists: RadiosBean entries for radio items and VideosBean entries for
 * videos. Each RadiosBean has an id, station id, name, image, audio URL, creation time, view count
 * and its host's MasterInfoBean. Each VideosBean has an id, title, image, a video_time string and
 * a view count. Both nested classes are static, so rows can be built without an outer instance.
 */
package com.quavivia.yingstock.xigua.bean;

import java.util.List;
import java.io.Serializable;

/**
 * 首页视频和电台
 */
public class VideoRadioData implements Serializable {

    /**
     * The two lists are independent, and either one stays null until its setter is called.
     */
    private List<RadiosBean> radios;
    private List<VideosBean> videos;

    public List<RadiosBean> getRadios() {
        return radios;
    }

    public void setRadios(List<RadiosBean> radios) {
        this.radios = radios;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    public static class RadiosBean implements Serializable {

        private String id;
        /**
         * Has a getter but no setter here.
         */
        private String station_id;
        private String name;
        private String img_url;
        private String audio_url;
        private String create_time;
        /**
         * An int count, while every id in this class is a String.
         */
        private int view_count;
        /**
         * Null unless setMaster has been called.
         */
        private MasterInfoBean master;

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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
    }

    public static class VideosBean implements Serializable {

        private String id;
        private String title;
        private String img_url;
        /**
         * Kept as a String and only readable; nothing here parses it into a number.
         */
        private String video_time;
        /**
         * Defaults to 0 when it is never set.
         */
        private int view_count;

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

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getVideo_time() {
            return video_time;
        }

        public int getView_count() {
            return view_count;
        }

        public void setView_count(int view_count) {
            this.view_count = view_count;
        }
    }
}
