/*
 * Enters live rooms through LiveCore.enterRoom against a LiveServer started for each test, and
 * checks what reaches the launch callback and the room's streams. Each test enters a room, then
 * blocks with await until the private Launch callback holds either a room or an error. Streams are
 * subscribed before the action that feeds them, so the events the test waits for cannot be missed.
 * setUp publishes the server's base URL in a JVM-wide system property that the room implementation
 * reads, and tearDown clears it and stops the server. Each test that enters rooms unsubscribes its
 * streams and then quits those rooms itself.
 */
package com.baijiahulian.livecore;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoomHandle;
import com.baijiahulian.livecore.context.LiveRoomImpl;
import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.launch.LaunchCallback;
import com.baijiahulian.livecore.models.ChatMessageModel;
import com.baijiahulian.livecore.network.MessageChannel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Subscription;

import stubs.live.LiveServer;

/**
 * Entering a live room against the local live stand-in (room/enter, then the chat signalling
 * login), and chatting in it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobTest {

    /**
     * A new instance is made for every test, so rooms and messages from one test are not shared
     * with the next.
     */
    private LiveServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Port 0 is passed, and the test reaches the server only through baseUrl(), never through
        // a fixed address.
        server = LiveServer.start(0);
        // System properties are global to the JVM, so this must be set before any enterRoom call
        // and undone in tearDown.
        System.setProperty(LiveRoomImpl.API_BASE_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared before the server stops, so no later code can pick up a base URL that points at
        // a stopped server.
        System.clearProperty(LiveRoomImpl.API_BASE_PROPERTY);
        server.stop();
    }

    @Test
    public void enterRoomThenChatMessageSentComesBack() {
        Launch launch = new Launch();
        LiveCore.enterRoom(context, 42L, "u1001", "Alice", LPConstants.LPUserType.Student, null, "sign", launch);
        // Waiting on either field means a failed launch ends the wait at once, and the next
        // assertion reports it instead of the wait timing out.
        await(() -> launch.room != null || launch.error != null);

        // The error's own message becomes the assertion message, so a failure shows the reason the
        // launch gave; with no error the message is null.
        assertNull(launch.error == null ? null : launch.error.getMessage(), launch.error);
        // onLaunchSteps stores the latest step it reports, and the test expects the final step to
        // be 4.
        assertEquals(4, launch.lastStep);
        assertEquals("Alice", launch.room.getCurrentUser().getName());
        assertEquals(LPConstants.LPUserType.Student, launch.room.getCurrentUser().getType());

        // The cast exposes getChatServer, which the test needs on the room the launch delivered.
        RoomContext room = (RoomContext) launch.room;
        MessageChannel chat = room.getChatServer();
        List<ChatMessageModel> received = new CopyOnWriteArrayList<>();
        // The list is copy-on-write because the stream may deliver on another thread while await
        // reads the list.
        Subscription subscription = chat.getMessageStream().subscribe(received::add);
        // The remaining three arguments are null; with no recipient given, the echoed message's
        // getTo is expected to read "-1".
        chat.sendChatMessage("hello everyone", room.getCurrentUser(), null, null, null);
        await(() -> !received.isEmpty());

        ChatMessageModel message = received.get(0);
        assertEquals("hello everyone", message.getContent());
        assertEquals("Alice", message.getFrom().getName());
        // Comparing ids as well as names checks that the echo carries the identity from login, not
        // only the display name.
        assertEquals(room.getCurrentUser().getUserId(), message.getFrom().getUserId());
        assertEquals("-1", message.getTo());

        subscription.unsubscribe();
        launch.room.quitRoom();
    }

    @Test
    public void othersInTheRoomSeeUsersComeAndGo() {
        Launch first = new Launch();
        LiveCore.enterRoom(context, 9L, "u1", "Alice", LPConstants.LPUserType.Student, "", "sign", first);
        await(() -> first.room != null || first.error != null);
        List<Integer> counts = new CopyOnWriteArrayList<>();
        List<String> joined = new CopyOnWriteArrayList<>();
        List<String> left = new CopyOnWriteArrayList<>();
        // Alice's streams are subscribed before Bob enters, and counts keeps every reported number
        // rather than only the latest.
        Subscription countSub = first.room.getObservableOfUserNumberChange().subscribe(counts::add);
        Subscription inSub = first.room.getObservableOfUserIn().subscribe(in -> joined.add(in.getUser().getName()));
        Subscription outSub = first.room.getObservableOfUserOut().subscribe(left::add);

        Launch second = new Launch();
        LiveCore.enterRoom(context, 9L, "u2", "Bob", LPConstants.LPUserType.Student, "", "sign", second);
        await(() -> second.room != null || second.error != null);
        // The join event and the count change may arrive in either order, so both are awaited;
        // contains(2) accepts a 2 anywhere in the history.
        await(() -> !joined.isEmpty() && counts.contains(2));
        assertEquals("Bob", joined.get(0));

        // Read before quitting, then compared with the value the user-out stream delivers for the
        // leaving user.
        String bobId = second.room.getCurrentUser().getUserId();
        second.room.quitRoom();
        // The latest count must be 1, because a 2 was already recorded and the count has to drop
        // once Bob leaves.
        await(() -> !left.isEmpty() && counts.get(counts.size() - 1) == 1);
        assertEquals(bobId, left.get(0));

        countSub.unsubscribe();
        inSub.unsubscribe();
        outSub.unsubscribe();
        first.room.quitRoom();
    }

    @Test
    public void laterComerGetsTheRoomHistoryAtLogin() {
        Launch first = new Launch();
        LiveCore.enterRoom(context, 7L, "u1", "Alice", LPConstants.LPUserType.Student, "", "sign", first);
        await(() -> first.room != null || first.error != null);
        RoomContext alice = (RoomContext) first.room;
        List<ChatMessageModel> echoed = new CopyOnWriteArrayList<>();
        Subscription subscription = alice.getChatServer().getMessageStream().subscribe(echoed::add);
        alice.getChatServer().sendChatMessage("first!", alice.getCurrentUser(), null, null, null);
        // Alice waits for her own echo before Bob enters, so her message has reached the server
        // before Bob logs in.
        await(() -> !echoed.isEmpty());

        Launch second = new Launch();
        LiveCore.enterRoom(context, 7L, "u2", "Bob", LPConstants.LPUserType.Student, "", "sign", second);
        await(() -> second.room != null || second.error != null);

        // History comes with the login response, so it is read from getLoginModel rather than from
        // a stream.
        List<ChatMessageModel> history = ((RoomContext) second.room).getLoginModel().messageList;
        assertEquals(1, history.size());
        assertEquals("first!", history.get(0).getContent());
        assertEquals("Alice", history.get(0).getFrom().getName());

        subscription.unsubscribe();
        first.room.quitRoom();
        second.room.quitRoom();
    }

    @Test
    public void enterErrorsReachTheLaunchCallback() {
        Launch noSign = new Launch();
        LiveCore.enterRoom(context, 42L, "u1", "Alice", LPConstants.LPUserType.Student, "", "", noSign);
        // There is no await here, so an empty sign must be rejected with code -6 before enterRoom
        // returns.
        assertNotNull(noSign.error);
        assertEquals(-6L, noSign.error.getCode());

        // With the "missing/" prefix on the base URL the entry request fails; the launch must
        // report code -1 and deliver no room.
        System.setProperty(LiveRoomImpl.API_BASE_PROPERTY, server.baseUrl() + "missing/");
        Launch notFound = new Launch();
        LiveCore.enterRoom(context, 42L, "u1", "Alice", LPConstants.LPUserType.Student, "", "sign", notFound);
        await(() -> notFound.room != null || notFound.error != null);
        assertNull(notFound.room);
        assertEquals(-1L, notFound.error.getCode());

        System.setProperty(LiveRoomImpl.API_BASE_PROPERTY, server.baseUrl());
        Launch refused = new Launch();
        // Here LiveRoomImpl is called directly, with -1 as its second argument and an empty sign;
        // the error is awaited and its code must be 1.
        new LiveRoomImpl(context).enterRoom(42L, -1, "u1", "Alice", LPConstants.LPUserType.Student, "", "", refused);
        await(() -> refused.room != null || refused.error != null);
        assertNull(refused.room);
        assertEquals(1L, refused.error.getCode());

        // Once the property is cleared there is no API base; the error is again expected before
        // enterRoom returns, with "unavailable" in its message.
        System.clearProperty(LiveRoomImpl.API_BASE_PROPERTY);
        Launch noServer = new Launch();
        LiveCore.enterRoom(context, 42L, "u1", "Alice", LPConstants.LPUserType.Student, "", "sign", noServer);
        assertNotNull(noServer.error);
        assertTrue(noServer.error.getMessage().contains("unavailable"));
    }


    /**
     * Keeps the launch result and the steps reported. The result fields are volatile because
     * callbacks may run on another thread while await polls them from the test thread.
     */
    private static final class Launch implements LaunchCallback {
        volatile LiveRoomHandle room;
        volatile LPError error;
        volatile int lastStep;
        final List<Integer> steps = new ArrayList<>();

        @Override
        public void onLaunchSteps(int step, int totalStep) {
            steps.add(step);
            lastStep = step;
        }

        @Override
        public void onLaunchError(LPError error) {
            this.error = error;
        }

        @Override
        public void onLaunchSuccess(LiveRoomHandle liveRoom) {
            room = liveRoom;
        }
    }
}
