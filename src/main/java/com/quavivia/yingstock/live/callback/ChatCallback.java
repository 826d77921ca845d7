/*
 * Declares three chat message type numbers and a listener contract for sending messages, checking
 * a user's rights in a channel and fetching resurgence card info.
 */
package com.quavivia.yingstock.live.callback;

import com.quavivia.yingstock.live.LiveCallbacks;

public interface ChatCallback extends LiveCallbacks {

    int MSG_TYPE_FIRST = 10000;
    int MSG_TYPE_SECOND = 10001;
    int MSG_TYPE_THIRD = 10002;

    interface ChatListener extends LiveMarker {

        void sendMessage(String channelName,String channelType);

        void checkUserAuth(String userId, String userName, String channelId);

        void getResurgenceCardInfo(String channelType, String channelId);
    }
}
