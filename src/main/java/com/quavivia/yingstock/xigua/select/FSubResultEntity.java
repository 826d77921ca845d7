/*
 * Serializable holder that pairs a string id with an integer subscribe type. Both are exposed
 * through plain getters and setters without validation.
 */
package com.quavivia.yingstock.xigua.select;

import java.io.Serializable;

/**
 * 订阅与取消订阅结果数据实体
 */
public class FSubResultEntity implements Serializable {

    private String id;
    private int subscribe_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSubscribe_type() {
        return subscribe_type;
    }

    public void setSubscribe_type(int subscribe_type) {
        this.subscribe_type = subscribe_type;
    }
}
