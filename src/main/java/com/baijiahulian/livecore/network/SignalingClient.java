/*
 * Base for WebSocket signaling. It owns a BJWebSocketClient with itself as listener, parses each
 * incoming text frame into JSON, and routes it by message_type to the handler registered for that
 * type, which receives a model of the registered class. A list of fallback hosts is kept
 * alongside. Each open advances a round-robin index, and getUrl switches from the current address
 * to that list only after five opens.
 */
package com.baijiahulian.livecore.network;

import com.baijiahulian.common.networkv2.NetworkClient;
import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiahulian.common.networkv2_ws.RetryInfo;
import com.baijiahulian.common.networkv2_ws.WebSocketListener;
import com.baijiahulian.livecore.models.HostInfo;
import com.baijiahulian.livecore.models.JsonMessage;
import com.baijiahulian.livecore.models.MessageModel;
import com.baijiahulian.livecore.utils.JsonUtils;
import com.baijiahulian.livecore.utils.LiveLog;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okio.ByteString;

public abstract class SignalingClient implements WebSocketListener {

    protected static final String MESSAGE_TYPE_KEY = "message_type";

    /**
     * 用来存放进行注册的handler，key为注册的type，value为对应的callback和消息类型
     */
    protected ConcurrentHashMap<String, MessageRegistration> handlers = new ConcurrentHashMap<>();

    /**
     * Never null after construction, since setHosts always stores a copy or an empty list.
     */
    private List<HostInfo> hosts;
    /**
     * -1 means no host chosen yet; setHosts resets it.
     */
    private int hostIndex = -1;
    /**
     * Counts opens since construction and is not reset by setHosts.
     */
    private int connectCount = 0;
    protected BJWebSocketClient client;

    public SignalingClient(String host, int port, List<HostInfo> hosts) {
        NetworkClient httpClient = new NetworkClient.ClientBuilder().setTrustAllCerts(false).build();
        client = new BJWebSocketClient(host, httpClient);
        client.setListener(this);
        if (port == 0)
            client.setAddress("wss://" + host);
        else
            client.setAddress("wss://" + host + ":" + port);
        setHosts(hosts);
    }

    public SignalingClient() {
        this(null);
    }

    public SignalingClient(String host) {
        this(host, 0);
    }

    public SignalingClient(String host, int port) {
        this(host, port, null);
    }

    public SignalingClient(String host, List<HostInfo> hosts) {
        this(host, 0, hosts);
    }

    public void setClientName(String name) {
        client.setClientName(name);
    }

    @Override
    public void onOpen(BJWebSocketClient client) {
        if (hosts.size() > 0) {
            // Round robin over the list: with three hosts the index goes -1, 0, 1, 2, 0.
            hostIndex = (hostIndex + 1) % hosts.size();
        }
        connectCount++;
    }

    @Override
    public void onStateChange(BJWebSocketClient client, BJWebSocketClient.State state) {

    }

    @Override
    public void onRetry(BJWebSocketClient client, RetryInfo message) {
        LiveLog.error(message.getUrl() + "");
    }

    @Override
    public void onClosed(BJWebSocketClient client) {

    }

    protected void dispatchMessage(BJWebSocketClient client, JsonObject json) {
        // Every incoming message must carry message_type; get returns null without it.
        String type = json.get(MESSAGE_TYPE_KEY).getAsString();
        MessageRegistration registration = handlers.get(type);
        // Types with no registration, including ones removed by unregisterHandler, are logged and
        // dropped.
        if (registration == null) {
            LiveLog.warn("已被取消订阅:" + JsonUtils.toJson(json));
            String msg = JsonUtils.toJson(json);
            com.baijiayun.log.Logger.d(SignalingClient.class, "onMessage", "已被取消订阅:" + msg);
            return;
        }

        MessageModel msg;
        Class cls = registration.messageClass;
        if (cls == null)
            return;
        // JsonMessage skips Gson and keeps the raw object for subscribers that read fields
        // themselves; any other class must extend MessageModel or the cast fails.
        if (JsonMessage.class.equals(cls)) {
            JsonMessage jm = new JsonMessage();
            jm.json = json;
            msg = jm;
        } else {
            msg = (MessageModel) JsonUtils.fromJson(json, cls);
        }

        // Only onSuccess is called here; dispatch never uses onError.
        if (registration.callback != null)
            registration.callback.onSuccess(msg);
    }

    @Override
    public void onTextMessage(BJWebSocketClient client, String message) {
        JsonObject json = JsonUtils.parseJsonObject(message);
        dispatchMessage(client, json);
    }

    @Override
    public void onBinaryMessage(BJWebSocketClient client, ByteString bytes) {

    }

    public BJWebSocketClient.State getState() {
        return client.getState();
    }

    public void setHosts(List<HostInfo> hosts) {
        // Copied so later changes to the caller's list do not affect host selection.
        if (hosts != null)
            this.hosts = new ArrayList<>(hosts);
        else
            this.hosts = new ArrayList<>();
        hostIndex = -1;
    }

    public void connect(String url, int port) {
        if(url.contains(":"))
            client.setAddress("wss://" + url);
        else
            client.setAddress("wss://" + url + ":" + port);

    }

    public String getUrl() {
        // With two hosts, the fourth open still returns the socket's address; at the fifth the
        // index is 0, so hosts[0].url is returned.
        if (hosts.size() < 1 || hostIndex < 0 || connectCount < 5)
            return client.getAddress();
        return hosts.get(hostIndex).url;
    }

    public void setUrl(String url) {
        client.setAddress(url);
    }

    public void reconnect() {
        client.setAddress(getUrl());
        client.connect();
    }

    public void disconnect() {
        client.disconnect();
    }

    /**
     * Sends directly through the socket, without the duplicate-login trimming that
     * LiveSignalingClient.send applies.
     */
    protected void sendMessage(String message) {
        client.sendMessage(message);
    }

    /**
     * 按指定类型注册一个handler接收消息
     *
     * @param type     注册类型
     * @param callback 回调函数
     */
    @SuppressWarnings("unchecked")
    public <T> void registerHandler(Class<T> cls, MessageCallback<T> callback, String type) {
        MessageRegistration registration = new MessageRegistration();
        registration.messageType = type;
        registration.messageClass = cls;
        registration.callback = callback;

        // One registration per type: registering the same type again replaces the earlier handler.
        handlers.put(type, registration);
    }

    /**
     * 取消注册某个类型的消息
     *
     * @param type 注册类型
     */
    public <T> void unregisterHandler(String type) {
        handlers.remove(type);
    }

    /**
     * SignalingClient的消息回调
     */
    public interface MessageCallback<T> {
        void onSuccess(T response);

        void onError(Exception e);

    }

    /**
     * 消息注册类
     */
    public static class MessageRegistration {
        public String messageType;
        public Class messageClass;
        public MessageCallback callback;
    }

}
