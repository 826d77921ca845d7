/*
 * Room message carrying the new speaker's user id; null when speaker_id is absent.
 */
package com.baijiahulian.livecore.models;

import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.google.gson.annotations.SerializedName;

/**
 * 主讲人变化
 */
public class SpeakerNameEvent extends RoomInfoMessage {
    @SerializedName("speaker_id")
    public String speakerId;
}
