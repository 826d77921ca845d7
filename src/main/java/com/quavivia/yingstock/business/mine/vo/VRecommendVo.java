/*
 * Holds one video course recommendation: name, intro and image URL. The strings have getters only.
 */
package com.quavivia.yingstock.business.mine.vo;

import java.io.Serializable;

/**
 * 视频课程的推荐
 */
public class VRecommendVo implements Serializable {

    private String name;
    private String intro;
    private String img_url;

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getImg_url() {
        return img_url;
    }
}
