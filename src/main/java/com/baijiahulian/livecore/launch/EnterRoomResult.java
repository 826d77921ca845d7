package com.baijiahulian.livecore.launch;

import com.baijiahulian.livecore.models.HostInfo;
import com.baijiahulian.livecore.models.LPUserModel;
import com.google.gson.annotations.SerializedName;

/**
 * room/enter 的结果：当前用户、信令服务器地址、令牌和房间开关
 */
public class EnterRoomResult {
    @SerializedName("room_id")
    public long roomId;
    @SerializedName("user")
    public LPUserModel user;
    @SerializedName("token")
    public String token;
    @SerializedName("partner_id")
    public String partnerId;
    @SerializedName("master_server")
    public HostInfo masterServer;
    @SerializedName("room_server")
    public HostInfo roomServer;
    @SerializedName("chat_server")
    public HostInfo chatServer;
    @SerializedName("launch_info")
    public LaunchInfo launchInfo;

    /**
     * 房间开关
     */
    public static class LaunchInfo {
        /**
         * 1 表示允许聊天
         */
        @SerializedName("enable_chat")
        public int enableChat;
    }
}
