/*
 * Describes one article or video under a topic: its id, the category id it belongs to, a type
 * string, title, source, creation time, image, view count and go_url. Every field is a plain
 * getter/setter pair with no derived values.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * 专题下的文章或视频
 */
public class SpecialListData implements Serializable {

    private String id;
    /**
     * Has the same String type as SpecialDetailData.CategoryBean.id, so matching the two needs
     * equals, not ==.
     */
    private String category_id;
    private String type;  //video 视频, 其余为文章
    private String title;
    private String source;
    private String create_time;
    private String img_url;
    /**
     * Defaults to 0 when it is never set.
     */
    private int view_count;
    private String go_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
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
