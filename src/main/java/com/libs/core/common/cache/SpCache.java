/*
 * Stores Serializable objects in one private SharedPreferences file as Base64 text of their
 * Java-serialized bytes. put encodes the value and removes the key when it cannot, and getAsObject
 * reverses the steps, returning null on any failure. One instance is shared and created on the
 * first get.
 */
package com.libs.core.common.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 对象缓存：以 Java 序列化保存可序列化的对象（String、数字、ArrayList 等），存于 SharedPreferences
 */
public class SpCache {

    private static final String SP_NAME = "yingstock_cache";

    private static volatile SpCache instance;

    private final SharedPreferences sp;

    private SpCache(Context context) {
        // Uses the application context so the shared instance holds no activity.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Uses double-checked locking on the volatile field. Only the first caller's context is used;
     * later contexts are ignored.
     */
    public static SpCache get(Context context) {
        if (instance == null) {
            synchronized (SpCache.class) {
                if (instance == null) {
                    instance = new SpCache(context);
                }
            }
        }
        return instance;
    }

    public static SpCache getInstance(Context context) {
        return get(context);
    }

    public void put(String key, Object value) {
        put(key, value, false);
    }

    /**
     * commit 为 true 时同步写入。value 为 null 或不可序列化时删除该键。
     */
    public void put(String key, Object value, boolean commit) {
        SharedPreferences.Editor editor = sp.edit();
        // null is not Serializable, so a null value, a non-serializable value and a value whose
        // serialization fails all end in remove.
        String encoded = value instanceof Serializable ? encode((Serializable) value) : null;
        if (encoded == null) {
            editor.remove(key);
        } else {
            editor.putString(key, encoded);
        }
        if (commit) {
            // commit writes synchronously on this thread; apply writes in the background.
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public Object get(String key) {
        return getAsObject(key);
    }

    /**
     * 没有保存过或读不出时返回 null
     */
    public Object getAsObject(String key) {
        String encoded = sp.getString(key, null);
        if (encoded == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    private static String encode(Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the stream, flushing its buffered data, before toByteArray
        // runs; reading the bytes inside the block could miss that data.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (Exception e) {
            return null;
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }
}
