/*
 * Adds an integer change permission and a push URL string to the link type message.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

/**
 * 连接方式设置
 */
public class LinkTypeConfig extends LinkTypeMessage {
    @SerializedName("change_permission")
    public int changePermission;

    @SerializedName("push_url")
    public String pushUrl;
}
