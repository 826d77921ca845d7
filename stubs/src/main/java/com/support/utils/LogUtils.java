// Stand-in for the com.support.utils logging helper: writes to android.util.Log.
package com.support.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
