package com.quavivia.yingstock.xigua.diagnose.bean;

import java.io.Serializable;

/**
 * 热门风口详情 (/api/article/hot): brief is the page's description, article the featured article
 * card (title, describe and the go_url it opens).
 */
public class PopularTuyereDetailBean implements Serializable {

    private String brief;
    private Article article;

    public String getBrief() {
        return brief;
    }

    public Article getArticle() {
        return article;
    }

    public static class Article implements Serializable {
        private String title;
        private String describe;
        private String go_url;

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getGo_url() {
            return go_url;
        }
    }
}
