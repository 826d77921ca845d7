/*
 * Builds and sends analytics events through AnalyticsBridge. A caller starts a TrackEventBuilder
 * with create() or one of the EventTracker instance methods, then chains a call that picks the
 * event type (auto click, native click or page view) and calls that write string properties into a
 * map. The chain ends with track(), send() or report(). track() sends nothing when no event type
 * is set; otherwise it turns the map into a JSONObject through Gson and only logs a failure. Many
 * setters are aliases that land on the same property key, so the last call for a key wins.
 */
package com.quavivia.yingstock.xigua.tracking;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.AppConfig;
import com.libs.core.business.analytics.AnalyticsBridge;
import com.libs.core.common.utils.AppContext;
import com.libs.core.common.utils.StringUtils;
import com.libs.core.common.utils.ToastUtils;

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
     * Placeholder for empty input. Only eventName stores it in the property map; the other setters
     * assign it just to lastValue and store the value they were given.
     */
    private static final String DEFAULT_VALUE = "NA";

    /**
     * Each call returns a new builder with no event type and an empty map.
     */
    public static TrackEventBuilder create() {
        return new TrackEventBuilder();
    }

    /**
     * A single instance created eagerly. It holds no state, so each of its methods behaves like
     * create() followed by one call.
     */
    private static final EventTracker INSTANCE = new EventTracker();

    /**
     * Shared entry for the callers that start from an instance; each call below still begins a new
     * builder.
     */
    public static EventTracker getInstance() {
        return INSTANCE;
    }

    /**
     * newEvent and builder both start a fresh builder with the native click type.
     */
    public TrackEventBuilder newEvent() {
        return create().newEvent();
    }

    public TrackEventBuilder builder() {
        return create().builder();
    }

    /**
     * Here the argument is the event type sent to AnalyticsBridge, not the event_name property,
     * for example event("AppPageView").
     */
    public TrackEventBuilder event(String eventName) {
        return create().event(eventName);
    }

    /**
     * Puts the event_name property but leaves the type unset, so track() sends nothing until a
     * type call follows.
     */
    public TrackEventBuilder setEventName(String name) {
        return create().setEventName(name);
    }

    /**
     * 神策埋点数据上报
     */
    public static class TrackEventBuilder {
        private String lastValue;//空值时记为 NA
        /**
         * Sent as the event name to AnalyticsBridge. If it is null or empty, track() returns
         * without sending.
         */
        private String eventType;
        /**
         * Keys come from TrackParamKeys or from callers, and a repeated key keeps only the last
         * value.
         */
        private Map<String, String> properties = new HashMap<>();


        /**
         * 设置上报自动点击事件上报
         */
        public TrackEventBuilder autoAppClick() {
            // Sets AutoAppClick, the same value that clickEvent, click, event() and asClick set
            // below.
            eventType = TrackKeyConstants.TrackEventNames.AUTO_APP_CLICK;
            return this;
        }

        /**
         * 设置原生App点击
         */
        public TrackEventBuilder nativeAppClick() {
            // Sets NativeAppClick, the same value that begin, builder, newEvent, defaultEventType
            // and feedEvent set.
            eventType = TrackKeyConstants.TrackEventNames.NATIVE_APP_CLICK;
            return this;
        }

        /**
         * 设置App浏览自动事件
         */
        public TrackEventBuilder appPageView() {
            // Sets AppPageView, the same value that the no-argument page-view calls such as
            // asExposure, page() and module() set.
            eventType = TrackKeyConstants.TrackEventNames.APP_PAGE_VIEW;
            return this;
        }

        /**
         * Accepts any string as the type without checking it. event, setEvent, setEventId and
         * eventType(String) all forward here.
         */
        public TrackEventBuilder setEventType(String eventName) {
            this.eventType = eventName;
            return this;
        }

        /**
         * 事件名称（App）
         */
        public TrackEventBuilder eventName(String eventName) {
            // An empty or null name becomes "NA" in the map, so eventName("") stores event_name =
            // "NA".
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
            // Null or empty values are stored as given, and the NA mark goes only to lastValue.
            // The setters below follow the same pattern.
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
            // A null market is stored as null, and Gson then leaves stock_market out of the sent
            // JSON.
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
            // Writes author_ID; MasterFollowTracker passes the master or author id here on a
            // follow.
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
            // Writes element_ID, which contentId and its aliases below also write.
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
            // Writes element_title, a different key from element_name, which the element and label
            // aliases below write.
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
            // Takes a free key, so it can overwrite a key set by a named setter such as
            // event_name.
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
            // Writes the same event_name key as eventName, but stores an empty name as is instead
            // of "NA".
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
            // source(Object) below writes this same click_src key.
            properties.put(TrackKeyConstants.TrackParamKeys.clickSrc, source);
            return this;
        }

        public TrackEventBuilder setType(String type) {
            if (StringUtils.isEmpty(type)) {
                lastValue = DEFAULT_VALUE;
            }
            // Writes the "type" property, not the event type, which is set through setEventType.
            properties.put(TrackKeyConstants.TrackParamKeys.type, type);
            return this;
        }

        /**
         * 按钮名称兼容历史
         */
        @Deprecated
        public TrackEventBuilder elementTitleCompat(String appClickName) {
            // Delegates to elementTitle, so it writes element_title.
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
            // content, setContent and setElementContent below also write this key.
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
            // setTitle and the other title aliases below also write this key.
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
            // tabName, setTabName, tabTitle and chartTab below also write this key.
            properties.put(TrackKeyConstants.TrackParamKeys.tab, tab);
            return this;
        }


        // ---- 各页面沿用的其它写法, 都落到上面的事件类型和属性上 ----

        /**
         * 点击事件
         */
        public TrackEventBuilder clickEvent() {
            // The calls from here through exposure() only pick the event type and add no property.
            eventType = TrackKeyConstants.TrackEventNames.AUTO_APP_CLICK;
            return this;
        }

        public TrackEventBuilder click() {
            eventType = TrackKeyConstants.TrackEventNames.AUTO_APP_CLICK;
            return this;
        }

        /**
         * With no argument, event() means auto click, while event(String) sets any type.
         */
        public TrackEventBuilder event() {
            eventType = TrackKeyConstants.TrackEventNames.AUTO_APP_CLICK;
            return this;
        }

        /**
         * 原生App点击
         */
        public TrackEventBuilder begin() {
            eventType = TrackKeyConstants.TrackEventNames.NATIVE_APP_CLICK;
            return this;
        }

        public TrackEventBuilder builder() {
            eventType = TrackKeyConstants.TrackEventNames.NATIVE_APP_CLICK;
            return this;
        }

        public TrackEventBuilder newEvent() {
            eventType = TrackKeyConstants.TrackEventNames.NATIVE_APP_CLICK;
            return this;
        }

        /**
         * defaultEventType still has to be called, because no type is set by default.
         */
        public TrackEventBuilder defaultEventType() {
            eventType = TrackKeyConstants.TrackEventNames.NATIVE_APP_CLICK;
            return this;
        }

        public TrackEventBuilder feedEvent() {
            eventType = TrackKeyConstants.TrackEventNames.NATIVE_APP_CLICK;
            return this;
        }

        /**
         * 页面浏览/曝光
         */
        public TrackEventBuilder asClick() {
            // asClick picks the auto click type; the page-view group begins with asExposure.
            eventType = TrackKeyConstants.TrackEventNames.AUTO_APP_CLICK;
            return this;
        }

        public TrackEventBuilder asExposure() {
            eventType = TrackKeyConstants.TrackEventNames.APP_PAGE_VIEW;
            return this;
        }

        /**
         * Without an argument this sets the page-view type; module(Object) further down sets
         * module_name instead.
         */
        public TrackEventBuilder module() {
            eventType = TrackKeyConstants.TrackEventNames.APP_PAGE_VIEW;
            return this;
        }

        /**
         * page() picks the page-view type, while page(Object) writes page_name.
         */
        public TrackEventBuilder page() {
            eventType = TrackKeyConstants.TrackEventNames.APP_PAGE_VIEW;
            return this;
        }

        public TrackEventBuilder pageView() {
            eventType = TrackKeyConstants.TrackEventNames.APP_PAGE_VIEW;
            return this;
        }

        public TrackEventBuilder pageViewEvent() {
            eventType = TrackKeyConstants.TrackEventNames.APP_PAGE_VIEW;
            return this;
        }

        public TrackEventBuilder viewEvent() {
            eventType = TrackKeyConstants.TrackEventNames.APP_PAGE_VIEW;
            return this;
        }

        public TrackEventBuilder pageEvent() {
            eventType = TrackKeyConstants.TrackEventNames.APP_PAGE_VIEW;
            return this;
        }

        public TrackEventBuilder screen() {
            eventType = TrackKeyConstants.TrackEventNames.APP_PAGE_VIEW;
            return this;
        }

        /**
         * tabEvent and channelEvent set only the type; tab and module_name still need their own
         * calls.
         */
        public TrackEventBuilder tabEvent() {
            eventType = TrackKeyConstants.TrackEventNames.APP_PAGE_VIEW;
            return this;
        }

        public TrackEventBuilder channelEvent() {
            eventType = TrackKeyConstants.TrackEventNames.APP_PAGE_VIEW;
            return this;
        }

        public TrackEventBuilder exposure() {
            eventType = TrackKeyConstants.TrackEventNames.APP_PAGE_VIEW;
            return this;
        }

        /**
         * 直接指定事件类型, 如 "AppPageView"
         */
        public TrackEventBuilder event(String eventName) {
            return setEventType(eventName);
        }

        public TrackEventBuilder setEvent(String eventName) {
            return setEventType(eventName);
        }

        /**
         * Here setEventId sets the event type, while the legacy builder's setEventId sets its
         * event id; both end up as the name sent to AnalyticsBridge.
         */
        public TrackEventBuilder setEventId(String eventName) {
            return setEventType(eventName);
        }

        /**
         * Replaces any type chosen before it, so the last type call wins.
         */
        public TrackEventBuilder eventType(String eventName) {
            return setEventType(eventName);
        }

        /**
         * 页面名称
         */
        public TrackEventBuilder page(Object value) {
            // Every alias through setClickPage, including pageTitle and pageType, writes
            // page_name.
            return putValue(TrackKeyConstants.TrackParamKeys.pageName, value);
        }

        public TrackEventBuilder pageName(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.pageName, value);
        }

        public TrackEventBuilder setPageName(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.pageName, value);
        }

        public TrackEventBuilder setPage(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.pageName, value);
        }

        public TrackEventBuilder pageTitle(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.pageName, value);
        }

        public TrackEventBuilder setPageTitle(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.pageName, value);
        }

        public TrackEventBuilder pageType(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.pageName, value);
        }

        public TrackEventBuilder setClickPage(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.pageName, value);
        }

        /**
         * 用户动作
         */
        public TrackEventBuilder action(Object value) {
            // action and its aliases through setInformation all write the "action" key.
            return putValue(TrackKeyConstants.TrackParamKeys.action, value);
        }

        public TrackEventBuilder setAction(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.action, value);
        }

        public TrackEventBuilder trigger(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.action, value);
        }

        /**
         * setEventDesc, clickDesc, setDetail and setInformation also store under action, so only
         * one of them survives per event.
         */
        public TrackEventBuilder setEventDesc(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.action, value);
        }

        public TrackEventBuilder clickDesc(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.action, value);
        }

        public TrackEventBuilder setDetail(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.action, value);
        }

        public TrackEventBuilder setInformation(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.action, value);
        }

        /**
         * 模块名称
         */
        public TrackEventBuilder module(Object value) {
            // Writes module_name, which category and channel also reach.
            return putValue(TrackKeyConstants.TrackParamKeys.moduleName, value);
        }

        public TrackEventBuilder moduleName(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.moduleName, value);
        }

        public TrackEventBuilder setModuleName(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.moduleName, value);
        }

        public TrackEventBuilder setModule(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.moduleName, value);
        }

        public TrackEventBuilder category(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.moduleName, value);
        }

        public TrackEventBuilder channel(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.moduleName, value);
        }

        /**
         * 子模块名称
         */
        public TrackEventBuilder subModule(Object value) {
            // Writes sub_module_name, separate from module_name, so both can be sent together.
            return putValue(TrackKeyConstants.TrackParamKeys.subModuleName, value);
        }

        public TrackEventBuilder setSubModuleName(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.subModuleName, value);
        }

        /**
         * 元素名称
         */
        public TrackEventBuilder element(Object value) {
            // All aliases through setLabel write element_name, a different key from element_title.
            return putValue(TrackKeyConstants.TrackParamKeys.elementName, value);
        }

        public TrackEventBuilder elementName(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementName, value);
        }

        public TrackEventBuilder setElementName(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementName, value);
        }

        public TrackEventBuilder setElement(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementName, value);
        }

        /**
         * name(Object) writes element_name, not event_name.
         */
        public TrackEventBuilder name(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementName, value);
        }

        public TrackEventBuilder setName(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementName, value);
        }

        public TrackEventBuilder setButton(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementName, value);
        }

        public TrackEventBuilder button(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementName, value);
        }

        /**
         * clickName and setClickName also go to element_name, whereas the legacy builder's
         * setClickName writes app_click_name.
         */
        public TrackEventBuilder clickName(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementName, value);
        }

        public TrackEventBuilder setClickName(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementName, value);
        }

        public TrackEventBuilder setClickLabel(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementName, value);
        }

        public TrackEventBuilder label(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementName, value);
        }

        public TrackEventBuilder setLabel(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementName, value);
        }

        /**
         * 元素内容
         */
        public TrackEventBuilder content(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementContent, value);
        }

        public TrackEventBuilder setContent(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementContent, value);
        }

        public TrackEventBuilder setElementContent(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementContent, value);
        }

        /**
         * 标题
         */
        public TrackEventBuilder setTitle(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.title, value);
        }

        public TrackEventBuilder contentTitle(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.title, value);
        }

        public TrackEventBuilder setContentTitle(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.title, value);
        }

        public TrackEventBuilder feedTitle(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.title, value);
        }

        /**
         * Every title alias, whether item, topic, video or content, overwrites the one title key.
         */
        public TrackEventBuilder itemTitle(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.title, value);
        }

        public TrackEventBuilder topicTitle(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.title, value);
        }

        public TrackEventBuilder videoTitle(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.title, value);
        }

        public TrackEventBuilder setItemTitle(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.title, value);
        }

        public TrackEventBuilder clickTitle(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.title, value);
        }

        public TrackEventBuilder contentName(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.title, value);
        }

        /**
         * 对象ID
         */
        public TrackEventBuilder contentId(Object value) {
            // Writes element_ID, the same key elementId(String) writes; id, targetId and the other
            // ID aliases below land here too.
            return putValue(TrackKeyConstants.TrackParamKeys.elementId, value);
        }

        public TrackEventBuilder setContentId(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementId, value);
        }

        public TrackEventBuilder itemId(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementId, value);
        }

        /**
         * topicId and videoId share element_ID, so one event holds only one of them.
         */
        public TrackEventBuilder topicId(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementId, value);
        }

        public TrackEventBuilder videoId(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementId, value);
        }

        public TrackEventBuilder setItemId(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementId, value);
        }

        public TrackEventBuilder targetId(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementId, value);
        }

        public TrackEventBuilder id(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.elementId, value);
        }

        /**
         * Writes product_ID, which stock, setObject, setStockObj, setCode and stockCode also
         * write.
         */
        public TrackEventBuilder setProductId(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.productId, value);
        }

        /**
         * 作者ID
         */
        public TrackEventBuilder masterId(Object value) {
            // Writes author_ID, the same key authorId(String) writes.
            return putValue(TrackKeyConstants.TrackParamKeys.authorId, value);
        }

        public TrackEventBuilder setMasterId(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.authorId, value);
        }

        public TrackEventBuilder setAuthor(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.authorId, value);
        }

        /**
         * 标签
         */
        public TrackEventBuilder tabName(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.tab, value);
        }

        public TrackEventBuilder setTabName(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.tab, value);
        }

        public TrackEventBuilder tabTitle(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.tab, value);
        }

        public TrackEventBuilder chartTab(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.tab, value);
        }

        /**
         * 行情对象
         */
        public TrackEventBuilder stock(Object value) {
            // Writes the product id key again, the same key as setProductId above.
            return putValue(TrackKeyConstants.TrackParamKeys.productId, value);
        }

        public TrackEventBuilder setObject(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.productId, value);
        }

        public TrackEventBuilder setStockObj(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.productId, value);
        }

        public TrackEventBuilder setCode(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.productId, value);
        }

        public TrackEventBuilder stockCode(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.productId, value);
        }

        /**
         * 来源
         */
        public TrackEventBuilder source(Object value) {
            // Writes click_src, the same key as clickSrc(String).
            return putValue(TrackKeyConstants.TrackParamKeys.clickSrc, value);
        }

        /**
         * 位置
         */
        public TrackEventBuilder position(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.position, value);
        }

        /**
         * 内容类型
         */
        public TrackEventBuilder contentType(Object value) {
            return putValue(TrackKeyConstants.TrackParamKeys.contentType, value);
        }

        /**
         * 页面路径和链接
         */
        public TrackEventBuilder setPath(Object value) {
            // "path" and "url" are literal keys that TrackKeyConstants does not define.
            return putValue("path", value);
        }

        public TrackEventBuilder setUrl(Object value) {
            return putValue("url", value);
        }

        /**
         * 任意属性
         */
        public TrackEventBuilder property(String attr, Object value) {
            // property, addProperty, put, param and addParam all store under the caller's key.
            return putValue(attr, value);
        }

        public TrackEventBuilder addProperty(String attr, Object value) {
            return putValue(attr, value);
        }

        public TrackEventBuilder put(String attr, Object value) {
            return putValue(attr, value);
        }

        public TrackEventBuilder param(String attr, Object value) {
            return putValue(attr, value);
        }

        public TrackEventBuilder addParam(String attr, Object value) {
            return putValue(attr, value);
        }

        /**
         * Stores the value as text; a null or empty value marks lastValue NA like the setters above.
         */
        private TrackEventBuilder putValue(String attr, Object value) {
            // Non-null values become text through String.valueOf, so Integer 12 becomes "12" and
            // true becomes "true"; null stays null in the map.
            String text = value == null ? null : String.valueOf(value);
            if (StringUtils.isEmpty(text)) {
                lastValue = DEFAULT_VALUE;
            }
            properties.put(attr, text);
            return this;
        }

        /**
         * send and report are plain aliases of track.
         */
        public void send() {
            track();
        }

        public void report() {
            track();
        }

        /**
         * 确认上报
         */
        public void track() {
            // Without an event type nothing is sent, and in debug builds a toast tells the
            // developer.
            if (TextUtils.isEmpty(eventType)) {
                if (AppConfig.DEBUG) {
                    ToastUtils.getInstance().show(AppContext.getInstance().getContext(), "神策事件上报名称不能为null");
                }
                return;
            }

            try {
                // The map goes through Gson to a JSON string and then into a JSONObject. Gson
                // leaves out null values by default, so keys set to null are not sent; for
                // example, {event_name=x, author_ID=null} sends only event_name.
                Gson gson = new Gson();
                String jsonObject = gson.toJson(properties);
                AnalyticsBridge.getInstance().track(eventType, new JSONObject(jsonObject));
            } catch (Exception e) {
                Logger.error("SensorsTrack  数据上报失败");
            }
        }

    }

}
