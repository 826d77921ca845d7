/*
 * Host-implemented callback, stored statically in QuoteBridge, that returns the app version.
 */
package com.alrevel.quote2.bridge;

public interface OnGetAppInfo {
    /**
     * 获取app的版本号码
     */
    String getAppVersion();
}
