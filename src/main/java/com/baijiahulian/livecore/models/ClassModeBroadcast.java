/*
 * Gson model of the class mode broadcast: flags with cache and all, and a value with an enabled
 * switch and a numeric mode.
 */
package com.baijiahulian.livecore.models;

import com.google.gson.annotations.SerializedName;

/**
 * 课堂模式广播
 */
public class ClassModeBroadcast {
    @SerializedName("flags")
    public ClassModeFlags flags;

    @SerializedName("value")
    public ClassModeValue value;

    /**
     * 广播选项
     */
    public static class ClassModeFlags {
        /**
         * Same cache and all pair as AwardInfo.AwardOptions, kept as its own class.
         */
        @SerializedName("cache")
        public boolean cache;
        @SerializedName("all")
        public boolean all;
    }

    /**
     * 课堂模式
     */
    public static class ClassModeValue {
        @SerializedName("enabled")
        public boolean enabled;
        /**
         * The mode stays a raw int; no constants are mapped to it here.
         */
        @SerializedName("mode")
        public int mode;
    }
}
