/*
 * Gson model of session runtime details: the user's nickname, tokens, ids, server addresses,
 * level, state, mode, room status, avatar and timestamp.
 */
package com.baijiahulian.livecore.models.link;

import com.baijiahulian.livecore.models.HostInfo;
import com.baijiahulian.livecore.models.ServerInfoResponse;
import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.google.gson.annotations.SerializedName;

public class RuntimeInfo extends RoomInfoMessage {
    /**
     * Fields without SerializedName map to JSON keys matching their Java names under Gson's
     * default naming.
     */
    public String nickname;
    public String roomToken;
    public String sessionId;
    @SerializedName("master_server")
    public HostInfo masterServer;
    @SerializedName("room_server")
    public HostInfo roomServer;
    @SerializedName("chat_server")
    public HostInfo chatServer;
    public int level;
    public ServerInfoResponse.LogInfo h;
    public int state;
    public int mode;
    public int roomStatus;
    public String roomId;
    public String avatarUrl;
    public String accessToken;
    public String signature;
    /**
     * Starts as a single space when the object is built by its constructor, and stays so if the
     * JSON omits p.
     */
    public String p = " ";
    public long timestamp;
}
