// Stand-in for the hubble statistics SDK's model: one statistics event (no encryption).
package com.baijiayun.hubble.sdk.model;

import com.google.gson.Gson;

import java.util.Map;

public class Message {
    private long id;
    private AppInfo appInfo;
    private String eventType;
    private Map<String, String> param;

    public long getId() {
        return id;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setParam(Map<String, String> param) {
        this.param = param;
    }

    /**
     * The stand-in statistics endpoint takes the event as plain JSON.
     */
    public String aesString() {
        return new Gson().toJson(this);
    }
}
