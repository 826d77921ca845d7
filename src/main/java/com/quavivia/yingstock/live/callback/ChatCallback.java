package com.quavivia.yingstock.live.callback;

import com.quavivia.yingstock.live.LiveCallbacks;

public interface ChatCallback extends LiveCallbacks {

    /**
     * These values start at 10000, the same values as LiveActionCallback codes, so a receiver must
     * know which interface a number came from.
     */
    int MSG_TYPE_FIRST = 10000;
    int MSG_TYPE_SECOND = 10001;
    int MSG_TYPE_THIRD = 10002;

    interface ChatListener extends LiveMarker {

        void onJoinRoom(String group,String nick);

        void onJoinRoomDetail(String group, String avatar, String nick);

        void onLeaveRoom(String group, String nick);
    }
}
