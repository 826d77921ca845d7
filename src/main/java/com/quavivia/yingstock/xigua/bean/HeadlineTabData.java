/*
 * Describes one headline channel tab: its id, name, channel type, direction, page URL and an image
 * with its width and height. A tab may carry child tabs, each with its own category id and
 * direction, and a list of special topics with id, title and image. Two public int fields,
 * identify_id and default_identify_id, sit beside the private fields and have no accessors, so
 * callers read and write them directly.
 */
package com.quavivia.yingstock.xigua.bean;

import java.util.List;
import java.io.Serializable;

/**
 * 头条栏目 tab
 */
public class HeadlineTabData implements Serializable {

    private int id;
    private String name;
    private String channel_type;
    private int direction;
    private String page_url;
    private String img_url;
    /**
     * Width and height have getters only; no method in this class assigns them, so they stay 0
     * until written some other way.
     */
    private int img_width;
    private int img_height;
    private List<ChildBean> child;
    /**
     * Read through getSpecial only; there is no setter for the special list.
     */
    private List<SpecialBean> special;
    /**
     * Public with no getter or setter, unlike the private fields above.
     */
    public int identify_id;
    public int default_identify_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChannel_type() {
        return channel_type;
    }

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getPage_url() {
        return page_url;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getImg_width() {
        return img_width;
    }

    public int getImg_height() {
        return img_height;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    public List<SpecialBean> getSpecial() {
        return special;
    }

    /**
     * A child tab; it holds its own category_id, which the parent tab does not have, and an int
     * direction like the parent's.
     */
    public static class ChildBean implements Serializable {

        private int id;
        private String name;
        private int category_id;
        private int direction;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }
    }

    /**
     * A special-topic entry; its id is a String, while the tab and child ids are ints.
     */
    public static class SpecialBean implements Serializable {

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
