/*
 * Holds the string constants for server push message codes, plus two key names, shared across the
 * push package. The codes are plain numeric strings and are not declared in numeric order: 7002
 * follows 9000, and 8009 to 8012 come after 8028. Some numbers in the ranges have no constant
 * here, such as 8008, 8018, 8022, 8035 and 8036. The values are Strings, not ints, so callers must
 * compare them with equals or a string switch, not ==.
 */
package com.quavivia.yingstock.xigua.push;

/**
 * description: 服务器推送消息code入口
 */
public class PushCode {
    /**
     * Each constant's value is the same digits as its name, so renaming one without changing its
     * value, or the reverse, breaks that pairing.
     */
    public static final String CODE_2000 = "2000";
    public static final String CODE_3000 = "3000";
    public static final String CODE_2001 = "2001";
    public static final String CODE_4000 = "4000";

    public static final String CODE_5000 = "5000";
    public static final String CODE_5001 = "5001";

    public static final String CODE_6000 = "6000";
    public static final String CODE_6001 = "6001";
    public static final String CODE_6002 = "6002";
    public static final String CODE_7000 = "7000";
    public static final String CODE_7001 = "7001";

    public static final String CODE_7003 = "7003";
    public static final String CODE_7004 = "7004";
    public static final String CODE_9000 = "9000";
    public static final String CODE_7002 = "7002";

    public static final String CODE_8000 = "8000";
    public static final String CODE_8001 = "8001";
    public static final String CODE_8002 = "8002";
    public static final String CODE_8003 = "8003";
    public static final String CODE_8004 = "8004";
    public static final String CODE_8005 = "8005";
    public static final String CODE_8006 = "8006";
    public static final String CODE_8007 = "8007";

    public static final String CODE_8013 = "8013";
    public static final String CODE_8014 = "8014";
    public static final String CODE_8015 = "8015";
    public static final String CODE_8016 = "8016";
    public static final String CODE_8017 = "8017";
    public static final String CODE_8019 = "8019";
    public static final String CODE_8020 = "8020";
    public static final String CODE_8021 = "8021";

    public static final String CODE_8023 = "8023";
    public static final String CODE_8024 = "8024";
    public static final String CODE_8025 = "8025";
    public static final String CODE_8026 = "8026";
    public static final String CODE_8027 = "8027";
    public static final String CODE_8028 = "8028";

    /**
     * This group sits between the 8028 and 8030 groups but holds lower numbers. Check the whole
     * class for duplicates before adding a code.
     */
    public static final String CODE_8009 = "8009";
    public static final String CODE_8010 = "8010";
    public static final String CODE_8011 = "8011";
    public static final String CODE_8012 = "8012";

    /**
     * These two are key names, not codes, for storing a push's extra message and its target page.
     * Keep their text unchanged for both the writer and the reader of that data.
     */
    public static final String PUSH_EXTRA_MSG_KEY = "push_extra_msg";
    public static final String PUSH_PAGE_KEY = "push_page";

    public static final String CODE_8030 = "8030";
    public static final String CODE_8031 = "8031";
    public static final String CODE_8032 = "8032";
    public static final String CODE_8033 = "8033";

    public static final String CODE_8034 = "8034";

    public static final String CODE_8037 = "8037";
    public static final String CODE_8038 = "8038";
    public static final String CODE_8039 = "8039";

    public static final String CODE_8029 = "8029";
}
