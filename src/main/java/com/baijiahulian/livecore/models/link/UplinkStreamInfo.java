/*
 * Gson model for the uplink side of a media link, with its stream, server, index, audio and video
 * flags, connect status and block count.
 */
package com.baijiahulian.livecore.models.link;

import com.baijiahulian.livecore.models.HostInfo;
import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.google.gson.annotations.SerializedName;

public class UplinkStreamInfo extends RoomInfoMessage {

    @SerializedName("link_type")
    public String linkType;

    @SerializedName("audio_on")
    public boolean audioOn;

    @SerializedName("video_on")
    public boolean videoOn;

    @SerializedName("uplink_connect_status")
    public String uplinkConnectStatus;

    @SerializedName("block_count")
    public int blockCount;

    @SerializedName("uplink_stream_name")
    public String uplinkStreamName;

    /**
     * Typed as Object, so Gson fills it with generic maps or primitives.
     */
    @SerializedName("uplink_stream")
    public Object uplinkStream;

    @SerializedName("uplink_index")
    public int uplinkIndex;

    @SerializedName("uplink_server")
    public HostInfo uplinkServer;
}
