/*
 * Holds a video course teacher's name and image URL, read only.
 */
package com.quavivia.yingstock.business.mine.vo;

import java.io.Serializable;

/**
 * 视频课程的老师
 */
public class VTeacherVo implements Serializable {

    private String name;
    private String img_url;

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }
}
