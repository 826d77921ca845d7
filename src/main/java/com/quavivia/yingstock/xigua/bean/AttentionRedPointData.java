/*
 * Serializable holder for two int flags, has_updated and has_sub, behind plain getters and
 * setters; nothing here interprets the values, and both stay 0 until set.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 我的关注 实体类
 * </pre>
 */

public class AttentionRedPointData implements Serializable {

    private int has_updated;

    private int has_sub;

    public int getHas_updated() {
        return has_updated;
    }

    public void setHas_updated(int has_updated) {
        this.has_updated = has_updated;
    }

    public int getHas_sub() {
        return has_sub;
    }

    public void setHas_sub(int has_sub) {
        this.has_sub = has_sub;
    }
}
