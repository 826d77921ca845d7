/*
 * User leave message with the user model, room count, session id and a type string.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.models.LPUserModel;
import com.google.gson.annotations.SerializedName;

/**
 * 用户离开（user_out）：离开的用户和房间人数
 */
public class UserLeaveEvent extends RoomInfoMessage {
    @SerializedName("user")
    public LPUserModel user;

    @SerializedName("count")
    public int count;

    @SerializedName("session_id")
    public String sessionId;

    @SerializedName("type")
    public String type;

    public LPUserModel getUser() {
        return user;
    }

    public String getUserId() {
        // Returns the top-level user_id inherited from RoomInfoMessage, not the nested user's id,
        // so the two may differ.
        return userId;
    }
}
