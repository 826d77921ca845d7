package com.quavivia.yingstock.xigua.select;

import java.io.Serializable;
import java.util.List;

/**
 * A featured strategy (/api/strategy/*): title, tags, type, description and risk warning, the
 * stock picker it runs (stock_tool), a few of its stocks for the entrance cards and when it was
 * last updated.
 */
public class FFeaturedStrategyBean implements Serializable {
    private String title;
    private List<String> tag;
    private String type_name;
    private String describe;
    private String risk_warning;
    private FCustomerStockPickerDetailBean stock_tool;
    private List<FStockPickerFilterStockBean.InfoDetail> stocks;
    private String updated_at;

    public String getTitle() {
        return title;
    }

    public List<String> getTag() {
        return tag;
    }

    public String getType_name() {
        return type_name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getRisk_warning() {
        return risk_warning;
    }

    public FCustomerStockPickerDetailBean getStock_tool() {
        return stock_tool;
    }

    public List<FStockPickerFilterStockBean.InfoDetail> getStocks() {
        return stocks;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
