/*
 * Models one type tab on pages such as the dragon-tiger list: a display name, a type key, a
 * selected flag and a sort direction. The sort direction is the only state with behaviour: it
 * starts descending, can be flipped, and can be reset.
 */
package com.quavivia.yingstock.xigua.bean;

import com.quavivia.yingstock.xigua.component.stock.StockHeaderSortStatus;

import java.io.Serializable;

/**
 * 龙虎榜等页面的类型 tab
 */
public class LongHuBangTabTypeBean implements Serializable {

    private String name;
    private String type;
    private boolean selected;
    // The range up-down tabs sort their list descending until the selected tab is tapped again.
    private StockHeaderSortStatus optionSortStatus = StockHeaderSortStatus.DESC;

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

    public StockHeaderSortStatus getOptionSortStatus() {
        return optionSortStatus;
    }

    /**
     * Puts the order back to descending whatever it was before.
     */
    public void onResetSortStatus() {
        optionSortStatus = StockHeaderSortStatus.DESC;
    }

    /**
     * Flips between descending and ascending.
     */
    public void onUpdateSortStatus() {
        // Any value other than ASC becomes ASC, so repeated calls from DESC give ASC, DESC, ASC;
        // the selected flag is not touched here.
        optionSortStatus = optionSortStatus == StockHeaderSortStatus.ASC ? StockHeaderSortStatus.DESC : StockHeaderSortStatus.ASC;
    }
}
