package com.baijiahulian.livecore.launch;

import com.baijiahulian.livecore.context.LPConstants;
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
    @SerializedName("room_info")
    public RoomInfo roomInfo;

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

    /**
     * 房间信息：会话、是否已上课、课程时间、房间类型和房间设置
     */
    public static class RoomInfo {
        @SerializedName("session_id")
        public String sessionId;
        @SerializedName("started")
        public boolean started;
        @SerializedName("start_time")
        public long startTime;
        @SerializedName("end_time")
        public long endTime;
        @SerializedName("room_type")
        public LPConstants.LPRoomType roomType;
        @SerializedName("options")
        public Options options;
    }

    /**
     * 房间设置：允许的自定义广播（逗号分隔）和聊天消息的最大长度
     */
    public static class Options {
        @SerializedName("allowed_events")
        public String allowedEvents;
        @SerializedName("max_message_length")
        public int maxMessageLength;
    }
}
