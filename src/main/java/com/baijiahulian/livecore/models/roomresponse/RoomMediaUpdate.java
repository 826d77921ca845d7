/*
 * Media update listing video definitions as enum values; Gson turns names it does not recognise
 * into null entries.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 用户媒体更新
 */
public class RoomMediaUpdate extends RoomInfoMessage {
    @SerializedName("video_definitions")
    public List<LPConstants.VideoDefinition> videoDefinitions;
}
