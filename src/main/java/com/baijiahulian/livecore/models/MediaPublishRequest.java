/*
 * Room message carrying an SDP string; PublishRequest extends it with stream settings.
 */
package com.baijiahulian.livecore.models;

import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.google.gson.annotations.SerializedName;

/**
 * 发布媒体请求
 */
public class MediaPublishRequest extends RoomInfoMessage {
    @SerializedName("sdp")
    public String sdp;
}
