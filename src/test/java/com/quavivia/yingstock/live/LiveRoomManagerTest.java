/*
 * Checks the LiveRoomManager channel by subscribing to LiveEvent on RxBus and keeping the
 * LiveAnswerVo of every type 12289 event except chat. The test joins room 4001 and pushes two
 * commands there and one to room 4002, expecting exactly the first two, in push order. After
 * setActive(false), a further push must add nothing. The subscription is disposed in tearDown so
 * later tests do not feed this list.
 */
package com.quavivia.yingstock.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.libs.core.business.events.LiveEvent;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.common.bus.RxBus;
import com.quavivia.yingstock.live.bean.LiveAnswerVo;
import com.quavivia.yingstock.live.manager.LiveRoomManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;
import stubs.api.ApiServer;
import stubs.api.Live;

/**
 * The live room's channel: commands pushed into the room reach the bus as LiveEvent 12289 in
 * order, and nothing more arrives once the room is left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRoomManagerTest {

    private static String serverUrl;
    /**
     * A copy-on-write list lets the bus callback append while the test thread reads size and
     * entries.
     */
    private final List<LiveAnswerVo> received = new CopyOnWriteArrayList<>();
    /**
     * Kept so tearDown can dispose it.
     */
    private Disposable subscription;

    @Before
    public void setUp() {
        if (serverUrl == null) {
            serverUrl = ApiServer.start(0);
        }
        UrlConfig.setApiBase(serverUrl);
        subscription = RxBus.getInstance().toObservable(LiveEvent.class).subscribe(event -> {
            if (event.getType() == 12289) {
                // The command travels as a serializable extra under "chat_data".
                LiveAnswerVo vo = (LiveAnswerVo) event.getSerializableExtra("chat_data");
                // Joining brings the room's count of viewers (a wd_chat); only the pushed commands count here.
                if (!"wd_chat".equals(vo.getCmd())) received.add(vo);
            }
        });
    }

    @After
    public void tearDown() {
        subscription.dispose();
        LiveRoomManager.setActive(false);
        UrlConfig.setApiBase(null);
    }

    @Test
    public void pushedCommandsArriveInOrderUntilTheRoomIsLeft() throws Exception {
        LiveRoomManager room = LiveRoomManager.getInstance();
        room.setLiveId("4001");
        room.setUserId("9");
        room.connect();
        ApiServer server = ApiServer.at(serverUrl);
        Live.push(server, "4001", "wd_live_start", JsonParser.parseString("{}"));
        Live.push(server, "4001", "wd_question", JsonParser.parseString("{\"qid\":\"q1\",\"round\":1}"));
        // This push to a different room must not arrive; waitForCount's final exact check catches
        // it if it does.
        Live.push(server, "4002", "wd_question", JsonParser.parseString("{\"qid\":\"other room\"}"));

        waitForCount(2);
        assertEquals("wd_live_start", received.get(0).getCmd());
        assertEquals("wd_question", received.get(1).getCmd());
        // getResult holds the pushed payload as a JSON string, so qid is read back from it.
        assertEquals("q1", new JSONObject(received.get(1).getResult()).getString("qid"));

        // Leaves the room before pushing again, so wd_end must not be received.
        LiveRoomManager.setActive(false);
        Live.push(server, "4001", "wd_end", JsonParser.parseString("{}"));
        // There is no event to wait for, so the test waits a fixed half second and drains the
        // looper before checking the count is still 2.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, received.size());
    }

    /**
     * Polls for up to ten seconds, idling the main looper each pass. Once the count is reached it
     * waits another 200 ms and asserts an exact match, so one late extra event fails the test.
     */
    private void waitForCount(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (received.size() < count) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Thread.sleep(200);
        assertEquals(count, received.size());
    }
}
