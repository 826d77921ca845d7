/*
 * A Serializable holder for a master id and a tab index taken from a push. Both ints stay 0 until
 * set.
 */
package com.quavivia.yingstock.xigua.push.bean;

import java.io.Serializable;

/**
 * description: 推动高手主页
 */

public class PushMasterDetailBean implements Serializable {

    private int master_id;
    private int tab_index;

    public int getMaster_id() {
        return master_id;
    }

    public void setMaster_id(int master_id) {
        this.master_id = master_id;
    }

    public int getTab_index() {
        return tab_index;
    }

    public void setTab_index(int tab_index) {
        this.tab_index = tab_index;
    }
}
