package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * 龙虎榜等页面的类型 tab
 */
public class LongHuBangTabTypeBean implements Serializable {

    private String name;
    private String type;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
