/*
 * Declares a room connection contract. connectRoom takes a server address, room, user, port, class
 * id and video address, and connectRoomWithOptions adds a priority and a showHistoryDoc flag.
 * State is offered both as Rx observables and as synchronous getters, alongside release,
 * sendRequest, removeItem and kickUser commands.
 */
package com.baijiahulian.livecore.controllers;

import com.baijiahulian.common.networkv2.ProgressCallback;
import com.baijiahulian.livecore.command.DocumentPresenter.PageItem;
import com.baijiahulian.livecore.models.DocModel;
import com.baijiahulian.livecore.models.DocResponse;
import com.baijiahulian.livecore.models.roomresponse.DocListModel;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface ClassroomController {
    void connectRoom(String serverIp, String roomId, String userId, int port, int classId, String videoIp);

    void connectRoomWithOptions(String serverIp, String roomId, String userId, int port, int classId, String videoIp, int priority, boolean showHistoryDoc);

    void release();

    /**
     * Callers receive an Rx Subscription and can unsubscribe it themselves.
     */
    Subscription getSubscription();

    List<PageItem> getUserModels();

    void setNotice(String content);

    int getCount();

    // events and responses
    Observable<DocModel> getRoomInfoStream();

    List<DocModel> getRoomInfoList();

    Observable<List<PageItem>> getUserListStream();

    Observable<DocResponse> getUserInfoStream(String action);

    Observable<String> getNoticeStream();

    Observable<DocListModel> getRoomStateStream();

    Observable<Boolean> observeMuteState(String action);

    Observable<Integer> getCountStream();

    void sendRequest(String serveIp, Object message, ProgressCallback callback);

    void removeItem(String model);

    void kickUser(String id);
}
