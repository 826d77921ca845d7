package com.baijiahulian.livecore.models;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 推流请求
 */
public class PublishRequest extends RoomInfoMessage {
    @SerializedName("room_id")
    public String roomId;

    @SerializedName("stream_name")
    public String streamName;

    @SerializedName("custom_url")
    public String customUrl;

    @SerializedName("link_type")
    public LPConstants.LPLinkType linkType;

    @SerializedName("definitions")
    public List<LPConstants.VideoDefinition> definitions;

    @SerializedName("encode_params")
    public JsonObject encodeParams;

    @SerializedName("extra_params")
    public JsonObject extraParams;

    @SerializedName("publish_params")
    public JsonObject publishParams;

    @SerializedName("transport_params")
    public JsonObject transportParams;
}
