/*
 * Gson model for the active user list and the speaker_id string; a missing list deserializes as
 * null, not as an empty list.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 发言中的用户列表
 */
public class ActiveUsersEvent extends RoomInfoMessage {
    @SerializedName("active_user_list")
    public List<LPResRoomActiveUserModel> activeUserList;

    @SerializedName("speaker_id")
    public String speakerId;
}
