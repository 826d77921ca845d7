/*
 * Wraps one process-wide MMKV instance behind static string and boolean getters and setters. init
 * must run before any other method, because kv stays null until then and every accessor
 * dereferences it. CachePath builds per-user key names by appending the current user id to a fixed
 * prefix.
 */
package com.quavivia.yingstock.xigua.helper;

import android.app.Application;

import com.lib.mvvm.util.Logger;
import com.libs.core.common.manager.UserManager;
import com.tencent.mmkv.MMKV;

public class KvStore {
    public static String TAG = "q";
    public static MMKV kv;

    /**
     * MMKV.initialize returns the root directory it uses, and that directory is only logged. The
     * default instance is then kept in kv for all later calls.
     */
    public static void init(Application application) {
        String dir = MMKV.initialize(application);
        Logger.debug(TAG, "mmkv 缓存路径 : " + dir);
        kv = MMKV.defaultMMKV();
    }

    public static boolean putString(String key, String value) {
        return kv.encode(key, value);
    }

    public static String getString(String key) {
        return kv.decodeString(key);
    }

    public static boolean putBool(String key, boolean value) {
        return kv.encode(key, value);
    }

    public static boolean getBool(String key) {
        return kv.decodeBool(key);
    }

    public static class CachePath {
        public static String avatarPathPrefix = "cache_profile_picture_file_path";
        public static String nickNamePathPrefix = "cache_nick_name_file_path";

        /**
         * 个人中心页头像设置的缓存
         */
        public static String getAvatarFilePath() {
            // The user id is read at call time, so each logged-in user gets a separate avatar key.
            return avatarPathPrefix + UserManager.getInstance().getUserId();
        }

        public static String getNickNameFilePath() {
            return nickNamePathPrefix + UserManager.getInstance().getUserId();
        }
    }

}
