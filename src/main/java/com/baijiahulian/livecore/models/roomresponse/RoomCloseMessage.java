/*
 * Room close message carrying the closed room's id.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

/**
 * 房间关闭
 */
public class RoomCloseMessage extends RoomInfoMessage {
    @SerializedName("room_id")
    public String roomId;
}
