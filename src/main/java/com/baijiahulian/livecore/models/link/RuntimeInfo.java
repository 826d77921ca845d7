package com.baijiahulian.livecore.models.link;

import com.baijiahulian.livecore.models.HostInfo;
import com.baijiahulian.livecore.models.ServerInfoResponse;
import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.google.gson.annotations.SerializedName;

// Fields without @SerializedName are serialized by Gson under their field names.
public class RuntimeInfo extends RoomInfoMessage {
    public String a;
    public String b;
    public String c;
    /**
     * The server entries use snake_case keys, unlike the single-letter fields.
     */
    @SerializedName("master_server")
    public HostInfo masterServer;
    @SerializedName("room_server")
    public HostInfo roomServer;
    @SerializedName("chat_server")
    public HostInfo chatServer;
    public int g;
    public ServerInfoResponse.LogInfo h;
    public int i;
    public int j;
    public int k;
    public String l;
    public String m;
    public String n;
    public String o;
    /**
     * p starts as a single space. With the implicit no-arg constructor, Gson keeps that value when
     * the JSON has no p key.
     */
    public String p = " ";
}
