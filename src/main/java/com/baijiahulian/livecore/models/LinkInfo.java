/*
 * Gson model of one user's link: user number, numeric user type, link type and protocol as
 * strings, an audio-only flag and a stream name.
 */
package com.baijiahulian.livecore.models;

import com.google.gson.annotations.SerializedName;

/**
 * 连接信息
 */
public class LinkInfo {
    @SerializedName("user_number")
    public String userNumber;

    /**
     * The user type is a raw int here, while SpeakerInfo maps its user type to LPUserType.
     */
    @SerializedName("user_type")
    public int userType;

    @SerializedName("link_type")
    public String linkType;

    @SerializedName("protocol")
    public String protocol;

    @SerializedName("audio_only")
    public boolean audioOnly;

    @SerializedName("link_stream")
    public String linkStream;
}
