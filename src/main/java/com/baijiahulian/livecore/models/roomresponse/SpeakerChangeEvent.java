/*
 * Speaker change event carrying the user, the raw speak state, audio and video flags, and an
 * active user list. The getters return the fields unchanged.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.models.LPUserModel;
import com.baijiahulian.livecore.models.imodels.ISpeakerChange;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 发言状态变化
 */
public class SpeakerChangeEvent extends RoomInfoMessage implements ISpeakerChange {
    @SerializedName("user")
    public LPUserModel user;

    @SerializedName("speak_state")
    public int speakState;

    @SerializedName("audio_on")
    public boolean audioOn;

    @SerializedName("video_on")
    public boolean videoOn;

    @SerializedName("active_user_list")
    public List<LPResRoomActiveUserModel> activeUserList;

    @Override
    public LPUserModel getUser() {
        return user;
    }

    /**
     * speak_state 为 0（LPSpeakState.Free）时可以发言，1（Limited）时停止发言
     */
    public boolean isActive() {
        // Any value other than 0 counts as inactive, so 1 and 2 both give false. A missing
        // speak_state key leaves 0 under Gson and reads as active.
        return speakState == 0;
    }

    public boolean isAudioOn() {
        return audioOn;
    }

    public boolean isVideoOn() {
        return videoOn;
    }
}
