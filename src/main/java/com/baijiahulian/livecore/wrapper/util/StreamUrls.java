/*
 * Builds publish stream names and RTMP and RTP addresses from fixed formats, and cuts a stream id
 * out of a pull or push URL.
 */
package com.baijiahulian.livecore.wrapper.util;

import android.text.TextUtils;

public class StreamUrls {
    public static  String formatStreamName(String roomId, String userId, int retryCount) {
        // The retry count is zero-padded to three digits and followed by a literal 1, e.g. room
        // "100", user "7", count 5 gives "100-70051".
        return String.format("%s-%s%03d%d", roomId, userId, retryCount, 1L);
    }

    public static String buildRtmpUrl(String hostname, String streamName) {
        return String.format("rtmp://%s:%d/%s/%s", hostname, 1935, "mgclient", streamName);
    }

    public static String buildRtmpPullUrl(String hostname, String streamName) {
        return String.format("rtmp://%s:%d/%s/%s", hostname, 1935, "mgclient", streamName);
    }

    public static String buildRtpUrl(String hostname, int port) {
        return String.format("rtp://%s:%d", hostname, port);
    }

    /**
     * Starts after "push" if present, else after "pull", else at index 4, and ends at the first
     * "-": "xpush123-a" yields "123"; a missing or earlier "-" throws inside the try and returns
     * "".
     */
    public static String extractStreamId(String pullUrl) {
        if (TextUtils.isEmpty(pullUrl)) return "";
        int startStreamId = 0;
        try {
            if (pullUrl.contains("pull")) {
                startStreamId = pullUrl.indexOf("pull");
            }
            if (pullUrl.contains("push")) {
                startStreamId = pullUrl.indexOf("push");
            }
            startStreamId += 4;
            int endStreamId = pullUrl.indexOf("-");
            return pullUrl.substring(startStreamId, endStreamId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
