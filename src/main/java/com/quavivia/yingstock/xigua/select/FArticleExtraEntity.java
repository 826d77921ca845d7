package com.quavivia.yingstock.xigua.select;

import java.io.Serializable;

/**
 * Extra data of an advisory article (FAdvisoryEntity.extra): the picture shown for it.
 */
public class FArticleExtraEntity implements Serializable {

    private String img_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
