/*
 * A room user's identity: id, number, display name, avatar, user and end types, and an integer
 * group.
 */
package com.baijiahulian.livecore.models.imodels;

import com.baijiahulian.livecore.context.LPConstants;

/**
 * 房间用户
 */
public interface IUserModel {
    String getUserId();

    String getNumber();

    String getName();

    String getAvatar();

    LPConstants.LPUserType getType();

    LPConstants.LPEndType getEndType();

    int getGroup();
}
