/*
 * Static wrapper around android.util.Log that filters by a minimum level, can prefix messages with
 * the caller's location, and derives a tag when none is given. Every public overload ends in log,
 * which checks the level, reads the caller's stack frame, fills in defaults for tag and message,
 * and dispatches to the matching Log method. The Object-tag overloads first turn the tag object
 * into a string with tagOf and map null or empty messages to "null".
 */
package com.lib.mvvm.util;

import android.text.TextUtils;
import android.util.Log;

public class Logger
{
    /**
     * Minimum priority to print, compared against Log constants; 2 equals Log.VERBOSE, so by
     * default every level passes.
     */
    private static int level = 2;
    private static boolean showLocation = false;

    public static int getLevel()
    {
        return level;
    }

    public static void setLevel(final int level)
    {
        Logger.level = level;
    }

    public static boolean isShowLocation()
    {
        return showLocation;
    }

    public static void verbose(String msg)
    {
        log(Log.VERBOSE, null, msg, null);
    }

    public static void verbose(String tag, String msg)
    {
        log(Log.VERBOSE, tag, msg, null);
    }

    public static void verbose(String tag, String msg, Throwable t)
    {
        log(Log.VERBOSE, tag, msg, t);
    }

    public static void info(String msg)
    {
        log(Log.INFO, null, msg, null);
    }

    public static void info(String tag, String msg)
    {
        log(Log.INFO, tag, msg, null);
    }

    public static void info(String tag, String msg, Throwable t)
    {
        log(Log.INFO, tag, msg, t);
    }

    public static void debug(String msg)
    {
        log(Log.DEBUG, null, msg, null);
    }

    public static void debug(String tag, String msg)
    {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable t)
    {
        log(Log.DEBUG, tag, msg, t);
    }

    public static void warn(String msg)
    {
        log(Log.WARN, null, msg, null);
    }

    public static void warn(String tag, String msg)
    {
        log(Log.WARN, tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable t)
    {
        log(Log.WARN, tag, msg, t);
    }

    public static void error(String msg)
    {
        log(Log.ERROR, null, msg, null);
    }

    public static void error(String tag, String msg)
    {
        log(Log.ERROR, tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable t)
    {
        log(Log.ERROR, tag, msg, t);
    }

    private static void log(int type, String tag, String msg, Throwable t)
    {
        // Drops calls below the minimum. For example, setLevel(Log.WARN) sets level to 5, so debug
        // (3) and info (4) return here while warn and error print.
        if (level > type)
            return;
        // Frame 0 is log itself and frame 1 is the public overload that called it, so frame 2 is
        // that overload's caller.
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[2];
        String className = stackTraceElement.getClassName();
        String fileName = stackTraceElement.getFileName();
        String methodName = stackTraceElement.getMethodName();
        int lineNumber = stackTraceElement.getLineNumber();
        // Example of a prefixed message: com.app.Main.onCreate(Main.java:42)-->started.
        if (showLocation)
            msg = String.format("%s.%s(%s:%d)-->%s", className, methodName, fileName, lineNumber, msg);

        // Without a tag, the caller's file name minus .java is used, so Main.java gives Main; an
        // unknown file name yields an empty tag.
        if (tag == null)
            if (fileName != null && fileName.contains(".java"))
                tag = fileName.replace(".java", "");
            else
                tag = "";

        // A null message becomes the text null.
        if (msg == null)
            msg = "" + null;
        // Only the five Log priorities used by the public methods are handled; any other type
        // prints nothing.
        switch (type)
        {
            case Log.VERBOSE:
                if (t == null)
                    Log.v(tag, msg);
                else
                    Log.v(tag, msg, t);
                break;
            case Log.DEBUG:
                if (t == null)
                    Log.d(tag, msg);
                else
                    Log.d(tag, msg, t);
                break;
            case Log.INFO:
                if (t == null)
                    Log.i(tag, msg);
                else
                    Log.i(tag, msg, t);
                break;
            case Log.WARN:
                if (t == null)
                    Log.w(tag, msg);
                else
                    Log.w(tag, msg, t);
                break;
            case Log.ERROR:
                if (t == null)
                    Log.e(tag, msg);
                else
                    Log.e(tag, msg, t);
                break;
        }
    }

    /**
     * A String is used as is, and a Class gives its simple name. Any other object gives the last
     * segment of its class name, cut at the first $, so an instance of com.app.Main$1 yields Main.
     * The object must not be null.
     */
    private static String tagOf(Object object)
    {
        String tag;
        if (object instanceof String)
        {
            tag = (String) object;
        } else if (object instanceof Class)
        {
            tag = ((Class) object).getSimpleName();
        } else
        {
            String[] split = object.getClass().getName().split("\\.");
            tag = split[split.length - 1].split("\\$")[0];
        }
        return tag;
    }

    private static String orNullText(String msg)
    {
        // Both null and empty messages print as null.
        return TextUtils.isEmpty(msg) ? "null" : msg;
    }

    /**
     * These overloads are not chosen when called with a String tag, because the String overloads
     * are more specific at compile time; they serve other tag objects such as this or a Class.
     */
    public static void verbose(Object tag, String msg)
    {
        verbose(tagOf(tag), orNullText(msg));
    }

    public static void debug(Object tag, String msg)
    {
        debug(tagOf(tag), orNullText(msg));
    }

    public static void info(Object tag, String msg)
    {
        info(tagOf(tag), orNullText(msg));
    }

    public static void warn(Object tag, String msg)
    {
        warn(tagOf(tag), orNullText(msg));
    }

    public static void error(Object tag, String msg)
    {
        error(tagOf(tag), orNullText(msg));
    }
}
