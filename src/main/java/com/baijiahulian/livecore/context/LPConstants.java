/*
 * Groups the enums the live room exchanges with its servers. Most constants carry a hand-assigned
 * code read through a getter, and a few carry none and are used only by identity. Because codes
 * are stored in fields, reordering constants never changes what getType returns.
 */
package com.baijiahulian.livecore.context;

import android.media.AudioManager;

/**
 * 直播常量；与服务器交换时按整数代码（VideoDefinition 按字符串代码）传输
 */
public class LPConstants {

    /**
     * 用户身份
     */
    public enum LPUserType {
        /**
         * Teacher (1) and Assistant (2) are the roles LiveRoomImpl treats as able to control the
         * room and its documents.
         */
        Student(0), Teacher(1), Assistant(2), Visitor(3);

        private final int type;

        LPUserType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * 音视频连接方式
     */
    public enum LPLinkType {
        /**
         * TCP, code 1, is the link type LiveRoomImpl uses for room login and for both media
         * directions.
         */
        UDP(0), TCP(1);

        private final int type;

        LPLinkType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * 用户所用的终端类型，按整数代码传输
     */
    public enum LPEndType {
        PC_Client(0), PC_HTML(1), iOS(2), Android(3);

        private final int type;

        LPEndType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * @return 代码对应的终端类型，未知代码返回 null
         */
        public static LPEndType from(int type) {
            // Linear scan over values(): from(3) returns Android and from(7) returns null, so a
            // null check is needed before using the result.
            for (LPEndType endType : values()) {
                if (endType.type == type) {
                    return endType;
                }
            }
            return null;
        }
    }

    /**
     * 发言状态
     */
    public enum LPSpeakState {
        Free(0), Limited(1);

        private final int type;

        LPSpeakState(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * 用户在线状态
     */
    public enum LPUserState {
        Online(0), Offline(1);

        private final int type;

        LPUserState(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * 房间类型：一对一 / 多人
     */
    public enum LPRoomType {
        /**
         * The codes skip 1: Single is 0 and Multi is 2, so code 1 maps to no constant.
         */
        Single(0), Multi(2);

        private final int type;

        LPRoomType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * 媒体类型
     */
    public enum LPMediaType {
        Audio(0), Video(1);

        private final int type;

        LPMediaType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * 礼物类型
     */
    public enum LPGiftType {
        Flower(0);

        private final int type;

        LPGiftType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * 视频清晰度，按字符串代码传输
     */
    public enum VideoDefinition {
        /**
         * Carries a string code instead of an int, e.g. High is sent as "high".
         */
        Std("std"), High("high");

        private final String type;

        VideoDefinition(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 采集分辨率
     */
    public enum LPResolutionType {
        /**
         * Width by height in pixels, both 4:3: LOW is 320×240 and HIGH is 640×480.
         */
        LOW(320, 240), HIGH(640, 480);

        private final int width;
        private final int height;

        LPResolutionType(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * 课件显示方式
     */
    public enum LPPPTShowWay {
        /**
         * Constants here and in the next two enums have no code; only their identity and name are
         * available.
         */
        SHOW_COVERED, SHOW_FULL_SCREEN
    }

    /**
     * 通知状态
     */
    public enum LPNotificationStatusType {
        Start, Finish
    }

    /**
     * 发布模式
     */
    public enum LPDeployType {
        Test, Product
    }

    /**
     * 推送的声音类型
     */
    public enum VoiceType {
        /**
         * Stores the platform AudioManager mode constant rather than a wire code.
         */
        VOICE_CALL(AudioManager.MODE_IN_COMMUNICATION);

        private final int mode;

        VoiceType(int mode) {
            this.mode = mode;
        }

        /**
         * @return 交给播放器的 AudioManager 模式
         */
        public int getMode() {
            return mode;
        }
    }
}
