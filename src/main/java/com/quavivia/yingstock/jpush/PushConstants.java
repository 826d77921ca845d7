/*
 * Shared push string constants: the log tag, the in-app broadcast action and bean extra key,
 * intent and bind keys, vendor channel names, and push channel codes.
 */
package com.quavivia.yingstock.jpush;

public class PushConstants {

    public static final String LOG_TAG = "JIGUANG";

    /**
     * PUSH_BROADCAST_ACTION_ALT and JPushReceiver's private PUSH_BROADCAST_ACTION hold this same
     * value, so a broadcast sent with any of them reaches the same receivers.
     */
    public static final String PUSH_BROADCAST_ACTION = "push_brodcast";
    public static final String EXTRA_PUSH_MESSAGE_BEAN = "extra_push_message_bean";
    public static final String IS_JPUSH_KEY = "is_jpush";
    public static final String PUSH_ID_KEY = "push_id" ;
    //broadcast是不是极光推送
    public static final String BROADCAST_IS_JPUSH_KEY = "brodcast_isjpush";

    /**
     * 华为
     */
    public static final String CHANNEL_HUAWEI = "HUAWEI";
    /**
     * 小米
     */
    public static final String CHANNEL_XIAOMI = "XIAOMI";
    /**
     * 魅族
     */
    public static final String CHANNEL_MEIZU = "MEIZU";
    /**
     * OPPO
     */
    public static final String CHANNEL_OPPO = "OPPO";
    /**
     * VIVO
     */
    public static final String CHANNEL_VIVO = "VIVO";

    /**
     * 推送渠道编号
     */
    public static final String PUSH_CHANNEL_CODE_4 = "4";
    /**
     * 推送渠道编号
     */
    public static final String PUSH_CHANNEL_CODE_5 = "5";

    /**
     * 设备类型
     */
    public static final String DEVICE_TYPE_KEY = "device_type";
    /**
     * 推送渠道
     */
    public static final String PUSH_CHANNEL_KEY = "push_channel";

    public static final String PUSH_BROADCAST_ACTION_ALT = "push_brodcast";
    /**
     * 推送的内容
     */
    public static final String PUSH_CONTENT_KEY = "push_content";
}
