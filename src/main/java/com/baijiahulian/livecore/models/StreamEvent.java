/*
 * Value object for one stream's video size, compared by user id, width and height.
 */
package com.baijiahulian.livecore.models;

/**
 * 播放中一路视频的尺寸：哪个用户的流，宽和高；宽高相同的两次通知相等
 */
public class StreamEvent {
    public String userId;
    public int width;
    public int height;

    public StreamEvent(String userId, int width, int height) {
        this.userId = userId;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StreamEvent)) return false;
        StreamEvent other = (StreamEvent) o;
        // All three fields must match, and two null userIds count as equal.
        return width == other.width && height == other.height
                && (userId == null ? other.userId == null : userId.equals(other.userId));
    }

    @Override
    public int hashCode() {
        // Mixes userId, width and height in that order. For example, a null userId with 640 by 360
        // gives (0*31+640)*31+360 = 20200.
        return ((userId == null ? 0 : userId.hashCode()) * 31 + width) * 31 + height;
    }
}
