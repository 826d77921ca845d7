package com.baijiahulian.livecore.context;

/**
 * 直播常量
 */
public class LPConstants {

    /**
     * 用户身份
     */
    public enum LPUserType {
        Student, Teacher, Assistant, Visitor
    }

    /**
     * 音视频连接方式
     */
    public enum LPLinkType {
        TCP, UDP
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
            for (LPEndType endType : values()) {
                if (endType.type == type) {
                    return endType;
                }
            }
            return null;
        }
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
        VOICE_CALL
    }
}
