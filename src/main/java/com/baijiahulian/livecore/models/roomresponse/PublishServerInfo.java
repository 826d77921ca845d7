/*
 * Push server address: an IP string, an integer port and a stream name. It is the base of the
 * publish reply.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

/**
 * 推流服务器
 */
public class PublishServerInfo extends RoomInfoMessage {
    @SerializedName("server_ip")
    public String serverIp;

    @SerializedName("port")
    public int port;

    @SerializedName("stream_name")
    public String streamName;
}
