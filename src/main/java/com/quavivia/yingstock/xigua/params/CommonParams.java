/*
 * Builds the common request parameters: a token only for a logged-in user, plus the app version
 * name, the device id and a fixed appType of 1, read through the application held by MvvmConfig.
 */
package com.quavivia.yingstock.xigua.params;

import android.app.Application;

import com.lib.mvvm.base.MvvmConfig;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.DeviceUtils;

import java.util.Map;
import java.util.TreeMap;

public class CommonParams {
    public static Map<String, String> buildCommonParams() {
        Application application = MvvmConfig.getInstance().getApplication();
        // A TreeMap keeps keys sorted, so a logged-in map iterates as appType, device, token,
        // version whatever the insertion order.
        Map<String, String> params = new TreeMap<>();
        if (UserManager.getInstance().isLogin()) {
            params.put("token", UserManager.getInstance().getToken());
        }
        params.put("version", DeviceUtils.getVersionName(application));
        params.put("device", DeviceUtils.getDeviceId(application));
        params.put("appType", "1");
        return params;
    }
}
