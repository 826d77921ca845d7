// Stand-in for the UMeng share SDK: the device id, taken from Settings.Secure.ANDROID_ID.
package com.umeng.socialize.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
