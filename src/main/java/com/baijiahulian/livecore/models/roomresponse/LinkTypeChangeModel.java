package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

/**
 * 连接方式变化
 */
public class LinkTypeChangeModel extends RoomInfoMessage {
    @SerializedName("link_type")
    public LPConstants.LPLinkType linkType;
}
