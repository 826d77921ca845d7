package com.quavivia.yingstock.xigua.select;

import java.io.Serializable;

/**
 * One column of the stock picker's result table: titleStr is the shown title, sortType the field
 * the column shows and sorts by (for example "LastPrice" or "Change").
 */
public class FStockPickerTabHeaderBean implements Serializable, SortableTabHeader.TitleProvider {
    private String titleStr;
    private String sortType;

    public FStockPickerTabHeaderBean(String titleStr, String sortType) {
        this.titleStr = titleStr;
        this.sortType = sortType;
    }

    @Override
    public String getTitleStr() {
        return titleStr;
    }

    public String getSortType() {
        return sortType;
    }
}
