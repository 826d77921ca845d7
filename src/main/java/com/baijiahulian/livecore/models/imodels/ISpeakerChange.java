/*
 * Speaker-state change event that exposes only the user it concerns.
 */
package com.baijiahulian.livecore.models.imodels;

/**
 * 发言状态变化
 */
public interface ISpeakerChange {
    IUserModel getUser();
}
