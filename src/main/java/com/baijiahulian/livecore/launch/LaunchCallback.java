package com.baijiahulian.livecore.launch;

import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoomHandle;

/**
 * 加入房间回调
 */
public interface LaunchCallback {
    /**
     * 加入进度
     *
     * @param step     当前步骤
     * @param totalStep 总步骤数
     */
    void onLaunchSteps(int step, int totalStep);

    void onLaunchError(LPError error);

    void onLaunchSuccess(LiveRoomHandle liveRoom);
}
