/*
 * Holds the detail of one 微观点 post: text, images, like and view counts, the user's like flag, a
 * subscribe status and the author's MasterInfoBean. isHasAttention turns the numeric
 * subscribe_status into a boolean. stock_master_id and stock_master_list have getters but no
 * setters.
 */
package com.quavivia.yingstock.xigua.bean;

import java.util.List;
import java.io.Serializable;

/**
 * 微观点详情
 */
public class MicroDetailData implements Serializable {

    private String id;
    private int stock_master_id;
    private String describe;
    private String create_time;
    private List<String> images;
    /**
     * An int here, while the comment rows in MicroCommentData keep like_num as a String.
     */
    private int like_num;
    private int view_count;
    private boolean is_like;
    /**
     * Only 1 counts as subscribed in isHasAttention; 0, 2 or any other value give false.
     */
    private int subscribe_status;
    /**
     * Holds a single MasterInfoBean object, not a collection.
     */
    private MasterInfoBean stock_master_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStock_master_id() {
        return stock_master_id;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public boolean isIs_like() {
        return is_like;
    }

    /**
     * Changing the flag does not change like_num; the two are set separately.
     */
    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public int getSubscribe_status() {
        return subscribe_status;
    }

    public void setSubscribe_status(int subscribe_status) {
        this.subscribe_status = subscribe_status;
    }

    public MasterInfoBean getStock_master_list() {
        return stock_master_list;
    }

    public boolean isHasAttention() {
        return subscribe_status == 1;
    }
}
