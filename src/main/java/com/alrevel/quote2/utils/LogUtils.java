/*
 * Thin wrappers over android.util.Log. The one-argument e logs under the fixed tag "quote2".
 */
package com.alrevel.quote2.utils;

import android.util.Log;

/**
 * Logging through android.util.Log.
 */
public class LogUtils {
    private static final String TAG = "quote2";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
