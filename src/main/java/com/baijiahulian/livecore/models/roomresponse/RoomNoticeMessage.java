/*
 * Room notice as content and link strings, exposed through the marker RoomMessage interface.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.models.imodels.RoomMessage;
import com.google.gson.annotations.SerializedName;

/**
 * 房间公告
 */
public class RoomNoticeMessage extends RoomInfoMessage implements RoomMessage {
    @SerializedName("content")
    public String content;

    @SerializedName("link")
    public String link;
}
