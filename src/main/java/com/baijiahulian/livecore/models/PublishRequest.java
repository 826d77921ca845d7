/*
 * Gson model of a stream publish request. It inherits the SDP from MediaPublishRequest and adds
 * the room, stream name, an optional custom URL and the link type. It also holds one
 * StreamDefinition per video definition, plus four raw JSON parameter objects that match
 * EnterRoomResult.PartnerConfig in name and type.
 */
package com.baijiahulian.livecore.models;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 推流请求
 */
public class PublishRequest extends MediaPublishRequest {
    /**
     * A String here, while EnterRoomResult.roomId is a long, so any conversion is up to the
     * caller.
     */
    @SerializedName("room_id")
    public String roomId;

    @SerializedName("stream_name")
    public String streamName;

    /**
     * Null unless set; Gson leaves null fields out of the output by default.
     */
    @SerializedName("custom_url")
    public String customUrl;

    /**
     * Serialized from the LPLinkType constant.
     */
    @SerializedName("link_type")
    public LPConstants.LPLinkType linkType;

    /**
     * Null unless set, and each entry describes one video definition.
     */
    @SerializedName("definitions")
    public List<StreamDefinition> definitions;

    @SerializedName("encode_params")
    public JsonObject encodeParams;

    @SerializedName("extra_params")
    public JsonObject extraParams;

    @SerializedName("publish_params")
    public JsonObject publishParams;

    @SerializedName("transport_params")
    public JsonObject transportParams;

    /**
     * 一路视频的规格：清晰度、宽高、帧率、码率和编码方式
     */
    public static class StreamDefinition {
        @SerializedName("definition")
        public LPConstants.VideoDefinition definition;
        @SerializedName("width")
        public int width;
        @SerializedName("height")
        public int height;
        @SerializedName("fps")
        public int fps;
        @SerializedName("bitrate")
        public int bitrate;
        @SerializedName("encode_type")
        public int encodeType;

        /**
         * Stores each argument unchanged with no range check. For example, (definition, 640, 360,
         * 15, 500, 0) serializes as width 640, height 360, fps 15, bitrate 500 and encode_type 0.
         */
        public StreamDefinition(LPConstants.VideoDefinition definition, int width, int height, int fps, int bitrate, int encodeType) {
            this.definition = definition;
            this.width = width;
            this.height = height;
            this.fps = fps;
            this.bitrate = bitrate;
            this.encodeType = encodeType;
        }
    }
}
