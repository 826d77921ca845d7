/*
 * Wraps the comment list of a video as ListBeanX rows, each with an id, text, creation time,
 * avatar and nickname. A row can also stand for an ad placed among the comments. In that case ad
 * marks it and extraBean carries the HomePopVo.ExtraBean jump parameters, and the field comments
 * say both are filled locally.
 */
package com.quavivia.yingstock.xigua.bean;

import java.util.List;
import com.quavivia.yingstock.business.home.vo.HomePopVo;
import java.io.Serializable;

/**
 * 视频评论列表
 */
public class VideoDetailComment implements Serializable {

    /**
     * Null until setList is called.
     */
    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public static class ListBeanX implements Serializable {

        private int id;
        private String content;
        private String create_time;
        private String head_portrait;
        private String user_nicename;
        /**
         * Defaults to false, so a row counts as a plain comment unless setAd(true) is called.
         */
        private boolean ad;  //插在评论里的广告, 本地填充
        /**
         * Stays null on rows where setExtraBean was never called, so check isAd and null before
         * using it.
         */
        private HomePopVo.ExtraBean extraBean;  //广告的跳转参数

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }

        public boolean isAd() {
            return ad;
        }

        public void setAd(boolean ad) {
            this.ad = ad;
        }

        public HomePopVo.ExtraBean getExtraBean() {
            return extraBean;
        }

        public void setExtraBean(HomePopVo.ExtraBean extraBean) {
            this.extraBean = extraBean;
        }
    }
}
