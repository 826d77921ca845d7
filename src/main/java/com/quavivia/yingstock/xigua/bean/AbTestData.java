package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * Serializable, read-only holder of a web-page flag and an href; it has no setters.
 */
public class AbTestData implements Serializable {

    private boolean webPage;
    private String href;

    public boolean isWebPage() {
        return webPage;
    }

    public String getHref() {
        return href;
    }
}
