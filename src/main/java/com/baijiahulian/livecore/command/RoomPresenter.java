/*
 * Exposes the room server's message streams through the live-status controller interface, and
 * forwards status strings and start requests to that same server. It keeps no state beyond the
 * context held by the base class.
 */
package com.baijiahulian.livecore.command;

import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.controllers.LiveStatusController;
import com.baijiahulian.livecore.models.JsonMessage;

import rx.Observable;

/**
 * 直播状态控制
 */

public class RoomPresenter extends BaseController implements LiveStatusController {

    public RoomPresenter(RoomContext roomContext) {
        super(roomContext);
    }

    @Override
    public Observable<JsonMessage> getStatusStream() {
        return getContext().getRoomServer().getQuizRes();
    }

    @Override
    public Observable<JsonMessage> getStartStream() {
        return getContext().getRoomServer().getQuizStart();
    }

    @Override
    public Observable<JsonMessage> getStopStream() {
        return getContext().getRoomServer().getQuizEnd();
    }

    @Override
    public Observable<JsonMessage> getErrorStream() {
        return getContext().getRoomServer().getQuizSolution();
    }

    @Override
    public void setStatus(String status) {
        // The status string is passed to the room server as given.
        getContext().getRoomServer().sendJsonString(status); // 修改直播间状态
    }

    @Override
    public String getStatusText() {
        return getContext().getStatusText();
    }

    @Override
    public void start() {
        // The current user's number is the request argument. start only sends once and opens no
        // subscription.
        String roomId = this.getContext().getCurrentUser().getNumber();
        this.getContext().getRoomServer().sendQuizReq(roomId);
    }

    @Override
    public void stop() {

    }
}
