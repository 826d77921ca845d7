/*
 * Describes a master topic: id, title, description, background and cover images, a view count, an
 * integration block with a tips text, and the related stocks. The images, view count and
 * integration are read-only here, while id, title, describe and the stock list can be set.
 */
package com.quavivia.yingstock.xigua.bean;

import java.util.List;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import java.io.Serializable;

/**
 * 大咖话题
 */
public class MasterHomeTopicBean implements Serializable {

    private String id;
    private String title;
    private String describe;
    private String background_img_url;
    private String img_url;
    private int view_count;
    private Integration integration;
    /**
     * Named stock in the singular though it holds a list; MasterDynamicBean uses stocks for the
     * same element type.
     */
    private List<StockMsgBean> stock;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getBackground_img_url() {
        return background_img_url;
    }

    public List<StockMsgBean> getStock() {
        return stock;
    }

    public void setStock(List<StockMsgBean> stock) {
        this.stock = stock;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getView_count() {
        return view_count;
    }

    public Integration getIntegration() {
        return integration;
    }

    /**
     * 话题说明
     */
    public static class Integration implements Serializable {
        /**
         * Only a getter exists, so tipsWord cannot be set through this class.
         */
        private String tipsWord;

        public String getTipsWord() {
            return tipsWord;
        }
    }
}
