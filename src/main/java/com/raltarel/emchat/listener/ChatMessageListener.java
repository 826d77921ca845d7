/*
 * Callbacks for chat events: new and command messages, read and delivery receipts, and recalls
 * arrive as lists, while a single changed message arrives with its change object.
 */
package com.raltarel.emchat.listener;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * 聊天消息监听：ChatManager 把收到的消息和回执转给每个登记的监听者
 */
public interface ChatMessageListener {
    void onMessagesReceived(List<EMMessage> messages);

    void onCmdMessagesReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
