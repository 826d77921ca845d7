package com.quavivia.yingstock.xigua.tracking;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.AppConfig;
import com.libs.core.business.analytics.AnalyticsBridge;
import com.libs.core.common.utils.AppContext;
import com.libs.core.common.utils.StringUtils;
import com.libs.core.common.utils.ToastUtils2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 介绍：神策标签埋点使用。
 * 使用示例
 * <pre>
 *      EventTracker.create()
 *           .autoAppClick()
 *           .eventName("event_name")
 *           .elementTitle("element_title")
 *           .track();
 * </pre>
 * <p>
 * 所有的点位均上报String类型，禁止混合使用
 */
public class EventTracker {
    /**
     * Substituted by eventName() when it is given a null or empty name.
     */
    private static final String DEFAULT_VALUE = "NA";

    /**
     * One builder per event: properties accumulate, so reusing a builder resends every earlier
     * property.
     */
    public static TrackEventBuilder create() {
        return new TrackEventBuilder();
    }

    /**
     * 神策埋点数据上报
     */
    public static class TrackEventBuilder {
        /**
         * Set to NA whenever a setter receives a null or empty value; eventName() instead stores
         * the name it keeps.
         */
        private String lastValue;//空值时记为 NA
        private String eventType;
        /**
         * Every value is a String, so the reported JSON carries only string properties, as the
         * class comment requires.
         */
        private Map<String, String> properties = new HashMap<>();


        /**
         * 设置上报自动点击事件上报
         */
        public TrackEventBuilder autoAppClick() {
            // The event type setters overwrite one another; whichever is called last is what
            // track() reports.
            eventType = TrackKeyConstants.TrackEventNames.AUTO_APP_CLICK;
            return this;
        }

        /**
         * 设置原生App点击
         */
        public TrackEventBuilder nativeAppClick() {
            eventType = TrackKeyConstants.TrackEventNames.NATIVE_APP_CLICK;
            return this;
        }

        /**
         * 设置App浏览自动事件
         */
        public TrackEventBuilder appPageView() {
            eventType = TrackKeyConstants.TrackEventNames.APP_PAGE_VIEW;
            return this;
        }

        public TrackEventBuilder setEventType(String eventName) {
            this.eventType = eventName;
            return this;
        }

        /**
         * 事件名称（App）
         */
        public TrackEventBuilder eventName(String eventName) {
            // Only eventName() replaces an empty value with NA before storing it; the other
            // setters store the value as given.
            if (StringUtils.isEmpty(eventName)) {
                eventName = DEFAULT_VALUE;
            }
            lastValue = eventName;
            properties.put(TrackKeyConstants.TrackParamKeys.eventName, eventName);
            return this;
        }

        /**
         * 行情组件类型
         */
        public TrackEventBuilder componentType(String type) {
            if (StringUtils.isEmpty(type)) {
                lastValue = DEFAULT_VALUE;
            }
            properties.put(TrackKeyConstants.TrackParamKeys.componentType, type);
            return this;
        }

        /**
         * 对象市场
         */
        public TrackEventBuilder stockMarket(String stockMarket) {
            if (StringUtils.isEmpty(stockMarket)) {
                lastValue = DEFAULT_VALUE;
            }
            properties.put(TrackKeyConstants.TrackParamKeys.stockMarket, stockMarket);
            return this;
        }

        /**
         * 切换结果
         */
        public TrackEventBuilder switchResult(String switchResult) {
            if (StringUtils.isEmpty(switchResult)) {
                lastValue = DEFAULT_VALUE;
            }
            properties.put(TrackKeyConstants.TrackParamKeys.switchResult, switchResult);
            return this;
        }

        /**
         * 作者ID
         */
        public TrackEventBuilder authorId(String authorId) {
            if (StringUtils.isEmpty(authorId)) {
                lastValue = DEFAULT_VALUE;
            }
            properties.put(TrackKeyConstants.TrackParamKeys.authorId, authorId);
            return this;
        }

        /**
         * 页面ID
         */
        public TrackEventBuilder elementId(String elementId) {
            if (StringUtils.isEmpty(elementId)) {
                lastValue = DEFAULT_VALUE;
            }
            properties.put(TrackKeyConstants.TrackParamKeys.elementId, elementId);
            return this;
        }

        /**
         * 按钮名称
         */
        public TrackEventBuilder elementTitle(String elementTitle) {
            if (StringUtils.isEmpty(elementTitle)) {
                lastValue = DEFAULT_VALUE;
            }
            properties.put(TrackKeyConstants.TrackParamKeys.elementTitle, elementTitle);
            return this;
        }

        /**
         * 添加埋点参数
         */
        public TrackEventBuilder putProperty(String attr, String value) {
            // Any key is accepted; a key also set by a named setter is overwritten by whichever
            // call comes last.
            if (StringUtils.isEmpty(value)) {
                lastValue = DEFAULT_VALUE;
            }
            properties.put(attr, value);
            return this;
        }

        /**
         * 事件名称
         */
        public TrackEventBuilder setEventName(String name) {
            // Writes the same event_name key as eventName(), but without the NA substitution.
            if (StringUtils.isEmpty(name)) {
                lastValue = DEFAULT_VALUE;
            }
            properties.put(TrackKeyConstants.TrackParamKeys.eventName, name);
            return this;
        }

        /**
         * 点击来源
         */
        public TrackEventBuilder clickSrc(String source) {
            if (StringUtils.isEmpty(source)) {
                lastValue = DEFAULT_VALUE;
            }
            properties.put(TrackKeyConstants.TrackParamKeys.clickSrc, source);
            return this;
        }

        public TrackEventBuilder setType(String type) {
            if (StringUtils.isEmpty(type)) {
                lastValue = DEFAULT_VALUE;
            }
            properties.put(TrackKeyConstants.TrackParamKeys.type, type);
            return this;
        }

        /**
         * 按钮名称兼容历史
         */
        @Deprecated
        public TrackEventBuilder elementTitleCompat(String appClickName) {
            // Same effect as elementTitle(); kept for older call sites.
            elementTitle(appClickName);
            return this;
        }


        /**
         * 元素内容
         */
        public TrackEventBuilder elementContent(String elementContent) {
            if (StringUtils.isEmpty(elementContent)) {
                lastValue = DEFAULT_VALUE;
            }
            properties.put(TrackKeyConstants.TrackParamKeys.elementContent, elementContent);
            return this;
        }

        /**
         * 标题
         */
        public TrackEventBuilder title(String title) {
            if (StringUtils.isEmpty(title)) {
                lastValue = DEFAULT_VALUE;
            }
            properties.put(TrackKeyConstants.TrackParamKeys.title, title);
            return this;
        }

        /**
         * 标签
         */
        public TrackEventBuilder tab(String tab) {
            if (StringUtils.isEmpty(tab)) {
                lastValue = DEFAULT_VALUE;
            }
            properties.put(TrackKeyConstants.TrackParamKeys.tab, tab);
            return this;
        }

        /**
         * 确认上报
         */
        public void track() {
            // Without an event type nothing is sent; debug builds show a toast, release builds
            // return silently.
            if (TextUtils.isEmpty(eventType)) {
                if (AppConfig.DEBUG) {
                    ToastUtils2.getInstance().show(AppContext.getInstance().getContext(), "神策事件上报名称不能为null");
                }
                return;
            }

            // Any serialization or SDK failure is caught and only logged, so track() does not
            // throw from here.
            try {
                // Gson leaves null map values out by default, so a property set to null is absent
                // from the payload, while an empty string is sent as "".
                Gson gson = new Gson();
                String jsonObject = gson.toJson(properties);
                AnalyticsBridge.getInstance().track(eventType, new JSONObject(jsonObject));
            } catch (Exception e) {
                Logger.e("SensorsTrack  数据上报失败");
            }
        }

    }

}
