package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

/**
 * 房间公告
 */
public class RoomNoticeMessage extends RoomInfoMessage {
    @SerializedName("content")
    public String content;

    @SerializedName("link")
    public String link;
}
