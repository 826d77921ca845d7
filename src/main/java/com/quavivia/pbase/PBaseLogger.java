/*
 * Static wrapper around android.util.Log with one shared minimum level for all callers. Each
 * public overload passes a fixed priority to printLog; the Object overloads first turn their first
 * argument into a tag with getTag and replace empty text with "null". printLog returns early for
 * low priorities, reads the caller's stack frame to supply a default tag or an optional location
 * prefix, then dispatches to the matching Log method, with the throwable if present.
 */
package com.quavivia.pbase;

import android.text.TextUtils;
import android.util.Log;

/**
 * Logger util
 */
public class PBaseLogger {


    /**
     * Holds a Log priority (VERBOSE 2 through ERROR 6); the default VERBOSE prints every level,
     * and as a static field it governs every caller.
     */
    private static int level = Log.VERBOSE;


    public static int getLevel() {
        return level;
    }

    public static void setLevel(int level) {
        PBaseLogger.level = level;
    }

    /**
     * As long as this is false, no caller-location prefix is added to messages.
     */
    private static boolean showLocation = false;

    public static boolean getShowLocation() {
        return showLocation;
    }


    public static void verbose(String msg) {
        printLog(Log.VERBOSE, null, msg, null);
    }

    public static void verbose(String tag, String msg) {
        printLog(Log.VERBOSE, tag, msg, null);
    }

    public static void verbose(String tag, String msg, Throwable th) {
        printLog(Log.VERBOSE, tag, msg, th);
    }

    public static void info(String msg) {
        printLog(Log.INFO, null, msg, null);
    }

    public static void info(String tag, String msg) {
        printLog(Log.INFO, tag, msg, null);
    }

    public static void info(String tag, String msg, Throwable th) {
        printLog(Log.INFO, tag, msg, th);
    }

    public static void debug(String msg) {
        printLog(Log.DEBUG, null, msg, null);
    }

    public static void debug(String tag, String msg) {
        printLog(Log.DEBUG, tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable th) {
        printLog(Log.DEBUG, tag, msg, th);
    }

    public static void warn(String msg) {
        printLog(Log.WARN, null, msg, null);
    }

    public static void warn(String tag, String msg) {
        printLog(Log.WARN, tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable th) {
        printLog(Log.WARN, tag, msg, th);
    }

    public static void error(String msg) {
        printLog(Log.ERROR, null, msg, null);
    }

    public static void error(String tag, String msg) {
        printLog(Log.ERROR, tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable th) {
        printLog(Log.ERROR, tag, msg, th);
    }

    private static void printLog(int priority, String tag, String msg, Throwable th) {
        // Checked before the stack walk so filtered calls avoid it; e.g. with level Log.INFO (4) a
        // verbose call (2) returns here, while a warn call (5) is printed.
        if (level > priority) {
            return;
        }
        // frame of the code that called the public log method
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String className = caller.getClassName();
        String callerClazzName = caller.getFileName();
        String method = caller.getMethodName();
        int line = caller.getLineNumber();

        if (showLocation) {
            msg = String.format("%s.%s(%s:%d)-->%s", className, method, callerClazzName, line, msg);
        }
        // Without a tag, the caller's file name minus ".java" is used, e.g. SplashActivity.java
        // gives "SplashActivity"; no file name or a different extension yields an empty tag.
        if (tag == null) {
            if (callerClazzName != null && callerClazzName.contains(".java")) {
                tag = callerClazzName.replace(".java", "");
            }

            if (null == tag) {
                tag = "";
            }
        }
        // Concatenating null produces the text "null", so Log is never handed a null message.
        if (msg == null) {
            msg = "" + msg;
        }
        // Cases exist only for the five priorities the public methods pass; any other value logs
        // nothing.
        switch (priority) {
            case Log.VERBOSE:
                if (th == null) {
                    Log.v(tag, msg);
                } else {
                    Log.v(tag, msg, th);
                }
                break;
            case Log.DEBUG:
                if (th == null) {
                    Log.d(tag, msg);
                } else {
                    Log.d(tag, msg, th);
                }
                break;
            case Log.INFO:
                if (th == null) {
                    Log.i(tag, msg);
                } else {
                    Log.i(tag, msg, th);
                }
                break;
            case Log.WARN:
                if (th == null) {
                    Log.w(tag, msg);
                } else {
                    Log.w(tag, msg, th);
                }
                break;
            case Log.ERROR:
                if (th == null) {
                    Log.e(tag, msg);
                } else {
                    Log.e(tag, msg, th);
                }
                break;
        }
    }

    /**
     * Strings are used unchanged, a Class gives its simple name, and other objects give the class
     * name after the last dot and before any '$', so com.app.HomeFragment$2 yields "HomeFragment";
     * a null obj throws NullPointerException at getClass.
     */
    private static String getTag(Object obj) {
        String tag = null;
        if (obj instanceof String) {
            tag = (String) obj;
        } else if (obj instanceof Class<?>) {
            tag = ((Class<?>) obj).getSimpleName();
        } else {
            String[] arr = obj.getClass().getName().split("\\.");
            tag = arr[arr.length - 1];
            tag = tag.split("\\$")[0];
        }
        return tag;
    }

    /**
     * Both null and empty text come out as the word "null".
     */
    private static String orNullText(String msg) {
        return TextUtils.isEmpty(msg) ? "null" : msg;
    }


    public static void verbose(Object obj, String msg) {
        verbose(getTag(obj), orNullText(msg));
    }

    public static void info(Object obj, String msg) {
        info(getTag(obj), orNullText(msg));
    }

    public static void debug(Object obj, String msg) {
        debug(getTag(obj), orNullText(msg));
    }

    public static void warn(Object obj, String msg) {
        warn(getTag(obj), orNullText(msg));
    }

    public static void error(Object obj, String msg) {
        error(getTag(obj), orNullText(msg));
    }

}
