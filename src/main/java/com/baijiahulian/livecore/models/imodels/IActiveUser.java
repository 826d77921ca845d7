/*
 * A speaking user, whether their video is on, and its original width and height.
 */
package com.baijiahulian.livecore.models.imodels;

/**
 * 发言中的用户及其音视频状态
 */
public interface IActiveUser {
    IUserModel getUser();

    boolean isVideoOn();

    int getOriginalVideoWidth();

    int getOriginalVideoHeight();
}
