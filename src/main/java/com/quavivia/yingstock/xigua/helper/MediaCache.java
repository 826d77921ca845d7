/*
 * Remembers, per logged-in user, which video and radio ids are marked as cached. Each kind is
 * stored as a JSON array of strings under a fixed prefix plus the user id. Each add reads the
 * whole set from SpManager, adds the id and writes the whole set back. Each check reads and parses
 * the set again, so there is no in-memory copy to keep in sync. Video and radio follow the same
 * steps with separate keys.
 */
package com.quavivia.yingstock.xigua.helper;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.JsonUtils;

import java.util.HashSet;
import java.util.Set;

public class MediaCache {
    public static  final String KEY_VIDEO_CACHE = "key_video_cache";
    public static  final String KEY_RADIO_CACHE = "key_radio_cache";

    private static MediaCache instance;
    private MediaCache() {

    }

    public static MediaCache getInstance() {
        if (instance == null) {
            synchronized (MediaCache.class) {
                if (instance == null) {
                    instance = new MediaCache();
                }
            }
        }

        return instance;
    }

    /**
     * Null or empty ids are ignored. Adding an id already present leaves the stored contents the
     * same, since a Set keeps one copy.
     */
    public void addVideo(String id){

        if (TextUtils.isEmpty(id)) return;

        Set<String> set = loadVideoSet();

        set.add(id);

        String json = JsonUtils.toJson(set);

        // If serialization yields null or empty text, an empty string is written instead, and
        // loading turns empty text back into an empty set.
        if (TextUtils.isEmpty(json)) json = "";

        SpManager.putString(videoKey(), json);
    }

    public boolean isVideoCached(String id) {

        if (TextUtils.isEmpty(id)) return false;

        Set<String> set = loadVideoSet();

        if (set == null || set.size() == 0) return false;

        return set.contains(id);
    }

    public void addRadio(String id){

        if (TextUtils.isEmpty(id)) return;

        Set<String> set = loadRadioSet();

        set.add(id);

        String json = JsonUtils.toJson(set);

        if (TextUtils.isEmpty(json)) json = "";

        SpManager.putString(radioKey(), json);
    }

    public boolean isRadioCached(String id) {

        if (TextUtils.isEmpty(id)) return false;

        Set<String> set = loadRadioSet();

        if (set == null || set.size() == 0) return false;

        return set.contains(id);
    }

    /**
     * Returns a new empty HashSet when nothing is stored or parsing returns null, so callers can
     * add to the result without a null check.
     */
    private Set<String> loadVideoSet() {
        String jsStr = SpManager.getString(videoKey(), null);

        if (TextUtils.isEmpty(jsStr)) {
            return new HashSet<>();
        }

        Set<String> set = JsonUtils.fromJson(jsStr, new TypeToken<Set<String>>(){}.getType());

        if (set == null) {
            return new HashSet<>();
        } else {
            return set;
        }
    }

    private Set<String> loadRadioSet() {
        String jsStr = SpManager.getString(radioKey(), null);

        if (TextUtils.isEmpty(jsStr)) {
            return new HashSet<>();
        }

        Set<String> set = JsonUtils.fromJson(jsStr, new TypeToken<Set<String>>(){}.getType());

        if (set == null) {
            return new HashSet<>();
        } else {
            return set;
        }
    }


    /**
     * For user id 7 the key is "key_video_cache7". The id is read on each call, so a change of
     * user switches to that user's set.
     */
    private String videoKey() {
        return KEY_VIDEO_CACHE + UserManager.getInstance().getUserId();
    }

    private String radioKey() {
        return KEY_RADIO_CACHE + UserManager.getInstance().getUserId();
    }
}
