/*
 * Subscribe result: the link type plus separate TCP and UDP server host entries. Either host is
 * null when its key is absent.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.HostInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 订阅结果：拉流服务器
 */
public class SubscribeResponse extends RoomInfoMessage {
    @SerializedName("link_type")
    public LPConstants.LPLinkType linkType;

    @SerializedName("tcp_server")
    public HostInfo tcpServer;

    @SerializedName("udp_server")
    public HostInfo udpServer;
}
