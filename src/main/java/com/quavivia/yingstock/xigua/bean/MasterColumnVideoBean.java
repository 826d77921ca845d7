/*
 * Holds one master's video album: an intro block, the list of videos and a tips text. The intro
 * carries a title, intro text, a popup image URL and a public square_icon field. Each video has an
 * id, title, cover image, duration text, an int view count and a go_url target.
 */
package com.quavivia.yingstock.xigua.bean;

import java.util.List;
import java.io.Serializable;

/**
 * 大咖视频专辑
 */
public class MasterColumnVideoBean implements Serializable {

    private IntroBean intro;
    private List<VideoBean> list;
    /**
     * tipsWord belongs to the album, not to the intro or to any single video, and has both a
     * getter and a setter.
     */
    private String tipsWord;

    public IntroBean getIntro() {
        return intro;
    }

    public void setIntro(IntroBean intro) {
        this.intro = intro;
    }

    public List<VideoBean> getList() {
        return list;
    }

    public void setList(List<VideoBean> list) {
        this.list = list;
    }

    public String getTipsWord() {
        return tipsWord;
    }

    public void setTipsWord(String tipsWord) {
        this.tipsWord = tipsWord;
    }

    public static class IntroBean implements Serializable {

        private String title;
        private String intro;
        private String pop_img_url;
        /**
         * Public and without accessors, unlike the private fields beside it.
         */
        public String square_icon;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        /**
         * pop_img_url can be read but not set through this class.
         */
        public String getPop_img_url() {
            return pop_img_url;
        }
    }

    public static class VideoBean implements Serializable {

        private String id;
        private String title;
        private String img_url;
        /**
         * video_time is text and only readable here; view_count beside it is an int, whereas
         * HVideoData keeps its count as a String.
         */
        private String video_time;
        private int view_count;
        private String go_url;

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

        public String getGo_url() {
            return go_url;
        }

        public void setGo_url(String go_url) {
            this.go_url = go_url;
        }
    }
}
