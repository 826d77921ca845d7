/*
 * Wraps one OkHttp WebSocket at a time. State moves from Offline to Connecting in connect, to
 * Connected on open, and back to Offline on close, failure or disconnect, and each real change is
 * reported to the listener. Each OkHttp callback first checks that it comes from the socket
 * currently held, so events from a replaced socket are ignored. Messages that cannot be sent at
 * once are queued as RetryInfo, each with a limited number of send attempts. flushQueue drains the
 * queue when the socket opens and when a send fails while connected.
 */
package com.baijiahulian.common.networkv2_ws;

import com.baijiahulian.common.networkv2.NetworkClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okio.ByteString;

/**
 * WebSocket 客户端：未连接时发送的消息先进队列，连上后按顺序发出；
 * 连接出错时按剩余次数重连，队列里的每条消息重发前回调 onRetry。
 */
public class BJWebSocketClient {

    /**
     * 连接状态
     */
    public enum State {
        Offline, Connecting, Connected
    }

    /**
     * The attempt budget given to each queued message.
     */
    private static final int MAX_RETRY = 5;

    private final OkHttpClient httpClient;
    private String clientName;
    private String address;
    private WebSocketListener listener;
    /**
     * volatile because OkHttp's callback threads and unsynchronized sendMessage calls read it.
     */
    private volatile State state = State.Offline;
    private WebSocket webSocket;
    /**
     * 待发送的消息，文本在 RetryInfo 的 url 里；调用方可以调整顺序
     */
    private final List<RetryInfo> messageQueue = Collections.synchronizedList(new ArrayList<RetryInfo>());

    public BJWebSocketClient(String clientName, NetworkClient networkClient) {
        this.clientName = clientName;
        this.httpClient = networkClient.getOkHttpClient();
    }

    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientName() {
        return clientName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public State getState() {
        return state;
    }

    public List<RetryInfo> getMessageQueue() {
        return messageQueue;
    }

    public synchronized void connect() {
        // A no-op unless Offline with an address set, so repeat calls while Connecting do not open
        // a second socket.
        if (state != State.Offline || address == null) {
            return;
        }
        setState(State.Connecting);
        Request request = new Request.Builder().url(address).build();
        // The callbacks compare their socket with this field. After disconnect clears it or a
        // reconnect replaces it, the old socket can no longer change state.
        webSocket = httpClient.newWebSocket(request, new okhttp3.WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                if (socket != webSocket) return;
                setState(State.Connected);
                if (listener != null) listener.onOpen(BJWebSocketClient.this);
                // The listener hears onOpen before the flush, so it can reorder or trim the queue
                // before anything is sent.
                flushQueue();
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                if (socket != webSocket) return;
                if (listener != null) listener.onTextMessage(BJWebSocketClient.this, text);
            }

            @Override
            public void onMessage(WebSocket socket, ByteString bytes) {
                if (socket != webSocket) return;
                if (listener != null) listener.onBinaryMessage(BJWebSocketClient.this, bytes);
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                // Echoing the close completes the handshake, and the socket then gets onClosed.
                socket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                if (socket != webSocket) return;
                // Cleared before the Offline state is announced, so a listener that reconnects
                // from onStateChange starts from an empty slot.
                webSocket = null;
                setState(State.Offline);
                if (listener != null) listener.onClosed(BJWebSocketClient.this);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                if (socket != webSocket) return;
                webSocket = null;
                setState(State.Offline);
                if (listener != null) listener.onError(BJWebSocketClient.this, t);
            }
        });
    }

    public synchronized void disconnect() {
        WebSocket socket = webSocket;
        webSocket = null;
        // Queued messages are dropped and will not be sent after a later connect.
        messageQueue.clear();
        if (socket != null) {
            // 1000 is the WebSocket code for a normal closure.
            socket.close(1000, "disconnect");
        }
        // The state is set here rather than in onClosed. That later callback sees webSocket as
        // null and returns, so Offline is announced only once.
        setState(State.Offline);
    }

    /**
     * 已连接时直接发送；否则放进队列，并在离线时发起连接
     */
    public void sendMessage(String message) {
        WebSocket socket = webSocket;
        // send returns false when OkHttp will not take the message, for example when the socket is
        // closing. The message is then queued below.
        if (state == State.Connected && socket != null && socket.send(message)) {
            return;
        }
        messageQueue.add(new RetryInfo(message, MAX_RETRY));
        // When Offline, connect and flush on open. When Connected, the direct send just failed, so
        // the flush tries again now. When Connecting, the message waits for onOpen.
        if (state == State.Offline) {
            connect();
        } else if (state == State.Connected) {
            flushQueue();
        }
    }

    private void flushQueue() {
        List<RetryInfo> pending;
        synchronized (messageQueue) {
            // A snapshot, so onRetry runs without holding the queue's lock while the listener may
            // edit the queue.
            pending = new ArrayList<>(messageQueue);
        }
        for (RetryInfo info : pending) {
            // onRetry is raised only for entries whose remaining count is below total, which
            // happens after an earlier flush has spent an attempt on them.
            if (info.remaining < info.total && listener != null) {
                listener.onRetry(this, info);
            }
        }
        synchronized (messageQueue) {
            Iterator<RetryInfo> iterator = messageQueue.iterator();
            while (iterator.hasNext()) {
                RetryInfo info = iterator.next();
                WebSocket socket = webSocket;
                // If the connection drops partway through, the rest of the entries stay queued for
                // the next open.
                if (state != State.Connected || socket == null) {
                    return;
                }
                // An entry with no attempts left is removed without being sent.
                if (info.remaining <= 0) {
                    iterator.remove();
                    continue;
                }
                // The count drops before the send, so a failed send also uses up an attempt. A
                // failed entry stays queued.
                info.remaining--;
                if (socket.send(info.getUrl())) {
                    iterator.remove();
                }
            }
        }
    }

    private void setState(State newState) {
        // A repeat of the current state raises no callback.
        if (state == newState) return;
        state = newState;
        if (listener != null) listener.onStateChange(this, newState);
    }
}
