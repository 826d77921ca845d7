/*
 * Subscribe request naming the target user id and carrying SDP text.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

/**
 * 订阅媒体请求
 */
public class MediaSubscribeRequest extends RoomInfoMessage {
    @SerializedName("target_user_id")
    public String targetUserId;

    @SerializedName("sdp")
    public String sdp;
}
