/*
 * Countdown length as a whole number of seconds, zero when the key is absent.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

/**
 * 倒计时
 */
public class CountdownMessage extends RoomInfoMessage {
    @SerializedName("seconds")
    public int seconds;
}
