// Stand-in for the Hyphenate (Easemob) chat SDK: its log, written to the Android log.
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static boolean debugMode;

    public static void d(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (debugMode) {
            Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
