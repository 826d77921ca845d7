/*
 * Declares the user-state contract: hand, ban, mute, speak, join, leave, kick, video and audio
 * streams plus a full user-list stream, mirrored by synchronous getters for users, models and ids.
 * It also offers commands to add, remove, update and refresh users, a permission check that
 * returns an LPError, and a readiness flag.
 */
package com.baijiahulian.livecore.controllers;

import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.listener.ProgressListener;
import com.baijiahulian.livecore.models.imodels.IActiveUser;
import com.baijiahulian.livecore.models.imodels.ISpeakerChange;
import com.baijiahulian.livecore.models.imodels.IUserModel;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 关于用户状态
 */
public interface UserStateController {

    void setListener(ProgressListener listener);

    Observable<ISpeakerChange> getHandStream();

    Observable<ISpeakerChange> getBanStream();

    Observable<IActiveUser> getSpeakStream();

    Observable<ISpeakerChange> getMuteStream();

    Observable<IActiveUser> getJoinStream();

    Observable<IActiveUser> getLeaveStream();

    Observable<IActiveUser> getKickStream();

    Observable<IActiveUser> getVideoStream();

    Observable<IActiveUser> getAudioStream();

    Observable<List<IActiveUser>> getUserListStream();

    List<IActiveUser> getUserList();

    List<IUserModel> getUserModels();

    List<String> getIdList();

    /**
     * The subject itself is returned, so callers can both subscribe to it and push values with
     * onNext.
     */
    PublishSubject<Boolean> getSignalSubject();

    // methods
    LPError checkPermission(boolean needUplink, String operatedUserId);

    void removeUser(String id);

    void addUser(String id);

    void refresh();

    String getCurrentUserId();

    void removeUserById(String id);

    void updateUser(String id);

    boolean isReady();

    Observable<String> getNameStream();

    void release();
}
