/*
 * Shared key names for passing stock picker arguments between components, so sender and receiver
 * use the same strings.
 */
package com.quavivia.yingstock.xigua.select;

public class StockPickerExtras {
    /**
     * Generic keys that carry no stock picker prefix.
     */
    public static final String extraKey = "extra_key";
    public static final String extraKey2 = "extra_key2";
    public static final String extraFilterCondition = "extra_stock_picker_filter_condition";
    public static final String extraSource = "extra_stock_picker_source";
    public static final String extraIndexId = "extra_stock_picker_index_id";
    public static final String extraIndexTitle = "extra_stock_picker_index_title";
    public static final String extraIsNeedSave = "extra_stock_picker_is_need_save";
    public static final String extraSearchFlag = "extra_search_flag";
}
