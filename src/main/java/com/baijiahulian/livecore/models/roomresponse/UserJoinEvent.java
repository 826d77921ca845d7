/*
 * User join message holding the joining user's model under the user key.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.models.LPUserModel;
import com.google.gson.annotations.SerializedName;

/**
 * 用户进入
 */
public class UserJoinEvent extends RoomInfoMessage {
    @SerializedName("user")
    public LPUserModel user;
}
