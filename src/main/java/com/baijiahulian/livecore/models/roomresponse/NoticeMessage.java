/*
 * Notice with content text and a link string, each null when absent.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

/**
 * 公告
 */
public class NoticeMessage extends RoomInfoMessage {
    @SerializedName("content")
    public String content;

    @SerializedName("link")
    public String link;
}
