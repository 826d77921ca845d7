/*
 * Forwards to the android.util.Log method of the matching level, but only while a static switch,
 * off by default, is on. Because TAG is null, the caller's tag is used; a non-null TAG would
 * replace every tag.
 */
package com.ixtavan.baijiashilian.liveplayer.tools;

import android.util.Log;

public class Logger {

    public static final String TAG = null;
    private static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void debug(String tag, String msg) {
        if (enabled) Log.d(TAG != null ? TAG : tag, msg);
    }

    public static void error(String tag, String msg) {
        if(enabled) Log.e(TAG != null ? TAG : tag, msg);
    }

    public static void error(String tag, Exception e) {
        // Logs only e.toString(), so the stack trace is lost, unlike the overloads that pass the
        // exception to Log.e.
        if(enabled) Log.e(TAG != null ? TAG : tag, e.toString());
    }

    public static void error(String tag, String msg, Exception e) {
        if(enabled) Log.e(TAG != null ? TAG : tag, msg, e);
    }

    public static void warn(String tag, String msg) {
        if(enabled) Log.w(TAG != null ? TAG : tag, msg);
    }

    public static void info(String tag, String msg) {
        if(enabled) Log.i(TAG != null ? TAG : tag, msg);
    }

    public static void verbose(String tag, String msg) {
        if(enabled) Log.v(TAG != null ? TAG : tag, msg);
    }

    public static void wtf(String tag, String msg) {
        if(enabled) Log.wtf(TAG != null ? TAG : tag, msg);
    }

    /**
     * Java picks the Exception overload for Exception arguments and this one for other Throwables;
     * both log the same way.
     */
    public static void error(String tag, String msg, Throwable throwable) {
        if(enabled) Log.e(TAG != null ? TAG : tag, msg, throwable);
    }

}
