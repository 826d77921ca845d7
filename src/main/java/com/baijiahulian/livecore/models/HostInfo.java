/*
 * Server address read from JSON, with several address forms kept side by side, or built from a
 * host and a port.
 */
package com.baijiahulian.livecore.models;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器地址：主机和端口，或完整的 url
 */
public class HostInfo {
    @SerializedName("url")
    public String url;
    @SerializedName("host")
    public String host;
    @SerializedName("ip")
    public String ip;
    @SerializedName("port")
    public int port;
    @SerializedName("address")
    public String address;
    @SerializedName("play_url")
    public String playUrl;

    /**
     * No-argument constructor that Gson uses when it builds the object from JSON.
     */
    public HostInfo() {
    }

    public HostInfo(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * @return host:port
     */
    public String getAddress() {
        // Built from host and port only; the url, ip and address fields are ignored. For example,
        // host "h" with port 8080 gives "h:8080", and a null host gives "null:8080".
        return host + ":" + port;
    }
}
