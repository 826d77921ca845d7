/*
 * Static helpers that write Android debug or info logs. Each log is tagged with the class's simple
 * name, or "Logger" for a null class, and each message is prefixed with the method name.
 */
package com.baijiayun.log;

import android.util.Log;

/**
 * 按类名和方法名打标签的日志
 */
public class Logger {

    public static void d(Class<?> cls, String method, String message) {
        Log.d(tag(cls), method + ": " + message);
    }

    public static void info(Class<?> cls, String method, String message) {
        Log.i(tag(cls), method + ": " + message);
    }

    private static String tag(Class<?> cls) {
        return cls == null ? "Logger" : cls.getSimpleName();
    }
}
