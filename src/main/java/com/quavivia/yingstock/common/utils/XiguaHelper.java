/*
 * Returns the initializer's server URL when it is enabled, otherwise an empty string.
 */
package com.quavivia.yingstock.common.utils;

import com.quavivia.yingstock.xigua.helper.AppInitializer;

public class XiguaHelper {

    public static String getXiguaAccount() {
        return AppInitializer.isEnabled() ? AppInitializer.getServerUrl() : "";
    }
}
