package com.quavivia.yingstock.xigua.select;

import java.io.Serializable;

/**
 * The master an advisory article belongs to (FAdvisoryEntity.master); its title is shown as the
 * article's tag.
 */
public class FMasterEntity implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
