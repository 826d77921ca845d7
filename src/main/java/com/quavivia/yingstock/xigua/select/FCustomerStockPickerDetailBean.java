package com.quavivia.yingstock.xigua.select;

import java.io.Serializable;
import java.util.List;

/**
 * A stock picker the user saved (/api/stock-tool/*): its id and title, the saved criteria groups
 * (condition) and the filter request as JSON (search_condition). nullPick marks the placeholder
 * shown when the user has none.
 */
public class FCustomerStockPickerDetailBean implements Serializable {
    private String id;
    private String title;
    private List<FStockPickerSaveConfigRequestBean> condition;
    private String search_condition;
    private boolean isNullPick;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<FStockPickerSaveConfigRequestBean> getCondition() {
        return condition;
    }

    public String getSearch_condition() {
        return search_condition;
    }

    public boolean isNullPick() {
        return isNullPick;
    }

    public void setNullPick(boolean nullPick) {
        isNullPick = nullPick;
    }
}
