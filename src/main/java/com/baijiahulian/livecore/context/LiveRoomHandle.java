/*
 * Public face of a joined live room. It gives access to the current user, the media player, and
 * the speak-queue, user-list and chat controllers. It also exposes streams for class start and
 * end, login conflicts, users arriving and leaving, and the online count, along with the actions
 * to end class and to leave.
 */
package com.baijiahulian.livecore.context;

import com.baijiahulian.livecore.controllers.ChatController;
import com.baijiahulian.livecore.controllers.UserManager;
import com.baijiahulian.livecore.controllers.UserStateController;
import com.baijiahulian.livecore.models.imodels.ILoginConflictModel;
import com.baijiahulian.livecore.models.imodels.IUserInModel;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.baijiahulian.livecore.wrapper.IMediaWrapper;

import rx.Observable;

/**
 * 已加入的直播间：当前用户、音视频播放、发言用户、房间用户、聊天和房间事件
 */
public interface LiveRoomHandle {

    IUserModel getCurrentUser();

    IMediaWrapper getPlayer();

    UserStateController getSpeakQueueVM();

    UserManager getUserListVM();

    ChatController getChatVM();

    void setOnLiveRoomListener(OnLiveRoomListener listener);

    Observable<Void> getObservableOfClassStart();

    Observable<Void> getObservableOfClassEnd();

    Observable<ILoginConflictModel> getObservableOfLoginConflict();

    Observable<IUserInModel> getObservableOfUserIn();

    /**
     * In LiveRoomImpl each item is the leaving user's ID string.
     */
    Observable<String> getObservableOfUserOut();

    Observable<Integer> getObservableOfUserNumberChange();

    /**
     * 老师下课
     */
    void requestClassEnd();

    /**
     * 退出房间
     */
    void quitRoom();
}
