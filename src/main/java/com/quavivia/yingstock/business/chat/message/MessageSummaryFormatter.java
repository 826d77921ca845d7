/*
 * Builds a one-line message preview of the form nickname, colon, then content. Types 2, 3, 4 and
 * 10 show a bracketed placeholder label, and every other type shows the digest text.
 */
package com.quavivia.yingstock.business.chat.message;

import android.text.TextUtils;

/**
 * 消息列表摘要(概要)构建
 */

public class MessageSummaryFormatter {
    public static String formatMessageSummary(int type, String nickname, String digest) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(nickname)) {
            builder.append(nickname);
        }
        // The separator is always added, so (1, null, "hi") gives ": hi", and (2, "Tom", "x")
        // gives "Tom: [图片]".
        builder.append(": ");
        switch (type) {
            case 2:
                builder.append("[图片]");
                break;
            case 3:
                builder.append("[语音]");
                break;
            case 4:
                builder.append("[视频]");
                break;
            case 10:
                builder.append("[小程序]");
                break;
            default:
                // Covers type 1 and any unknown type; a null digest becomes empty, leaving just
                // "nickname: ".
                builder.append(TextUtils.isEmpty(digest) ? "" : digest);
                break;
        }
        return builder.toString();
    }
}
