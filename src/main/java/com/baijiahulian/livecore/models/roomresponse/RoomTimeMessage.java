package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

/**
 * 上课计时
 */
public class RoomTimeMessage extends RoomInfoMessage {
    @SerializedName("timer")
    public long timer;
}
