/*
 * Keeps, per news id, the time it was last marked read, so callers can tell whether an item was
 * read within the last 24 hours. The map is loaded from KvStore once in the constructor and
 * written back as JSON after every markRead. KvStore.init must therefore have run before the first
 * getInstance.
 */
package com.quavivia.yingstock.xigua.helper;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.libs.core.common.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class NewsReadCache {

    private static final String KEY_NEWS_CACHE = "news_cache";

    private Map<Integer, Long> readTimes = new HashMap<>();
    private static NewsReadCache instance;

    private NewsReadCache(){
        loadReadTimes();
    }

    public static NewsReadCache getInstance() {
        if (instance == null) {
            synchronized (NewsReadCache.class) {
                if (instance == null) {
                    instance = new NewsReadCache();
                }
            }
        }

        return instance;
    }

    /**
     * 当前的新闻id是否在24小时内已读
     * @param id
     */
    public boolean isRecentlyRead(int id) {

        if (readTimes.containsKey(id)) {

            long readTime = readTimes.get(id);

            long passed = System.currentTimeMillis() - readTime;

            // 86400000 ms is 24 hours; an older entry is dropped from memory and reported unread.
            // The removal reaches KvStore only when the next markRead saves the whole map.
            if (passed > 86400000l) {
                readTimes.remove(id);
                return false;
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * 标记为已读新闻
     * @param id
     */
    public void markRead(int id){
        // Marking an id again overwrites its time, which restarts its 24-hour window.
        readTimes.put(id, System.currentTimeMillis());
        saveReadTimes();
    }

    /**
     * 从缓存中读取已读数据到内存中
     */
    private void loadReadTimes() {
        String jsonStr = KvStore.getString(KEY_NEWS_CACHE);
        if (!TextUtils.isEmpty(jsonStr)) {

            Map<Integer, Long> map = JsonUtils.fromJson(jsonStr, new TypeToken<Map<Integer, Long>>() {}.getType());

            if (map != null && map.size() > 0) {
                readTimes.putAll(map);
            }
        }
    }

    private void saveReadTimes() {
        String jsonStr = JsonUtils.toJson(readTimes);

        KvStore.putString(KEY_NEWS_CACHE, jsonStr);
    }
}
