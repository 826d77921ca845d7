/*
 * Callbacks for the chat connection coming up or dropping with an error code.
 */
package com.raltarel.emchat.listener;

/**
 * 聊天服务器连接状态
 */
public interface ConnectionStateListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
