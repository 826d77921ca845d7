package com.libs.core.common.constants;

/**
 * 持久化用到的 key 定义。
 */
public interface PreferenceKeys {
    /**
     * Changing this string loses any value already stored under the old key.
     */
    String lastShowTimeKey = "last_show_time";
}
