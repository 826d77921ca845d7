/*
 * Static access to one private SharedPreferences file, fetched on each call through the
 * Application held by AppContext, so AppContext must be initialized first. The typed get and put
 * methods map directly onto SharedPreferences. put and get dispatch on the runtime type of the
 * value or the default. Any type other than String, Boolean, Integer, Long and Float is stored as
 * a JSON string produced by JsonUtils. Every write is committed with apply.
 */
package com.libs.core.common.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.libs.core.common.utils.AppContext;
import com.libs.core.common.utils.JsonUtils;

/**
 * 应用的 SharedPreferences。基本类型按类型存取，其它对象以 JSON 保存。
 */
public class SpManager {

    private static final String SP_NAME = "yingstock_sp";

    /**
     * If AppContext has not been initialized, getContext returns null and this call throws
     * NullPointerException.
     */
    private static SharedPreferences sp() {
        return AppContext.getInstance().getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    /**
     * 按值的类型保存：String、Boolean、Integer、Long、Float 直接保存，其它对象保存为 JSON，
     * null 删除该键
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // A null value removes the key rather than storing anything.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            // Types not matched above, such as Double or Short, fall through to the JSON branch
            // and are stored as strings.
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, JsonUtils.toJson(value));
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取；没有保存过或类型不符时返回默认值
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defValue) {
        SharedPreferences sp = sp();
        // A null default gives no type to read with, so it is returned as is; a missing key also
        // yields the default.
        if (defValue == null || !sp.contains(key)) {
            return defValue;
        }
        try {
            // The default's runtime type picks the reader. Example: get("n", 0) calls getInt; if
            // "n" actually holds a String, SharedPreferences throws ClassCastException, which is
            // caught below and 0 is returned.
            if (defValue instanceof String) {
                return (T) sp.getString(key, (String) defValue);
            } else if (defValue instanceof Boolean) {
                return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defValue));
            } else if (defValue instanceof Integer) {
                return (T) Integer.valueOf(sp.getInt(key, (Integer) defValue));
            } else if (defValue instanceof Long) {
                return (T) Long.valueOf(sp.getLong(key, (Long) defValue));
            } else if (defValue instanceof Float) {
                return (T) Float.valueOf(sp.getFloat(key, (Float) defValue));
            }
            // Other types are parsed from the stored JSON into the default's runtime class. A null
            // parse result falls back to the default.
            T value = (T) JsonUtils.fromJson(sp.getString(key, null), defValue.getClass());
            return value == null ? defValue : value;
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    /**
     * 读取以 JSON 保存的对象，没有时返回 null
     */
    public static <T> T get(String key, Class<T> clazz) {
        return getObject(key, clazz);
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        try {
            // If the key holds a non-string value, getString throws ClassCastException, which is
            // answered with null.
            return JsonUtils.fromJson(sp().getString(key, null), clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public static void putObject(String key, Object value) {
        if (value == null) {
            // Removing the key on null matches what put does for null.
            sp().edit().remove(key).apply();
        } else {
            // Stored through putString, so the value reads back with getString, getObject or the
            // JSON branch of get.
            putString(key, JsonUtils.toJson(value));
        }
    }

    public static void saveObject(String key, Object value) {
        putObject(key, value);
    }
}
