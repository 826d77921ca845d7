// Stand-in for the Hyphenate (Easemob) chat SDK: the conversations of the logged-in user and the message listeners; the only messages that arrive are those the stand-in servers in this JVM push (receive).
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new ArrayList<>();
    private final Map<String, EMConversation> conversations = new HashMap<>();

    public synchronized void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(conversations);
    }

    public synchronized void markAllConversationsAsRead() {
        for (EMConversation conversation : conversations.values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    /**
     * A message the chat server pushes to this device: while a user is logged in, the message
     * listeners get it on the main thread, as the SDK's callbacks come; with nobody logged in it
     * is not delivered.
     */
    public void receive(final EMMessage message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!EMClient.getInstance().isLoggedInBefore()) return;
            List<EMMessageListener> now;
            synchronized (this) {
                now = new ArrayList<>(listeners);
            }
            for (EMMessageListener listener : now) {
                listener.onMessageReceived(Collections.singletonList(message));
            }
        });
    }

    synchronized void clear() {
        conversations.clear();
    }
}
