/*
 * Prefixes relative request paths with the current domain held by UserManager.
 */
package com.quavivia.yingstock.xigua.common;

import com.libs.core.common.manager.UserManager;

public class HttpUrlHelper {

    public static final String KEY_REFRESH_MASTER_HOME = "key_refresh_master_home";

    /**
     * =======================================
     * *************************************************** 拼接域名
     * =======================================
     */
    public static String buildUrl(String url) {
        // Plain concatenation with no separator added, so url must carry its own leading slash if
        // the domain lacks a trailing one.
        return UserManager.getInstance().getDomain() + url;
    }
}
