/*
 * Provides one eagerly created, stateless shared instance through getInstance.
 */
package com.libs.core.common.utils;

/**
 * 页面公用的工具实例
 */
public class CommonUtils {

    private static final CommonUtils instance = new CommonUtils();

    public static CommonUtils getInstance() {
        return instance;
    }
}
