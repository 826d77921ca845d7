/*
 * Gson model of one speaker's playback data: ids, user type, link type, play URL, an int state and
 * an audio-only flag.
 */
package com.baijiahulian.livecore.models;

import com.baijiahulian.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

/**
 * 发言用户的拉流信息
 */
public class SpeakerInfo {
    @SerializedName("user_id")
    public String userId;

    @SerializedName("number")
    public String number;

    @SerializedName("user_type")
    public LPConstants.LPUserType userType;

    @SerializedName("link_type")
    public LPConstants.LPLinkType linkType;

    @SerializedName("play_url")
    public String playUrl;

    /**
     * The state is a raw int and reads 0 when absent.
     */
    @SerializedName("state")
    public int state;

    @SerializedName("audio_only")
    public boolean audioOnly;
}
