/*
 * Holds a special topic's detail: id, title, description, background image URL and a list of
 * CategoryBean sections, each with an id, title and image URL. VideoVerticalDetailData uses the
 * same CategoryBean type for a video's category, so any change to CategoryBean affects both
 * classes.
 */
package com.quavivia.yingstock.xigua.bean;

import java.util.List;
import java.io.Serializable;

/**
 * 专题详情
 */
public class SpecialDetailData implements Serializable {

    private int id;
    private String title;
    private String describe;
    /**
     * Has a getter but no setter.
     */
    private String background_img_url;
    /**
     * Null until setCategory is called.
     */
    private List<CategoryBean> category;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getBackground_img_url() {
        return background_img_url;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public static class CategoryBean implements Serializable {

        /**
         * A String id, so compare it with equals rather than ==.
         */
        private String id;
        private String title;
        private String img_url;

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
    }
}
