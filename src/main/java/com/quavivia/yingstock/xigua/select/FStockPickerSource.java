/*
 * Serializable enum of three constants with no fields or behavior.
 */
package com.quavivia.yingstock.xigua.select;

import java.io.Serializable;

public enum FStockPickerSource implements Serializable {
    NORMAL,//选股
    INDEX_CONFIG,//指数成分配置选股
    INDEX_LIST;//指数列表选股
}
