package com.baijiahulian.livecore.models.imodels;

import com.baijiahulian.livecore.context.LPConstants;

/**
 * 房间用户
 */
public interface IUserModel {
    String getUserId();

    String getName();

    LPConstants.LPUserType getType();
}
