/*
 * Fills the caller's map in place with app identity, the analytics device id, a fixed version
 * string, the build channel from manifest meta-data and the current time in milliseconds, then
 * returns that same map.
 */
package com.quavivia.yingstock.xigua.helper;

import com.libs.core.business.http.UrlConfig;
import com.libs.core.common.utils.AppContext;
import com.libs.core.common.utils.AppInfoUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

/**
 * 公共参数
 */
public class CommonParams {
    /**
     * Any keys already in the map under these names are replaced by put, and the map passed in
     * must be mutable.
     */
    public static Map<String, String> addCommonParams(Map<String, String> params) {
        params.put("appName", UrlConfig.getAppName());
        params.put("appType", UrlConfig.getAppType());
        params.put("appCate", UrlConfig.getAppCate());
        params.put("device", SensorsDataAPI.sharedInstance().getAnonymousId());
        params.put("version", "2.41.0");
        params.put("channelId", AppInfoUtils.getMetaData(AppContext.getInstance().getContext(), "UMENG_CHANNEL"));
        params.put("timestamp", System.currentTimeMillis() + "");
        return params;
    }
}
