/*
 * Holds one hot-search entry, a stock code and its name, both read through getters only.
 */
package com.quavivia.yingstock.business.home.article.bean;

import java.io.Serializable;

/**
 * 热门搜索
 */
public class HotVo implements Serializable {

    private String stock;
    private String stockname;

    public String getStock() {
        return stock;
    }

    public String getStockname() {
        return stockname;
    }
}
