/*
 * Routes log calls to android.util.Log under one fixed tag, or under a caller-given tag for
 * debug(tag, message). Every call is dropped while the shared enabled flag is false.
 */
package com.baijiahulian.livecore.utils;

import android.util.Log;

import com.baijiahulian.livecore.LiveCore;
import com.baijiahulian.livecore.context.LPConstants;

/**
 * log 工具
 * 快速输出log，方便调式
 * 可以通过改变enabled关闭log输出
 */
public class LiveLog {

    private static final String TAG = "LivePlayerCore";

    /**
     * Evaluated once when the class loads, so logging is off for the Product deployment type and
     * on otherwise. A later change to LiveCore.deployType is not seen unless this public field is
     * reassigned.
     */
    public static boolean enabled = LiveCore.deployType != LPConstants.LPDeployType.Product;

    public static void debug(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void error(String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }

    public static void error(Exception e) {
        if (enabled) {
            // Passes e itself, so its own stack trace is logged, followed by any cause.
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public static void error(String message, Exception e) {
        if (enabled) {
            Log.e(TAG, message, e);
        }
    }

    public static void warn(String message) {
        if (enabled) {
            Log.w(TAG, message);
        }
    }

    public static void info(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }

    public static void verbose(String message) {
        if (enabled) {
            Log.v(TAG, message);
        }
    }

    public static void wtf(String message) {
        if (enabled) {
            Log.wtf(TAG, message);
        }
    }
}
