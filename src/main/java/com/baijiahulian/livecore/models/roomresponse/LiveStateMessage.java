/*
 * Live state as a raw integer code, zero when absent.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

/**
 * 直播状态
 */
public class LiveStateMessage extends RoomInfoMessage {
    @SerializedName("state")
    public int state;
}
