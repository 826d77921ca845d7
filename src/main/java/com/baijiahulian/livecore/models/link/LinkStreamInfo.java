/*
 * Gson model for one link entry that carries both directions. It holds the uplink's stream, server
 * and index, and the downlink's stream name, stream and server. It also has shared audio and video
 * flags, a connect status for each direction, a block count, a stream id and a timestamp.
 */
package com.baijiahulian.livecore.models.link;

import com.baijiahulian.livecore.models.HostInfo;
import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.google.gson.annotations.SerializedName;

public class LinkStreamInfo extends RoomInfoMessage {

    @SerializedName("link_type")
    public String linkType;

    @SerializedName("audio_on")
    public boolean audioOn;

    @SerializedName("video_on")
    public boolean videoOn;

    @SerializedName("uplink_connect_status")
    public String uplinkConnectStatus;

    @SerializedName("downlink_connect_status")
    public String downlinkConnectStatus;

    @SerializedName("block_count")
    public int blockCount;

    @SerializedName("uplink_stream_name")
    public String uplinkStreamName;

    /**
     * Left as Object, so Gson builds generic maps or primitives here; the downlink stream below is
     * parsed into DownlinkStream instead.
     */
    @SerializedName("uplink_stream")
    public Object uplinkStream;

    @SerializedName("uplink_index")
    public int uplinkIndex;

    @SerializedName("uplink_server")
    public HostInfo uplinkServer;

    @SerializedName("downlink_stream_name")
    public String downlinkStreamName;

    @SerializedName("downlink_stream")
    public DownlinkStream downlinkStream;

    @SerializedName("downlink_server")
    public HostInfo downlinkServer;

    @SerializedName("stream_id")
    public String streamId;

    /**
     * Held as long, so values beyond the int range still parse.
     */
    @SerializedName("timestamp")
    public long timestamp;
}
