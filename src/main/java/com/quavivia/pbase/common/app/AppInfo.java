/*
 * Static shortcut returning the version name held by the shared AppContext instance.
 */
package com.quavivia.pbase.common.app;

import com.libs.core.common.utils.AppContext;

/**
 * 当前应用的信息
 */
public class AppInfo {

    public static String getVersionName() {
        return AppContext.getInstance().getVersionName();
    }
}
