/*
 * Holds one 名师小课 entry: title, intro, image URL and target URL. The class has only getters, so its
 * fields get values only from outside its own code, for example through deserialization.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;

/**
 * 名师小课
 */
public class MasterClassVo implements Serializable {

    private String title;
    private String intro;
    private String img_url;
    private String go_url;

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getGo_url() {
        return go_url;
    }
}
