/*
 * Timer message nested as timer, then state, then remaining_seconds. Reading the count needs null
 * checks on both timer and state when keys are missing.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

/**
 * 上课计时
 */
public class RoomTimeMessage extends RoomInfoMessage {
    @SerializedName("timer")
    public Timer timer;

    /**
     * 计时器
     */
    public static class Timer {
        @SerializedName("state")
        public State state;
    }

    /**
     * 计时器状态
     */
    public static class State {
        @SerializedName("remaining_seconds")
        public long remainingSeconds;
    }
}
