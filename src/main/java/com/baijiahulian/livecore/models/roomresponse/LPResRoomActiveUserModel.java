/*
 * Active-user entry that is itself a UserMediaEvent, so one object is both a list item and a media
 * state. setMedia overwrites ten inherited fields with the given event's values, so object fields
 * end up shared with that event, and a null event throws NullPointerException. getUserId and
 * getType return null while user is unset.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.UserMediaEvent;

/**
 * 发言中的用户及其音视频状态：user_active_res 列表里的一项，随 media_publish 更新
 */
public class LPResRoomActiveUserModel extends UserMediaEvent {

    public LPResRoomActiveUserModel() {
    }

    public LPResRoomActiveUserModel(UserMediaEvent media) {
        setMedia(media);
    }

    /**
     * 换成这次推流的状态
     */
    public void setMedia(UserMediaEvent media) {
        user = media.user;
        audioOn = media.audioOn;
        videoOn = media.videoOn;
        speakState = media.speakState;
        linkType = media.linkType;
        hostInfo = media.hostInfo;
        retryCount = media.retryCount;
        videoDefinitions = media.videoDefinitions;
        mediaInfo = media.mediaInfo;
        cameraInfo = media.cameraInfo;
    }

    /**
     * @return 交给播放端的推流状态
     */
    public UserMediaEvent getMediaModel() {
        // Hands out this same object rather than a copy, so changes made through the result alter
        // this entry.
        return this;
    }

    public String getUserId() {
        return user == null ? null : user.getUserId();
    }

    public LPConstants.LPUserType getType() {
        return user == null ? null : user.getType();
    }
}
