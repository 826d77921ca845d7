/*
 * Static wrappers that send custom events through MobclickAgent, using the Context from
 * AppContext. The string-label methods are aliases of onEvent(eventId, label), while the parameter
 * methods build a String map and go through a private map overload. Every path drops the event
 * silently when that Context is null.
 */
package com.libs.core.business.analytics;

import android.content.Context;

import com.libs.core.common.utils.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟自定义事件上报：eventId 为事件名，label 为事件标签
 */
public class EventReporter {

    public static void onEvent(String eventId, String label) {
        Context context = AppContext.getInstance().getContext();
        if (context != null) {
            MobclickAgent.onEvent(context, eventId, label);
        }
    }

    /**
     * This method and the next two are aliases of onEvent(String, String) with no extra behavior.
     */
    public static void report(String eventId, String label) {
        onEvent(eventId, label);
    }

    public static void reportEvent(String eventId, String label) {
        onEvent(eventId, label);
    }

    public static void trackEvent(String eventId, String label) {
        onEvent(eventId, label);
    }

    /**
     * 标签之外再带一个参数
     */
    public static void onEventWithParams(String eventId, String label, String key, String value) {
        // label is stored under the key "label"; if key is also "label", value replaces it,
        // because the later put wins.
        Map<String, String> params = new HashMap<>();
        params.put("label", label);
        params.put(key, value);
        onEvent(eventId, params);
    }

    /**
     * 推送注册事件：带上注册 id 和推送通道
     */
    public static void reportPushEvent(String eventId, String regId, String channel) {
        // The keys are fixed as regId and channel, and null values are stored as they are.
        Map<String, String> params = new HashMap<>();
        params.put("regId", regId);
        params.put("channel", channel);
        onEvent(eventId, params);
    }

    private static void onEvent(String eventId, Map<String, String> params) {
        Context context = AppContext.getInstance().getContext();
        if (context != null) {
            MobclickAgent.onEvent(context, eventId, params);
        }
    }
}
