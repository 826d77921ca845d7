/*
 * Room message naming the user invited to speak, as an LPUserModel in user.
 */
package com.baijiahulian.livecore.models;

import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.google.gson.annotations.SerializedName;

/**
 * 邀请发言
 */
public class SpeakerEvent extends RoomInfoMessage {
    @SerializedName("user")
    public LPUserModel user;
}
