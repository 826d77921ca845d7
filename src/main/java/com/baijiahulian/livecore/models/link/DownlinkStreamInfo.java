/*
 * Gson model for the downlink side of a media link, with its stream name, server, index, on/off
 * flags for audio and video, connect status and block count. Room message fields come from
 * RoomInfoMessage.
 */
package com.baijiahulian.livecore.models.link;

import com.baijiahulian.livecore.models.HostInfo;
import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.google.gson.annotations.SerializedName;

public class DownlinkStreamInfo extends RoomInfoMessage {
    @SerializedName("link_type")
    public String linkType;

    @SerializedName("downlink_connect_status")
    public String downlinkConnectStatus;

    @SerializedName("audio_on")
    public boolean audioOn;

    @SerializedName("video_on")
    public boolean videoOn;

    @SerializedName("block_count")
    public int blockCount;

    @SerializedName("downlink_stream_name")
    public String downlinkStreamName;

    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives as generic maps, lists or
     * primitives.
     */
    @SerializedName("downlink_stream")
    public Object downlinkStream;

    @SerializedName("downlink_index")
    public int downlinkIndex;

    @SerializedName("downlink_server")
    public HostInfo downlinkServer;
}
