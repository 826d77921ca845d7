/*
 * Base for the link type messages: one enum link type, null if absent or unrecognised.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

/**
 * 连接方式
 */
public class LinkTypeMessage extends RoomInfoMessage {
    @SerializedName("link_type")
    public LPConstants.LPLinkType linkType;
}
