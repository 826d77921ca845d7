/*
 * Holds the master video home page: a list of recommended videos and a list of masters, each with
 * its own videos. Both lists use the same VideoInfo type, so a video has the same fields whether
 * it comes from the recommended list or from a master's row.
 */
package com.quavivia.yingstock.xigua.bean;

import java.util.List;
import java.io.Serializable;

/**
 * 大咖视频首页: 推荐位和大咖视频列表
 */
public class MasterHomeVideoBean implements Serializable {

    /**
     * The recommended list has a getter only; the master list can also be replaced through
     * setMaster.
     */
    private List<VideoInfo> recommend;
    private List<Master> master;

    public List<VideoInfo> getRecommend() {
        return recommend;
    }

    public List<Master> getMaster() {
        return master;
    }

    public void setMaster(List<Master> master) {
        this.master = master;
    }

    /**
     * One master row: id, title, an image URL and that master's videos.
     */
    public static class Master implements Serializable {

        private String id;
        private String title;
        private String img_url;
        private List<VideoInfo> videos;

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

        public List<VideoInfo> getVideos() {
            return videos;
        }

        public void setVideos(List<VideoInfo> videos) {
            this.videos = videos;
        }
    }

    public static class VideoInfo implements Serializable {

        private String id;
        private String title;
        private String img_url;
        /**
         * The duration is text with no setter; the view count beside it is an int and can be set.
         */
        private String video_time;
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
