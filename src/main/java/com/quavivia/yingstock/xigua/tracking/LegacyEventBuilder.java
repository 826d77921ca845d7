/*
 * A deprecated builder that sends one analytics event straight to AnalyticsBridge, using the event
 * id as the event name and a flat map of string properties. A caller gets a LegacyEventParams from
 * create(), sets the id with any of the id aliases, adds properties through named setters or put,
 * and ends with report(), send() or track(). Unlike EventTracker, it has no event type and no "NA"
 * handling. Properties are copied into a JSONObject directly, and the optional source is added
 * last.
 */
package com.quavivia.yingstock.xigua.tracking;

import android.text.TextUtils;

import com.libs.core.business.analytics.AnalyticsBridge;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 介绍：旧版本神策标签埋点使用，禁止再使用，都迁移到 EventTracker
 */
@Deprecated
public class LegacyEventBuilder {

    /**
     * Each call returns a fresh params object, so nothing carries over between events.
     */
    public static LegacyEventParams create() {
        return new LegacyEventParams();
    }

    public static class LegacyEventParams {

        /**
         * Sent as the event name; it must be non-empty or report() does nothing.
         */
        private String eventId;
        /**
         * Kept apart from the map and written under "source" only when it is not null.
         */
        private String source;
        /**
         * A later write to a key replaces the earlier one, and many aliases below share keys.
         */
        private Map<String, String> properties = new HashMap<>();

        public LegacyEventParams setSource(String source) {
            this.source = source;
            return this;
        }

        /**
         * Stores the string as given, including null.
         */
        public LegacyEventParams putProperty(String attr, String value) {
            properties.put(attr, value);
            return this;
        }

        /**
         * The app_click_name key comes from the deprecated EventNames; EventTracker has no setter
         * for it.
         */
        public LegacyEventParams setAppClickName(String name) {
            properties.put(EventNames.CommonTrackKeys.appClickName, name);
            return this;
        }

        /**
         * Writes click_src, the same key that EventTracker's clickSrc writes.
         */
        public LegacyEventParams setClickSrc(String source) {
            properties.put(TrackKeyConstants.TrackParamKeys.clickSrc, source);
            return this;
        }

        /**
         * Writes the "type" property; this builder has no separate event type.
         */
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
         * Writes the plural "permissions" key from EventNames, not TrackParamKeys.permission.
         */
        public LegacyEventParams setPermissions(String permissions) {
            properties.put(EventNames.CommonTrackKeys.permissions, permissions);
            return this;
        }

        @Deprecated
        public void reset() {
        }

        // ---- 各页面沿用的其它写法 ----

        /**
         * 事件ID, 如 "b_market_optional_list"
         */
        public LegacyEventParams event(String eventId) {
            // event, setEventId, eventId, setEventName, eventName, setEvent and track(String) all
            // only set the id.
            this.eventId = eventId;
            return this;
        }

        public LegacyEventParams setEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public LegacyEventParams eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public LegacyEventParams setEventName(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public LegacyEventParams eventName(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public LegacyEventParams setEvent(String eventId) {
            this.eventId = eventId;
            return this;
        }

        /**
         * Despite its name, this only stores the id and sends nothing; calling track() with no
         * argument is what sends.
         */
        public LegacyEventParams track(String eventId) {
            this.eventId = eventId;
            return this;
        }

        /**
         * 用户动作
         */
        public LegacyEventParams action(Object value) {
            // Writes the literal "action" key, the same string as TrackParamKeys.action, and keeps
            // a null value as null.
            properties.put("action", value == null ? null : String.valueOf(value));
            return this;
        }

        public LegacyEventParams setAction(Object value) {
            properties.put("action", value == null ? null : String.valueOf(value));
            return this;
        }

        /**
         * 标签
         */
        public LegacyEventParams label(Object value) {
            // label, setLabel, setEventLabel and commonKey all write "label".
            properties.put("label", value == null ? null : String.valueOf(value));
            return this;
        }

        public LegacyEventParams setLabel(Object value) {
            properties.put("label", value == null ? null : String.valueOf(value));
            return this;
        }

        public LegacyEventParams setEventLabel(Object value) {
            properties.put("label", value == null ? null : String.valueOf(value));
            return this;
        }

        public LegacyEventParams commonKey(Object value) {
            properties.put("label", value == null ? null : String.valueOf(value));
            return this;
        }

        /**
         * 按钮名称
         */
        public LegacyEventParams setButtonName(Object value) {
            // The button, click and element name aliases all land on app_click_name, not
            // element_name.
            properties.put(EventNames.CommonTrackKeys.appClickName, value == null ? null : String.valueOf(value));
            return this;
        }

        public LegacyEventParams buttonName(Object value) {
            properties.put(EventNames.CommonTrackKeys.appClickName, value == null ? null : String.valueOf(value));
            return this;
        }

        public LegacyEventParams setClickName(Object value) {
            properties.put(EventNames.CommonTrackKeys.appClickName, value == null ? null : String.valueOf(value));
            return this;
        }

        public LegacyEventParams elementName(Object value) {
            properties.put(EventNames.CommonTrackKeys.appClickName, value == null ? null : String.valueOf(value));
            return this;
        }

        public LegacyEventParams setElement(Object value) {
            properties.put(EventNames.CommonTrackKeys.appClickName, value == null ? null : String.valueOf(value));
            return this;
        }

        public LegacyEventParams element(Object value) {
            properties.put(EventNames.CommonTrackKeys.appClickName, value == null ? null : String.valueOf(value));
            return this;
        }

        /**
         * 标题
         */
        public LegacyEventParams setTitle(Object value) {
            // The title aliases, including setMasterName and master, all write "title".
            properties.put(EventNames.CommonTrackKeys.title, value == null ? null : String.valueOf(value));
            return this;
        }

        public LegacyEventParams title(Object value) {
            properties.put(EventNames.CommonTrackKeys.title, value == null ? null : String.valueOf(value));
            return this;
        }

        public LegacyEventParams setMasterTitle(Object value) {
            properties.put(EventNames.CommonTrackKeys.title, value == null ? null : String.valueOf(value));
            return this;
        }

        public LegacyEventParams setMasterName(Object value) {
            properties.put(EventNames.CommonTrackKeys.title, value == null ? null : String.valueOf(value));
            return this;
        }

        public LegacyEventParams master(Object value) {
            properties.put(EventNames.CommonTrackKeys.title, value == null ? null : String.valueOf(value));
            return this;
        }

        /**
         * 内容ID
         */
        public LegacyEventParams setContentId(Object value) {
            // Writes the literal key "content_id", separate from "content" below.
            properties.put("content_id", value == null ? null : String.valueOf(value));
            return this;
        }

        /**
         * 内容
         */
        public LegacyEventParams setContent(Object value) {
            properties.put("content", value == null ? null : String.valueOf(value));
            return this;
        }

        public LegacyEventParams content(Object value) {
            properties.put("content", value == null ? null : String.valueOf(value));
            return this;
        }

        /**
         * 页面
         */
        public LegacyEventParams setPage(Object value) {
            // Writes "page", not EventTracker's page_name; setPage and sourcePage share it.
            properties.put("page", value == null ? null : String.valueOf(value));
            return this;
        }

        public LegacyEventParams sourcePage(Object value) {
            properties.put("page", value == null ? null : String.valueOf(value));
            return this;
        }

        /**
         * 频道
         */
        public LegacyEventParams channel(Object value) {
            // "channel" is its own key here, whereas EventTracker's channel writes module_name.
            properties.put("channel", value == null ? null : String.valueOf(value));
            return this;
        }

        /**
         * 标签页
         */
        public LegacyEventParams tab(Object value) {
            // Writes "tab"; subTab below writes the separate "sub_tab" key.
            properties.put("tab", value == null ? null : String.valueOf(value));
            return this;
        }

        /**
         * 二级标签页
         */
        public LegacyEventParams subTab(Object value) {
            properties.put("sub_tab", value == null ? null : String.valueOf(value));
            return this;
        }

        /**
         * 模块
         */
        public LegacyEventParams category(Object value) {
            // category, setModule and setBlockName write "module", not module_name.
            properties.put("module", value == null ? null : String.valueOf(value));
            return this;
        }

        public LegacyEventParams setModule(Object value) {
            properties.put("module", value == null ? null : String.valueOf(value));
            return this;
        }

        public LegacyEventParams setBlockName(Object value) {
            properties.put("module", value == null ? null : String.valueOf(value));
            return this;
        }

        /**
         * 状态
         */
        public LegacyEventParams status(Object value) {
            // status and setStatus share the "status" key.
            properties.put("status", value == null ? null : String.valueOf(value));
            return this;
        }

        public LegacyEventParams setStatus(Object value) {
            properties.put("status", value == null ? null : String.valueOf(value));
            return this;
        }

        /**
         * 取值
         */
        public LegacyEventParams values(Object value) {
            properties.put("values", value == null ? null : String.valueOf(value));
            return this;
        }

        /**
         * 额外参数
         */
        public LegacyEventParams setExtra(Object value) {
            // "extra" holds whatever single value was passed, converted to text.
            properties.put("extra", value == null ? null : String.valueOf(value));
            return this;
        }

        /**
         * 目标
         */
        public LegacyEventParams setTarget(Object value) {
            properties.put("target", value == null ? null : String.valueOf(value));
            return this;
        }

        public LegacyEventParams source(String source) {
            return setSource(source);
        }

        /**
         * Converts with String.valueOf, so 3 becomes "3", then stores it through putProperty.
         */
        public LegacyEventParams put(String attr, Object value) {
            return putProperty(attr, value == null ? null : String.valueOf(value));
        }

        public LegacyEventParams addProperty(String attr, Object value) {
            return put(attr, value);
        }

        /**
         * Sends the event with its properties and, when set, the source under "source". Without an
         * event id nothing is sent; failures are only logged.
         */
        public void report() {
            // Without an id this returns silently, with no log.
            if (TextUtils.isEmpty(eventId)) {
                return;
            }
            try {
                JSONObject json = new JSONObject();
                // org.json's JSONObject.put removes the key when the value is null, so null
                // properties are not sent.
                for (Map.Entry<String, String> entry : properties.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
                // source is written after the map, so it replaces any "source" property set
                // through put.
                if (source != null) {
                    json.put("source", source);
                }
                AnalyticsBridge.getInstance().track(eventId, json);
            } catch (Exception e) {
                // Failures are printed and not rethrown.
                e.printStackTrace();
            }
        }

        /**
         * send and track() both call report.
         */
        public void send() {
            report();
        }

        public void track() {
            report();
        }

    }
}
