/*
 * Declares a room event source with start, stop and release, entry points for room-state changes,
 * user events and their replies by action and user id, and an event count.
 */
package com.baijiahulian.livecore.controllers;

import com.baijiahulian.livecore.models.roomresponse.NoticeMessage;
import com.baijiahulian.livecore.models.roomresponse.RoomStateEvent;
import com.baijiahulian.livecore.models.roomresponse.ShapeDeleteMessage;
import com.baijiahulian.livecore.models.roomresponse.ShapeListMessage;

public interface RoomEventController {

    void start();

    void stop();

    void release();

    void onRoomStateChanged(RoomStateEvent event);

    void onUserEvent(String action, int userId);

    int getEventCount();

    void onUserEventReply(String action, int userId);

    /**
     * Receives connection status, room status, notices, and user join, update, leave and removal
     * callbacks, which carry the message types as declared.
     */
    interface RoomEventListener {
        void onConnectionChanged(boolean status);

        void onRoomStatus(RoomStateEvent rseObj);

        void onNotice(NoticeMessage item);

        void onUserJoined(ShapeDeleteMessage object);

        void onUserUpdated(ShapeDeleteMessage object);

        void onUserLeft(ShapeListMessage item);

        void onUserRemoved(ShapeListMessage last);
    }
}
