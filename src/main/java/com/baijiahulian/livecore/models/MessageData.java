/*
 * Gson model of chat message extras. Fields not used by a given type stay null or 0.
 */
package com.baijiahulian.livecore.models;

import com.google.gson.annotations.SerializedName;

/**
 * 聊天消息的附加数据：表情（key）或图片（url 和尺寸）
 */
public class MessageData {
    /**
     * Raw type string; which fields are filled is not checked here.
     */
    @SerializedName("type")
    public String type;
    @SerializedName("key")
    public String key;
    @SerializedName("url")
    public String url;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
}
