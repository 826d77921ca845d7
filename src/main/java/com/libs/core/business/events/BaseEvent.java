/*
 * Carries an event as one int type code plus a string-keyed map of extras. putExtra returns the
 * event so calls can chain. The typed getters read the map back and return the given default, or
 * null, when the key is missing or holds another type. process() only forwards to handle(), which
 * subclasses override.
 */
package com.libs.core.business.events;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * RxBus 事件：一个 int 类型码和若干附加数据
 */
public class BaseEvent implements Serializable {

    private final int type;
    /**
     * A HashMap, so null keys and values are allowed, and putting an existing key replaces its
     * value.
     */
    private final Map<String, Object> extras = new HashMap<>();

    public BaseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * getCode, getEventType, getAction and getKey all return the same type value as getType.
     */
    public int getCode() {
        return type;
    }

    public int getEventType() {
        return type;
    }

    public int getAction() {
        return type;
    }

    public int getKey() {
        return type;
    }

    /**
     * 订阅者收到事件时调用，默认什么也不做
     */
    public void handle() {
    }

    public void process() {
        handle();
    }

    public BaseEvent putExtra(String key, Object value) {
        extras.put(key, value);
        return this;
    }


    public String getStringExtra(String key) {
        Object value = extras.get(key);
        // Any non-null value becomes text, so an Integer 5 comes back as "5".
        return value == null ? null : String.valueOf(value);
    }

    public int getIntExtra(String key, int defValue) {
        Object value = extras.get(key);
        // Any Number is accepted and narrowed, so a stored 3.9 returns 3, while a String "3"
        // returns defValue.
        return value instanceof Number ? ((Number) value).intValue() : defValue;
    }

    public double getDoubleExtra(String key, double defValue) {
        Object value = extras.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : defValue;
    }

    public boolean getBooleanExtra(String key, boolean defValue) {
        Object value = extras.get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public Serializable getSerializableExtra(String key) {
        Object value = extras.get(key);
        return value instanceof Serializable ? (Serializable) value : null;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParcelableExtra(String key) {
        // No type check happens here. A wrong T fails with ClassCastException where the caller
        // uses the result.
        return (T) extras.get(key);
    }
}
