/*
 * Serializable holder for one pushed news item: the id and title are private behind getters and
 * setters, while the grouping tag, group title and push time are public fields with no accessors.
 */
package com.quavivia.yingstock.business.push.bean;

import java.io.Serializable;

/**
 * @ 个股新闻=》快讯APP 单条新闻
 */
public class PushNewsDetailBean implements Serializable {


    private String express_id ; //新闻id

    private String title ; //新闻标题

    public int msg_tag; //消息分组标识

    public String msg_category_name; //消息分组标题

    public String msg_created_at; //消息推送时间

    public String getExpress_id() {
        return express_id;
    }

    public void setExpress_id(String express_id) {
        this.express_id = express_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
