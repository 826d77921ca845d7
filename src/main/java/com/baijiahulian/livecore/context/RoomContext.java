package com.baijiahulian.livecore.context;

import android.content.Context;

import com.baijiahulian.livecore.launch.EnterRoomResult;
import com.baijiahulian.livecore.models.LPUserModel;
import com.baijiahulian.livecore.models.message.MessageResponse;
import com.baijiahulian.livecore.network.MessageChannel;
import com.baijiahulian.livecore.network.RoomEvents;

/**
 * 已加入房间的运行环境：各 presenter 从这里取当前用户、服务器连接和房间设置
 */
public interface RoomContext {

    Context getAndroidContext();

    /**
     * 同 {@link #getAndroidContext()}
     */
    Context getContext();

    /**
     * @return 应用的 Context
     */
    Context getAppContext();

    /**
     * @return 当前用户
     */
    LPUserModel getCurrentUser();

    /**
     * @return 房间里的老师，还不知道时为 null
     */
    LPUserModel getTeacherUser();

    void setTeacherUser(LPUserModel teacher);

    /**
     * @return 当前用户是老师或助教
     */
    boolean isTeacherOrAssistant();

    /**
     * @return 当前用户能否翻页、增删课件
     */
    boolean canControlDocument();

    /**
     * @return 房间信令连接
     */
    RoomEvents getRoomEvents();

    /**
     * 同 {@link #getRoomEvents()}
     */
    RoomEvents getRoomServer();

    /**
     * @return 聊天信令连接
     */
    MessageChannel getChatServer();

    /**
     * @return 聊天服务器的登录结果（含历史消息）
     */
    MessageResponse getLoginModel();

    /**
     * @return room/enter 的结果：信令服务器地址和令牌，未进入房间时为 null
     */
    EnterRoomResult getServerInfo();

    /**
     * @return 房间开关，未进入房间时为 null
     */
    EnterRoomResult.LaunchInfo getLaunchInfo();

    /**
     * @return 运行中出错的回调
     */
    OnLiveRoomListener getErrorListener();
}
