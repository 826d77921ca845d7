// Stand-in for the hubble statistics SDK's logger: android.util.Log under the tag "hubble".
package com.baijiayun.hubble.sdk.util;

import android.util.Log;

import com.baijiayun.hubble.sdk.model.LogLevel;

public class Logger {
    private static final String TAG = "hubble";
    private static LogLevel level = LogLevel.Error;

    public static void setLevel(LogLevel logLevel) {
        level = logLevel;
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (level == LogLevel.Debug) {
            Log.d(tag, msg);
        }
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        if (level != LogLevel.Error) {
            Log.i(tag, msg);
        }
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
