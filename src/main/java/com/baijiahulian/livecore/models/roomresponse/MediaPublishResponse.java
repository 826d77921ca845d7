/*
 * Publish reply that adds a result code and SDP text to the push server fields.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

/**
 * 发布媒体的回复
 */
public class MediaPublishResponse extends PublishServerInfo {
    @SerializedName("code")
    public int code;

    @SerializedName("sdp")
    public String sdp;
}
