/*
 * Holds one entry of a video listing as mutable Serializable state, with accessor names that
 * mirror the snake_case fields. course_list holds more MasterVideoBean objects, so entries can
 * nest to any depth, and video_live links one VideoLiveBean.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;
import java.util.List;

public class MasterVideoBean implements Serializable {
    private String   id;
    private String   title;

    public List<MasterVideoBean> getCourse_list() {
        return course_list;
    }

    public void setCourse_list(List<MasterVideoBean> course_list) {
        this.course_list = course_list;
    }

    /**
     * Children share this type, so code walking the tree must handle a null list at any level, and
     * serializing a parent also serializes every child.
     */
    private List<MasterVideoBean> course_list;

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

    public long getView_count() {
        return view_count;
    }

    public void setView_count(long view_count) {
        this.view_count = view_count;
    }



    /**
     * A long, so it reads 0 when never set.
     */
    private long     view_count;

    public void setVideo_live(VideoLiveBean video_live) {
        this.video_live = video_live;
    }

    private VideoLiveBean video_live;
    private String   master_name;

    public String getMaster_name() {
        return master_name;
    }

    public void setMaster_name(String master_name) {
        this.master_name = master_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getGo_url() {
        return go_url;
    }

    public void setGo_url(String go_url) {
        this.go_url = go_url;
    }

    private String   img_url;
    private String   go_url;
    public VideoLiveBean getVideo_live() {
        return video_live;
    }


}
