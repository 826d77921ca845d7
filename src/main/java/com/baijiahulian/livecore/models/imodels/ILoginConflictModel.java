package com.baijiahulian.livecore.models.imodels;

import com.baijiahulian.livecore.context.LPConstants;

/**
 * 账号在另一台设备登录（被踢出）
 */
public interface ILoginConflictModel {
    /**
     * @return 另一台设备的类型
     */
    LPConstants.LPEndType getConflictEndType();
}
