package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.models.LPUserModel;
import com.google.gson.annotations.SerializedName;

/**
 * 发言中的用户及其音视频开关
 */
public class LPResRoomActiveUserModel extends RoomInfoMessage {
    @SerializedName("user")
    public LPUserModel user;

    @SerializedName("audio_on")
    public boolean audioOn;

    @SerializedName("video_on")
    public boolean videoOn;

    public LPUserModel getUser() {
        return user;
    }

    public String getUserId() {
        return user == null ? null : user.getUserId();
    }
}
