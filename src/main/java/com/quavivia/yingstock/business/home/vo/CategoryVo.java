/*
 * Holds one entry in a category list: its title, master, picture, live flag, licence number and
 * follow status. Follow status and show are the only mutable fields; show is set locally.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;

/**
 * 分类
 */
public class CategoryVo implements Serializable {

    private int id;
    private String title;
    private String master_name;
    private String img_url;
    private boolean is_live;
    private String licensed_number;
    /**
     * 0 not followed; any other value followed.
     */
    private int subscribe_status;
    /**
     * Set once the master has been shown in the attention row; not from the server.
     */
    private boolean show;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMaster_name() {
        return master_name;
    }

    public String getImg_url() {
        return img_url;
    }

    /**
     * The odd getter name comes from the is_live field.
     */
    public boolean isIs_live() {
        return is_live;
    }

    public String getLicensed_number() {
        return licensed_number;
    }

    /**
     * Reads and writes subscribe_status under the name attention status; see the field for what
     * its values mean.
     */
    public int getAttentionStatus() {
        return subscribe_status;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.subscribe_status = attentionStatus;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
