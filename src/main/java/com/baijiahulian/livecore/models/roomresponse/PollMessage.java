/*
 * Message naming three user models under from, sender and to, plus a long duration that defaults
 * to zero.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.models.LPUserModel;
import com.google.gson.annotations.SerializedName;

/**
 * 禁言
 */
public class PollMessage extends RoomInfoMessage {
    @SerializedName("from")
    public LPUserModel from;

    @SerializedName("sender")
    public LPUserModel sender;

    @SerializedName("to")
    public LPUserModel to;

    @SerializedName("duration")
    public long duration;
}
