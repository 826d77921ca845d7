/*
 * Keeps, per message id, the senders of ding acknowledgement command messages in one shared
 * instance. handleAckMessage is synchronized, so acks from several threads update the map one at a
 * time.
 */
package com.raltarel.emchat.model;

import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * 群消息已读回执（ding）：记录每条消息有哪些用户回了已读
 */
public class EaseDingMessageHelper {
    /**
     * 回执 cmd 消息的 action，和被回执消息 id 所在的扩展字段
     */
    public static final String ACTION_DING_ACK = "EaseDingAction";
    public static final String KEY_DING_MSG_ID = "EaseDingMsgId";

    private static final EaseDingMessageHelper instance = new EaseDingMessageHelper();

    /**
     * Maps each message id to the users who acked it; a LinkedHashSet keeps first-ack order and
     * ignores a repeated ack from the same user.
     */
    private final Map<String, Set<String>> ackUsers = new HashMap<>();

    public static EaseDingMessageHelper get() {
        return instance;
    }

    /**
     * 不是回执的消息不做处理
     */
    public synchronized void handleAckMessage(EMMessage message) {
        if (message == null || !(message.getBody() instanceof EMCmdMessageBody)) {
            return;
        }
        if (!ACTION_DING_ACK.equals(((EMCmdMessageBody) message.getBody()).action())) {
            return;
        }
        // An ack without the message id attribute is dropped.
        String msgId = message.getStringAttribute(KEY_DING_MSG_ID, null);
        if (msgId == null) {
            return;
        }
        Set<String> users = ackUsers.get(msgId);
        if (users == null) {
            users = new LinkedHashSet<>();
            ackUsers.put(msgId, users);
        }
        users.add(message.getFrom());
    }

}
