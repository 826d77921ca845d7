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
        return getContext().getRoomServer().getStatusObservable();
    }

    @Override
    public Observable<JsonMessage> getStartStream() {
        return getContext().getRoomServer().getStartObservable();
    }

    @Override
    public Observable<JsonMessage> getStopStream() {
        return getContext().getRoomServer().getStopObservable();
    }

    @Override
    public Observable<JsonMessage> getErrorStream() {
        return getContext().getRoomServer().getErrorObservable();
    }

    @Override
    public void setStatus(String status) {
        getContext().getRoomServer().sendStatus(status); // 修改直播间状态
    }

    @Override
    public String getStatusText() {
        return getContext().getStatusText();
    }

    @Override
    public void start() {
        String roomId = this.getContext().getRoomInfo().getNumber();
        this.getContext().getRoomServer().sendStart(roomId);
    }

    @Override
    public void stop() {

    }
}
