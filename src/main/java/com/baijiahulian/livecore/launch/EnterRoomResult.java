/*
 * Holds the Gson-mapped result of entering a room. The top level carries the room id, the current
 * user, the token and the addresses of three server roles, and the nested classes group the room
 * switches, room settings and media partner settings. Each field is filled from the JSON key in
 * its SerializedName annotation. Fields with an initializer keep that value when their key is
 * absent, so a reply without partner_config still gives a PartnerConfig with zero link settings,
 * reporting off and a StreamConfig of type 0.
 */
package com.baijiahulian.livecore.launch;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.HostInfo;
import com.baijiahulian.livecore.models.LPUserModel;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * room/enter 的结果：当前用户、信令服务器地址、令牌和房间开关
 */
public class EnterRoomResult {
    /**
     * The room id is a numeric long here, while PublishRequest carries its room id as a String.
     */
    @SerializedName("room_id")
    public long roomId;
    @SerializedName("user")
    public LPUserModel user;
    @SerializedName("token")
    public String token;
    @SerializedName("partner_id")
    public String partnerId;
    /**
     * There is one HostInfo per server role, and each is null when its key is missing from the
     * reply.
     */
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
     * Initialized here so callers can read partnerConfig without a null check when the key is
     * absent; Gson replaces it when the key is present.
     */
    @SerializedName("partner_config")
    public PartnerConfig partnerConfig = new PartnerConfig();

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
        /**
         * The session id stays an opaque string and is not parsed here.
         */
        @SerializedName("session_id")
        public String sessionId;
        /**
         * Reads false when the started key is absent.
         */
        @SerializedName("started")
        public boolean started;
        /**
         * The start and end times stay raw longs, with no unit conversion in this class.
         */
        @SerializedName("start_time")
        public long startTime;
        @SerializedName("end_time")
        public long endTime;
        /**
         * Gson maps the value to an LPRoomType constant, and a value that matches no constant
         * leaves the field null.
         */
        @SerializedName("room_type")
        public LPConstants.LPRoomType roomType;
        /**
         * Null when options is absent, so allowedEvents and maxMessageLength can only be read
         * after a null check.
         */
        @SerializedName("options")
        public Options options;
        @SerializedName("encode_type")
        public int encodeType;
        /**
         * 最多几人同时发言，-1 不限
         */
        @SerializedName("max_active_users")
        public int maxActiveUsers = -1;
        /**
         * 举手申请等老师回复的秒数
         */
        @SerializedName("speak_apply_timeout")
        public int speakApplyTimeout = 30;
        /**
         * 非 0 时老师可以换主讲
         */
        @SerializedName("speaker_change_allowed")
        public int speakerChangeAllowed;
        /**
         * 非 0 时禁止打开音视频
         */
        @SerializedName("media_forbid")
        public int mediaForbid;

        /**
         * Returns the field unchanged: 30 when speak_apply_timeout is absent, otherwise whatever
         * the server sent, including 0.
         */
        public int getSpeakApplyTimeout() {
            return speakApplyTimeout;
        }
    }

    /**
     * 合作方的推拉流设置：连接方式、推流参数和统计开关；room/enter 不带时用默认值
     */
    public static class PartnerConfig {
        @SerializedName("link_mode")
        public int linkMode;
        @SerializedName("link_type_consistency")
        public int linkTypeConsistency;
        /**
         * The four parameter objects stay as raw JSON trees and are null when absent;
         * PublishRequest has fields of the same names and types.
         */
        @SerializedName("publish_params")
        public JsonObject publishParams;
        @SerializedName("encode_params")
        public JsonObject encodeParams;
        @SerializedName("transport_params")
        public JsonObject transportParams;
        @SerializedName("extra_params")
        public JsonObject extraParams;
        /**
         * Initialized so that streamConfig.type reads 0 when stream_config is absent.
         */
        @SerializedName("stream_config")
        public StreamConfig streamConfig = new StreamConfig();
        /**
         * Both report flags read false when absent, and the two getters below return them
         * unchanged.
         */
        @SerializedName("media_report")
        public boolean mediaReport;
        @SerializedName("play_failure_report")
        public boolean playFailureReport;

        public boolean isMediaReportEnabled() {
            return mediaReport;
        }

        public boolean isPlayFailureReportEnabled() {
            return playFailureReport;
        }
    }

    /**
     * 推流会话的设置：type 为 0 时每次重推换一个会话后缀
     */
    public static class StreamConfig {
        @SerializedName("type")
        public int type;
    }

    /**
     * 房间设置：允许的自定义广播（逗号分隔）和聊天消息的最大长度
     */
    public static class Options {
        /**
         * Kept as one comma-separated string. Splitting is left to the reader, and the field is
         * null when absent.
         */
        @SerializedName("allowed_events")
        public String allowedEvents;
        /**
         * Reads 0 when the key is absent.
         */
        @SerializedName("max_message_length")
        public int maxMessageLength;
    }
}
