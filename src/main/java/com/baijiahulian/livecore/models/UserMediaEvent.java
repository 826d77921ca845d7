/*
 * Room message describing a user's media: audio and video switches, speak state, link type, host,
 * retry count, definitions, session and camera size. As an IActiveUser it returns videoOn directly
 * and takes the original video size from cameraInfo. setCameraInfo can attach or replace that size
 * after parsing, which changes what both size getters return.
 */
package com.baijiahulian.livecore.models;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.imodels.IActiveUser;
import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 用户的音视频状态和推流信息
 */
public class UserMediaEvent extends RoomInfoMessage implements IActiveUser {
    @SerializedName("user")
    public LPUserModel user;

    @SerializedName("audio_on")
    public boolean audioOn;

    @SerializedName("video_on")
    public boolean videoOn;

    /**
     * The speak state stays a raw int and reads 0 when absent.
     */
    @SerializedName("speak_state")
    public int speakState;

    @SerializedName("link_type")
    public LPConstants.LPLinkType linkType;

    @SerializedName("host_info")
    public HostInfo hostInfo;

    /**
     * Reads 0 when retry_count is absent.
     */
    @SerializedName("retry_count")
    public int retryCount;

    @SerializedName("video_definitions")
    public List<LPConstants.VideoDefinition> videoDefinitions;

    @SerializedName("media_info")
    public MediaInfo mediaInfo;

    @SerializedName("camera_info")
    public CameraInfo cameraInfo;

    public LPUserModel getUser() {
        // Null when the user key is absent.
        return user;
    }

    @Override
    public boolean isVideoOn() {
        return videoOn;
    }

    /**
     * 推流方采集的尺寸（camera_info），没有时为 0
     */
    @Override
    public int getOriginalVideoWidth() {
        // For example, camera_info of 1280 by 720 gives 1280 here, and no camera_info gives 0, the
        // same as an LPUserModel.
        return cameraInfo == null ? 0 : cameraInfo.width;
    }

    @Override
    public int getOriginalVideoHeight() {
        return cameraInfo == null ? 0 : cameraInfo.height;
    }

    /**
     * Replacing or nulling cameraInfo changes both size getters together.
     */
    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    /**
     * 推流会话
     */
    public static class MediaInfo {
        /**
         * Null when the media_info or session key is absent.
         */
        @SerializedName("session")
        public String session;
    }
}
