package com.quavivia.yingstock.live.manager;

import android.text.TextUtils;

import com.lib.mvvm.util.Logger;
import com.libs.core.business.events.LiveEvent;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.common.bus.RxBus;
import com.quavivia.yingstock.live.bean.LiveAnswerVo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The live room's message channel: a long poll on the live host for the room set with setLiveId.
 * Each answer is {"code":0,"result":{"next":n,"messages":[{"cmd":...,"result":...}, ...]}}; the
 * next poll asks for the messages after n. While the room is active, each message is posted on
 * RxBus as LiveEvent 12289 with its LiveAnswerVo under "chat_data". setActive(false) stops the
 * channel; connect starts it again.
 */
public class LiveRoomManager {

    private static final String TAG = "LiveRoomManager";
    private static final String CHANNEL_PATH = "live-api/room/channel";

    private static volatile LiveRoomManager instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private String liveId;
    private String userId;
    private boolean active;
    /**
     * The running poll loop; a loop whose thread is no longer this one stops.
     */
    private Thread poller;

    public static LiveRoomManager getInstance() {
        if (instance == null) {
            synchronized (LiveRoomManager.class) {
                if (instance == null) {
                    instance = new LiveRoomManager();
                }
            }
        }
        return instance;
    }

    /**
     * false stops the channel, so nothing is posted while the room screen is not shown.
     */
    public static void setActive(boolean active) {
        LiveRoomManager manager = getInstance();
        synchronized (manager) {
            manager.active = active;
            if (!active) {
                manager.stop();
            }
        }
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Starts the channel for the current room and user, stopping any earlier one first.
     */
    public synchronized void connect() {
        stop();
        active = true;
        if (TextUtils.isEmpty(liveId)) {
            return;
        }
        final String room = liveId;
        final String user = userId == null ? "" : userId;
        poller = new Thread(() -> poll(room, user), TAG);
        poller.setDaemon(true);
        poller.start();
    }

    private synchronized void stop() {
        if (poller != null) {
            poller.interrupt();
            poller = null;
        }
    }

    private synchronized boolean isCurrent() {
        return active && poller == Thread.currentThread();
    }

    private void poll(String room, String user) {
        long next = 0;
        while (isCurrent()) {
            HttpUrl url = HttpUrl.get(UrlConfig.getLiveHost() + CHANNEL_PATH).newBuilder()
                    .addQueryParameter("liveId", room)
                    .addQueryParameter("userId", user)
                    .addQueryParameter("after", String.valueOf(next))
                    .build();
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                JSONObject result = new JSONObject(response.body().string()).optJSONObject("result");
                if (result == null) {
                    throw new IllegalStateException("no result, HTTP " + response.code());
                }
                next = result.optLong("next", next);
                JSONArray messages = result.optJSONArray("messages");
                for (int i = 0; messages != null && i < messages.length(); i++) {
                    dispatch(messages.getJSONObject(i));
                }
            } catch (Exception e) {
                if (!isCurrent()) {
                    return;
                }
                Logger.error(TAG, "live channel failed", e);
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException stopped) {
                    return;
                }
            }
        }
    }

    private void dispatch(JSONObject object) {
        if (!isCurrent()) {
            return;
        }
        LiveAnswerVo vo = new LiveAnswerVo();
        vo.setCmd(object.optString("cmd"));
        Object result = object.opt("result");
        vo.setResult(result == null || result == JSONObject.NULL ? null : result.toString());
        LiveEvent event = new LiveEvent(12289);
        event.putExtra("chat_data", vo);
        RxBus.getInstance().post(event);
    }
}
