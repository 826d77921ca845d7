/*
 * Serializable holder for one pushed message: the id and tab index are private behind getters and
 * setters, while the grouping tag, group title and push time are public fields set and read
 * directly.
 */
package com.quavivia.yingstock.business.push.bean;

import java.io.Serializable;

/**
 * @ 大师宣言推送消息数据
 */
public class PushMasterBean implements Serializable {

    private String master_id; //宣言id

    public int msg_tag; //消息分组标识

    public String msg_category_name; //消息分组标题

    public String msg_created_at; //消息推送时间


    private int tab_index ; //跳转到大师宣言的分类id




    public int getTab_index() {
        return tab_index;
    }

    public void setMaster_id(String master_id) {
        this.master_id = master_id;
    }

    public String getMaster_id() {
        return master_id;
    }

    public void setTab_index(int tab_index) {
        this.tab_index = tab_index;
    }
}
