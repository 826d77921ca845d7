/*
 * Keeps one MessageCacheBean per user in SpManager under the key "message_cache" followed by the
 * current user id. Writing is a read-modify-write: the stored bean is loaded or freshly created,
 * one entry is put, and the whole bean is saved back. Errors are swallowed, so callers get no
 * signal when a save or load fails.
 */
package com.quavivia.yingstock.business.chat.message;

import android.text.TextUtils;

import com.quavivia.yingstock.business.chat.bean.MessageCacheBean;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;

public class MessageCacheStore {
    public static void saveEntry(String key, String value) {
        try {
            MessageCacheBean cache = SpManager.getObject(buildCacheKey(), MessageCacheBean.class);
            if (null == cache) {
                cache = new MessageCacheBean();
            }
            // Null or empty values are stored as "0", so a later read gets "0" rather than an
            // empty string.
            cache.put(key, TextUtils.isEmpty(value) ? "0" : value);
            SpManager.saveObject(buildCacheKey(), cache);
        } catch (Exception e) {
            // ignore
        }
    }

    public static MessageCacheBean loadCache() {
        try {
            return SpManager.getObject(buildCacheKey(), MessageCacheBean.class);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns "" when no cache exists yet; for an existing cache, a missing key gives null from
     * MessageCacheBean.get.
     */
    public static String getCachedValue(String key) {
        MessageCacheBean cache = loadCache();
        if (null == cache) {
            return "";
        }
        return cache.get(key);
    }

    /**
     * The key changes with the logged-in user id, so each account reads and writes its own cache.
     */
    public static String buildCacheKey() {
        return "message_cache" + UserManager.getInstance().getUserId();
    }
}
