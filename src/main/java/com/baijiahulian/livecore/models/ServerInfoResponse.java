/*
 * Gson model of the server_info_res reply: message type, a numeric code, upstream and downstream
 * server lists and log settings. The nested CdnAddress groups a host, a port and a pull host.
 */
package com.baijiahulian.livecore.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * server_info_res：房间的上下行媒体服务器和日志设置
 */
public class ServerInfoResponse extends MessageModel {
    @SerializedName("message_type")
    public String messageType;
    /**
     * The code is kept raw and is not checked in this class.
     */
    @SerializedName("code")
    public int code;
    /**
     * Both server lists are null when their key is absent, so check for null before iterating.
     */
    @SerializedName("upstream_server_list")
    public List<HostInfo> upstreamServers;
    @SerializedName("downstream_server_list")
    public List<HostInfo> downstreamServers;
    @SerializedName("log")
    public LogInfo log;

    /**
     * CDN 拉流地址
     */
    public static class CdnAddress {
        @SerializedName("host")
        public String host;
        @SerializedName("port")
        public int port;

        /**
         * pull_host is stored separately from host.
         */
        @SerializedName("pull_host")
        public String pullHost;
    }

    /**
     * 日志上报设置
     */
    public static class LogInfo {
        @SerializedName("url")
        public String url;
        /**
         * The log level stays a raw int.
         */
        @SerializedName("level")
        public int level;
    }
}
