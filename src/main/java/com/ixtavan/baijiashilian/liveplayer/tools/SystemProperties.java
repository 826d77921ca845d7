/*
 * Reads Android system properties by running /system/bin/getprop once per key and caching the
 * first output line for the life of the process. Each typed getter rejects keys longer than 31
 * characters with IllegalArgumentException, which is not caught, and throws NullPointerException
 * for a null key. It then parses the value and returns the given default on any failure. getString
 * without a default differs: it returns "" only when the lookup throws, and otherwise passes the
 * cached line through even if it is null. Because cached entries are never refreshed, a property
 * changed after its first read keeps its old value here.
 */
package com.ixtavan.baijiashilian.liveplayer.tools;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class SystemProperties {

    public static final int MAX_KEY_LENGTH = 31;
    public static final int MAX_VALUE_LENGTH = 91;
    /**
     * Stores null when getprop printed nothing, and containsKey still counts that as cached.
     */
    private static Map<String, String> cache = new HashMap<>();

    public static String getString(String property) {
        if (property.length() > MAX_KEY_LENGTH) {
            throw new IllegalArgumentException("key.length > " + MAX_KEY_LENGTH);
        }

        try {
            // The result can be null when getprop gave no output line; only an exception maps to
            // "".
            return getProperty(property);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getString(String property, String defaultValue) {
        if (property.length() > MAX_KEY_LENGTH) {
            throw new IllegalArgumentException("key.length > " + MAX_KEY_LENGTH);
        }

        try {
            String value = getProperty(property);
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }
            return value;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int getInt(String property, int defaultValue) {
        if (property.length() > MAX_KEY_LENGTH) {
            throw new IllegalArgumentException("key.length > " + MAX_KEY_LENGTH);
        }

        try {
            // A null or unparsable value makes parseInt throw NumberFormatException, which returns
            // the default; " 5" also falls back because whitespace is not allowed.
            return Integer.parseInt(getProperty(property));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long getLong(String property, long defaultValue) {
        if (property.length() > MAX_KEY_LENGTH) {
            throw new IllegalArgumentException("key.length > " + MAX_KEY_LENGTH);
        }

        try {
            return Long.parseLong(getProperty(property));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(String property, boolean defaultValue) {
        if (property.length() > MAX_KEY_LENGTH) {
            throw new IllegalArgumentException("key.length > " + MAX_KEY_LENGTH);
        }

        // A missing or empty value gives defaultValue; any other non-"true" value gives false.
        try {
            String value = getProperty(property);
            if (TextUtils.isEmpty(value)) {
                return defaultValue;
            }
            // parseBoolean ignores case, so "TRUE" gives true, while "1" or "yes" give false.
            return Boolean.parseBoolean(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /*
    * Reads the value for the given key through getprop and caches it.
    * */
    private static String getProperty(String property) throws Exception {
        if (cache.containsKey(property)) {
            return cache.get(property);
        }

        Process process = Runtime.getRuntime().exec(new String[]{"/system/bin/getprop", property});
        // The reader is opened only after the process exits; only the first output line is kept.
        process.waitFor();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line = reader.readLine();
        reader.close();
        process.destroy();
        cache.put(property, line);
        return line;
    }

}
