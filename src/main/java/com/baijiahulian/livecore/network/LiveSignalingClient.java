/*
 * Runs the live-class signaling session on the WebSocket held by SignalingClient. login stores the
 * class id, user and session id, and onError reuses them to reconnect and log in again. Outgoing
 * login, chat and heartbeat messages are JSON objects tagged with message_type, and all go through
 * send, which thins out duplicate queued login requests. Incoming login replies and chat are
 * exposed as lazily built Observables keyed on message types. A 30-second heartbeat runs only
 * while the socket reports Connected.
 */
package com.baijiahulian.livecore.network;

import android.text.TextUtils;

import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiahulian.common.networkv2_ws.RetryInfo;
import com.baijiahulian.livecore.models.LPUserModel;
import com.baijiahulian.livecore.models.MessageData;
import com.baijiahulian.livecore.models.ChatMessageModel;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.baijiahulian.livecore.models.message.MessageResponse;
import com.baijiahulian.livecore.utils.ActionSubscriber;
import com.baijiahulian.livecore.utils.JsonUtils;
import com.baijiahulian.livecore.utils.LiveLog;
import com.baijiahulian.livecore.utils.RequestAction;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import rx.Emitter;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LiveSignalingClient extends SignalingClient implements MessageChannel {

    /**
     * These three are set only by login and read by onError to repeat the same login after a
     * reconnect; they stay null until the first login.
     */
    private LPUserModel loginUser;
    private String classId;
    private String partnerId;

    private Observable<MessageResponse> messageStream;
    private Observable<ChatMessageModel> receiveStream;
    private Subscription heartBeatSubscription;

    public LiveSignalingClient() {
        setClientName(LiveSignalingClient.class.getSimpleName());
    }

    public void login(String classId, LPUserModel user, String sessionId) {
        this.classId = classId;
        loginUser = user;
        partnerId = sessionId;

        JsonObject json = new JsonObject();
        json.addProperty("message_type", "login_req");
        json.addProperty("class_id", classId);
        json.addProperty("partner_id", sessionId);
        // The user is serialized and parsed back so it nests as a JSON object rather than a quoted
        // string; the same round trip is used for the model fields below.
        json.add("user", JsonUtils.parser.parse(JsonUtils.toJson(user)));
        send(JsonUtils.toJson(json));
    }

    protected void sendHeartBeat() {
        JsonObject json = new JsonObject();
        // Carries only the message type; it goes through send, so it is queued and sent like any
        // other message.
        json.addProperty(MESSAGE_TYPE_KEY, "heart_beat");
        send(JsonUtils.toJson(json));
    }

    public void sendChat(String message, IUserModel to, LPUserModel from, String channel, HashMap<String, String> hidden) {
        JsonObject json = new JsonObject();
        json.addProperty("content", message);
        if (!TextUtils.isEmpty(channel))
            json.addProperty("channel", channel);
        // A null recipient means a public message to everyone, marked by to "-1"; otherwise it is
        // a whisper carrying the recipient's id, number and full user object.
        if (to == null) {
            json.addProperty("to", "-1");
            json.addProperty(MESSAGE_TYPE_KEY, "message_send");
        } else {
            json.addProperty("to", to.getUserId());
            json.addProperty("to_num", to.getNumber());
            json.add("to_user", JsonUtils.parser.parse(JsonUtils.toJson(to)));
            json.addProperty(MESSAGE_TYPE_KEY, "message_whisper_send");
        }
        json.add("from", JsonUtils.parser.parse(JsonUtils.toJson(from)));
        if (hidden != null)
            json.add("hidden", JsonUtils.parser.parse(JsonUtils.toJson(hidden)));
        send(JsonUtils.toJson(json));
    }

    /**
     * 发送聊天消息，接收者为空时发给所有人，否则私聊
     *
     * @param message 消息内容
     * @param from    发送者
     * @param to      接收者
     * @param channel 频道
     * @param hidden  附加的隐藏数据
     */
    @Override
    public void sendChatMessage(String message, LPUserModel from, IUserModel to, String channel, HashMap<String, String> hidden) {
        // The interface takes from before to, while sendChat takes to before from; this call swaps
        // them.
        sendChat(message, to, from, channel, hidden);
    }

    /**
     * 发送带附加数据的聊天消息
     *
     * @param message 消息内容
     * @param data    附加数据
     * @param from    发送者
     * @param to      接收者
     * @param channel 频道
     */
    @Override
    public void sendChatMessageWithData(String message, MessageData data, LPUserModel from, IUserModel to, String channel) {
        if (data == null) {
            sendChatMessage(message, from, to, channel, null);
            return;
        }

        JsonObject json = new JsonObject();
        // Replaced by whichever branch below runs, since addProperty overwrites an existing key;
        // the final type depends only on to.
        json.addProperty(MESSAGE_TYPE_KEY, "message_send");
        json.addProperty("content", message);
        if (!TextUtils.isEmpty(channel))
            json.addProperty("channel", channel);
        if (to == null) {
            json.addProperty("to", "-1");
            json.addProperty(MESSAGE_TYPE_KEY, "message_send");
        } else {
            json.addProperty("to", to.getUserId());
            json.addProperty("to_num", to.getNumber());
            json.add("to_user", JsonUtils.parser.parse(JsonUtils.toJson(to)));
            json.addProperty(MESSAGE_TYPE_KEY, "message_whisper_send");
        }
        json.add("from", JsonUtils.parser.parse(JsonUtils.toJson(from)));
        // Unlike sendChat, this path never adds a hidden field.
        json.add("data", JsonUtils.parser.parse(JsonUtils.toJson(data)));

        send(JsonUtils.toJson(json));
    }

    /**
     * 监听登录返回消息
     */
    public Observable<MessageResponse> observeLoginResponse() {
        // Created once and then cached, so every caller shares one Observable; BUFFER keeps all
        // login replies until the subscriber takes them.
        if (messageStream == null) {
            messageStream = Observable.create(new RequestAction<>(this, MessageResponse.class, "login_res"), Emitter.BackpressureMode.BUFFER);
        }
        return messageStream;
    }

    /**
     * 监听聊天消息
     */
    @Override
    public Observable<ChatMessageModel> getMessageStream() {
        if (receiveStream == null) {
            // Public and whisper receive types are merged into one stream; LATEST keeps only the
            // newest undelivered message from each source when the subscriber falls behind.
            receiveStream = Observable.create(new RequestAction<>(this, ChatMessageModel.class, "message_receive"), Emitter.BackpressureMode.LATEST)
                    .mergeWith(Observable.create(new RequestAction<>(this, ChatMessageModel.class, "message_whisper_receive"), Emitter.BackpressureMode.LATEST));
        }
        return receiveStream;
    }

    /**
     * 监听状态改变
     */
    @Override
    public void onStateChange(BJWebSocketClient client, BJWebSocketClient.State state) {
        if (state == BJWebSocketClient.State.Connected) {
            heartBeatSubscription = startHeartBeat();
        } else {
            // Every state other than Connected stops the heartbeat; the null check covers states
            // reported before the first connection.
            if (heartBeatSubscription != null)
                heartBeatSubscription.unsubscribe();
        }
    }

    private Subscription startHeartBeat() {
        // interval emits its first tick after 30 seconds, not at once; ticks that arrive while the
        // main thread is busy are dropped instead of piling up.
        return Observable.interval(30, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<Long>() {
                    @Override
                    public void onEvent(Long timestamp) {
                        LiveSignalingClient.this.sendHeartBeat();
                    }
                });
    }

    /**
     * 发送消息
     *
     * @param message 消息内容
     */
    public void send(String message) {
        //不允许重复发登录请求
        int loginCount = 0;
        // Among queued entries whose text equals this message and contains login_req, the first is
        // kept and later ones are removed; for example, two identical queued login requests shrink
        // to one. Removing through the iterator avoids a ConcurrentModificationException.
        Iterator<RetryInfo> iterator = client.getMessageQueue().iterator();
        while (iterator.hasNext()) {
            RetryInfo msg = iterator.next();
            if (msg.getUrl().equals(message)) {
                if (message.contains("login_req")) {
                    loginCount++;
                    if (loginCount > 1)
                        iterator.remove();
                }
            }
        }
        LiveLog.debug("send signal" + message);
        // The message is sent even when an identical one is still queued; the scan above only
        // trims the queue.
        client.sendMessage(message);
    }

    /**
     * 重试时把登录请求移到消息队列最前，优先发送
     */
    @Override
    public void onRetry(BJWebSocketClient client, RetryInfo message) {
        super.onRetry(client, message);
        // A retried login is removed and reinserted at index 0, so it goes out before anything
        // else and appears only once.
        if (message.getUrl().contains("login_req")) {
            this.client.getMessageQueue().remove(message);
            this.client.getMessageQueue().add(0, message);
        }
    }

    @Override
    public void onError(BJWebSocketClient client, Throwable error) {
        // Any error triggers a reconnect followed by a fresh login with the values from the most
        // recent login call.
        reconnect();
        login(classId, loginUser, partnerId);
    }
}
