/*
 * Serializable wrapper around a String-to-String map; MessageCacheStore loads it from preferences,
 * adds entries, and saves it back per user.
 */
package com.quavivia.yingstock.business.chat.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 消息缓存实体
 */

public class MessageCacheBean implements Serializable {
    private Map<String, String> params = new HashMap<>();

    public void put(String key, String value) {
        try {
            params.put(key, value);
        } catch (Exception e) {

        }
    }

    /**
     * An absent key yields null, as HashMap.get does; the empty string is returned only if the
     * lookup throws.
     */
    public String get(String key) {
        try {
            return params.get(key);
        } catch (Exception e) {

        }
        return "";
    }
}
