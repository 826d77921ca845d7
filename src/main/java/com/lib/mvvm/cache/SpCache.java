/*
 * Lazily created singleton over one private SharedPreferences file with typed helpers. Each commit
 * method writes synchronously and returns whether the write succeeded; each apply method queues
 * the write and returns nothing. Getters return "", 0, 0L or false when the key is absent.
 */
package com.lib.mvvm.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.lib.mvvm.base.MvvmConfig;

public class SpCache {
    private SharedPreferences prefs;
    private static volatile SpCache instance;
    private static final String SP_NAME = "common_shared_cache";

    /**
     * Reads the Application from MvvmConfig, so setApplication must run before the first
     * getInstance call, or this throws a NullPointerException.
     */
    private SpCache() {
        prefs = MvvmConfig.getInstance().getApplication().
                getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SpCache getInstance() {
        if (null == instance) {
            synchronized (SpCache.class) {
                if (null == instance) {
                    instance = new SpCache();
                }
            }
        }
        return instance;
    }

    public boolean commitString(String key, String data) {
        return prefs.edit().putString(key, data).commit();
    }

    public void applyString(String key, String data) {
        prefs.edit().putString(key, data).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public boolean commitInt(String key, int data) {
        return prefs.edit().putInt(key, data).commit();
    }

    public void applyInt(String key, int data) {
        prefs.edit().putInt(key, data).apply();
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public boolean commitLong(String key, long data) {
        return prefs.edit().putLong(key, data).commit();
    }

    public void applyLong(String key, long data) {
        prefs.edit().putLong(key, data).apply();
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }


    /**
     * The boxed Boolean is unboxed for putBoolean, so a null value throws a NullPointerException;
     * applyBoolean behaves the same.
     */
    public boolean commitBoolean(String key, Boolean data ) {
        return prefs.edit().putBoolean(key, data).commit();
    }

    public void applyBoolean(String key, Boolean data) {
        prefs.edit().putBoolean(key, data).apply();
    }

    public Boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }
}
