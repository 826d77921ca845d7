/*
 * Subscribe reply that adds a code and SDP text to the TCP and UDP server fields.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

/**
 * 订阅媒体的回复
 */
public class MediaSubscribeResponse extends SubscribeResponse {
    @SerializedName("code")
    public int code;

    @SerializedName("sdp")
    public String sdp;
}
