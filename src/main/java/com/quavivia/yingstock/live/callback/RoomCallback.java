/*
 * Receives index changes and incoming text from a room.
 */
package com.quavivia.yingstock.live.callback;

public interface RoomCallback {

    void onIndexChanged(int index);

    void onTextReceived(String msg);
}
