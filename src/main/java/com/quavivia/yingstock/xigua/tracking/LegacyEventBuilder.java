package com.quavivia.yingstock.xigua.tracking;

import java.util.HashMap;
import java.util.Map;

/**
 * 介绍：旧版本神策标签埋点使用，禁止再使用，都迁移到 EventTracker
 */
@Deprecated
public class LegacyEventBuilder {

    /**
     * Returns a new builder on each call, so no properties are shared between builders.
     */
    public static LegacyEventParams create() {
        return new LegacyEventParams();
    }

    public static class LegacyEventParams {

        private String source;
        private Map<String, String> properties = new HashMap<>();

        public LegacyEventParams setSource(String source) {
            this.source = source;
            return this;
        }

        /**
         * Each put replaces any earlier value under the same key, so the last setter call wins.
         */
        public LegacyEventParams putProperty(String attr, String value) {
            properties.put(attr, value);
            return this;
        }

        public LegacyEventParams setAppClickName(String name) {
            properties.put(EventNames.CommonTrackKeys.appClickName, name);
            return this;
        }

        public LegacyEventParams setClickSrc(String source) {
            properties.put(TrackKeyConstants.TrackParamKeys.clickSrc, source);
            return this;
        }

        public LegacyEventParams setType(String type) {
            properties.put(TrackKeyConstants.TrackParamKeys.type, type);
            return this;
        }

        public LegacyEventParams setClickModel(String model) {
            properties.put(TrackKeyConstants.TrackParamKeys.clickModel, model);
            return this;
        }

        public LegacyEventParams setBlogId(String blogId) {
            properties.put(TrackKeyConstants.TrackParamKeys.blogId, blogId);
            return this;
        }

        /**
         * Writes the key "permissions" from EventNames, not TrackParamKeys.permission
         * ("permission"); the two land as separate properties.
         */
        public LegacyEventParams setPermissions(String permissions) {
            properties.put(EventNames.CommonTrackKeys.permissions, permissions);
            return this;
        }

        @Deprecated
        public void reset() {
        }
    }
}
