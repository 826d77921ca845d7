/*
 * Process-wide singleton that forwards events to MobclickAgent once consent exists. init stores
 * the Application and the consent flag, and start grants consent later. track copies JSON
 * properties into a map, adds the channel and sends the event; without both an Application and
 * consent, events are dropped, not queued.
 */
package com.libs.core.business.analytics;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 埋点上报：用户同意隐私协议之后才上报，事件属性随事件交给友盟
 */
public class AnalyticsBridge {

    private static final AnalyticsBridge instance = new AnalyticsBridge();

    private Application application;
    private String channel = "";
    private boolean agreed;

    private AnalyticsBridge() {
    }

    public static AnalyticsBridge getInstance() {
        return instance;
    }

    public void setChannel(String channel) {
        // Null becomes the empty string, so getRefererId and track never add a null channel.
        this.channel = channel == null ? "" : channel;
    }

    /**
     * hasAgree 为 false 时，直到 start 之前不上报
     */
    public void init(Application application, boolean hasAgree, boolean debug) {
        this.application = application;
        this.agreed = hasAgree;
    }

    /**
     * 用户同意隐私协议后开始上报
     */
    public void start() {
        agreed = true;
    }

    /**
     * 来源标识："app-android-" 加渠道
     */
    public String getRefererId() {
        // For example, channel store1 gives app-android-store1, and an unset channel gives just
        // the prefix.
        return "app-android-" + channel;
    }

    public void track(String eventName, JSONObject properties) {
        if (!agreed || application == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if (properties != null) {
            Iterator<String> keys = properties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // opt returns each stored value as it is, so nested JSONObject or JSONArray values
                // go into the map unconverted.
                map.put(key, properties.opt(key));
            }
        }
        // This put comes after the copy, so a property key named channel is overwritten.
        map.put("channel", channel);
        MobclickAgent.onEventObject(application, eventName, map);
    }
}
