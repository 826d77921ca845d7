/*
 * Collects an event name and value through chained setters, then reports them through
 * AnalyticsBridge when send is called; the fields are not reset, so calling send again reports the
 * same event again.
 */
package com.quavivia.yingstock.xigua.tracking;

import android.text.TextUtils;

import com.lib.mvvm.util.Logger;
import com.libs.core.business.analytics.AnalyticsBridge;

import org.json.JSONObject;

/**
 * 首页行情点位: 事件名加一个事件值
 * <pre>
 *      MainEventBuilder.create()
 *           .setEventName("b_main_funds")
 *           .setEventValue("沪深-xxx")
 *           .send();
 * </pre>
 */
public class MainEventBuilder {

    private String eventName;
    private String eventValue;

    public static MainEventBuilder create() {
        return new MainEventBuilder();
    }

    public MainEventBuilder setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public MainEventBuilder setEventValue(String eventValue) {
        this.eventValue = eventValue;
        return this;
    }

    /**
     * Sends the event with its value under "event_value"; without a name nothing is sent.
     */
    public void send() {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // An exception from building the JSON or from tracking is logged and swallowed, so send
        // does not throw it to the caller.
        try {
            JSONObject properties = new JSONObject();
            // A null value is sent as an empty string, so the event_value key is always present.
            properties.put("event_value", eventValue == null ? "" : eventValue);
            AnalyticsBridge.getInstance().track(eventName, properties);
        } catch (Exception e) {
            Logger.error("MainEvent  数据上报失败");
        }
    }
}
