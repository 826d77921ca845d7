/*
 * Enters rooms through LiveCore and checks the view models and presenters each room exposes: chat,
 * the user list, custom messages and mic control on the global server, room commands, frames
 * injected as if from the connection, and document upload. The private enter helper waits for the
 * launch and fails on a launch error. It then routes the room's later errors into the shared
 * errors list, which codes counts by error code. Refusals are checked through those counts right
 * after the call, while anything that goes through the server is awaited. Each test unsubscribes
 * its streams and quits its rooms itself.
 */
package com.baijiahulian.livecore.command;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.baijiahulian.common.networkv2.ProgressCallback;
import com.baijiahulian.livecore.LaunchRecorder;
import com.baijiahulian.livecore.LiveCore;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoomHandle;
import com.baijiahulian.livecore.context.LiveRoomImpl;
import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.models.CustomMessage;
import com.baijiahulian.livecore.models.imodels.ChatMessage;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.baijiahulian.livecore.models.link.CommandMessage;
import com.baijiahulian.livecore.models.link.PeerMessage;
import com.baijiahulian.livecore.network.SignalSender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Subscription;

import stubs.live.LiveServer;

/**
 * The room's view models (chat, user list, room commands) as LiveRoomImpl hands them on, against
 * the local live stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomPresentersTest {

    private LiveServer server;
    private Context context;
    /**
     * Shared by every room a test enters, because enter sets errors::add as each room's listener;
     * copy-on-write because errors may be added from other threads.
     */
    private final List<LPError> errors = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = LiveServer.start(0);
        // A new server is started for each test, and its URL goes into the JVM-wide property the
        // room implementation reads; tearDown clears it again.
        System.setProperty(LiveRoomImpl.API_BASE_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LiveRoomImpl.API_BASE_PROPERTY);
        server.stop();
    }

    @Test
    public void chatMessageSentInTheRoomComesBackInItsChat() {
        LiveRoomHandle room = enter(5L, "u1", "Alice");
        List<ChatMessage> received = new CopyOnWriteArrayList<>();
        // The stream is subscribed before the send, so the echo cannot be missed.
        Subscription subscription = room.getChatVM().getMessageStream().subscribe(received::add);

        room.getChatVM().sendMessageToAll("good morning");
        await(() -> !received.isEmpty());

        assertEquals("good morning", received.get(0).getContent());
        assertEquals("Alice", received.get(0).getFrom().getName());
        // getMessageCount counts that same echoed message, so one send gives 1.
        assertEquals(1, room.getChatVM().getMessageCount());
        subscription.unsubscribe();
        room.quitRoom();
    }

    @Test
    public void userListShowsUsersTheServerReportsJoining() {
        LiveRoomHandle alice = enter(6L, "u1", "Alice");
        List<List<IUserModel>> lists = new CopyOnWriteArrayList<>();
        Subscription subscription = alice.getUserListVM().getUsersStream().subscribe(lists::add);

        LiveRoomHandle bob = enter(6L, "u2", "Bob");
        // the class's teacher on air comes first
        await(() -> alice.getUserListVM().getUserCount() == 2);

        // The teacher sits at index 0, so index 1 is the first user after the teacher, here Bob.
        assertEquals("Bob", alice.getUserListVM().getUserByIndex(1).getName());

        // user_out takes him off the list again
        bob.quitRoom();
        // The count falls back to 1 once Bob's quit reaches Alice's list.
        await(() -> alice.getUserListVM().getUserCount() == 1);
        subscription.unsubscribe();
        alice.quitRoom();
    }

    @Test
    public void laterComerListsTheUsersAlreadyInTheRoom() {
        LiveRoomHandle alice = enter(12L, "u1", "Alice");
        LiveRoomHandle bob = enter(12L, "u2", "Bob");
        List<List<IUserModel>> lists = new CopyOnWriteArrayList<>();
        // Bob subscribes only after his entry, so Alice has to reach his list through what his
        // login reported, not through a join event seen live.
        Subscription subscription = bob.getUserListVM().getUsersStream().subscribe(lists::add);

        // user_more_res lists Alice (online) after the class's teacher; Bob himself is never among the others
        await(() -> bob.getUserListVM().getUserCount() == 2);
        assertEquals("Alice", bob.getUserListVM().getUserByIndex(1).getName());
        subscription.unsubscribe();
        bob.quitRoom();
        alice.quitRoom();
    }

    @Test
    public void chatRulesRefuseOrTrimBeforeSending() {
        LiveRoomHandle alice = enter(8L, "u1", "Alice");
        LiveRoomHandle bob = enter(8L, "u2", "Bob");
        List<ChatMessage> received = new CopyOnWriteArrayList<>();
        Subscription subscription = alice.getChatVM().getMessageStream().subscribe(received::add);

        // a student may not whisper to another student; empty text is dropped silently
        alice.getChatVM().sendMessage(bob.getCurrentUser(), "psst");
        alice.getChatVM().sendMessageToAll("");
        // Counted without await, so the whisper's refusal must reach the listener during
        // sendMessage; exactly one -19 means the empty text added none.
        assertEquals(1, codes(-19L));

        // text over 140 chars goes out cut to 140
        String text = String.join("", Collections.nCopies(200, "x"));
        // 200 characters go in, and the echo is expected to hold 140 of them.
        alice.getChatVM().sendMessageToAll(text);
        await(() -> !received.isEmpty());
        assertEquals(140, received.get(0).getContent().length());
        // A single received message shows that neither the refused whisper nor the empty text came
        // back to Alice's stream.
        assertEquals(1, received.size());
        subscription.unsubscribe();
        bob.quitRoom();
        alice.quitRoom();
    }

    @Test
    public void customMessagesFollowTheRoomsAllowedEventsAndLength() {
        LiveRoomHandle room = enter(11L, "u1", "Alice");
        // Send and cancel on the global server return an LPError on refusal and null on
        // acceptance, so their results are asserted directly.
        InteractionPresenter global = ((RoomContext) room).getGlobalServer();

        Map<String, String> small = Collections.singletonMap("text", "short");
        assertEquals(-25L, global.sendCustomMessage("nope", small, false).getCode());
        String longText = String.join("", Collections.nCopies(200, "y"));
        // An allowed event with a 200-character value gives -32, so the value's length is checked
        // as well as the event name.
        assertEquals(-32L, global.sendCustomMessage("exam", Collections.singletonMap("text", longText), false).getCode());
        assertNull(global.sendCustomMessage("exam", small, false));
        // the room's own allowed event (room_info.options.allowed_events) joins the built-in ones
        assertNull(global.sendCustomMessage("lucky_draw", small, false));
        // Cancelling follows the same allowed events: lucky_draw is accepted, while nope gives
        // -25.
        assertNull(global.cancelCustomMessage("lucky_draw"));
        assertEquals(-25L, global.cancelCustomMessage("nope").getCode());

        // students may not forbid the microphone
        global.setForbidMic(true);
        // setForbidMic reports its refusal through the room listener instead of a return value,
        // and before it returns, since codes is read without await.
        assertEquals(1, codes(-13L));
        room.quitRoom();
    }

    @Test
    public void liveBroadcastsReachTheirStreamOnceAndCachedStatesAreRestored() {
        LiveRoomHandle room = enter(15L, "u1", "Alice");
        InteractionPresenter global = ((RoomContext) room).getGlobalServer();
        // The cast to SignalSender lets the test call onTextMessage with a null first argument, as
        // if the frame had come from the connection.
        SignalSender signals = (SignalSender) ((RoomContext) room).getRoomEvents();
        List<CustomMessage> custom = new CopyOnWriteArrayList<>();
        List<CustomMessage> shared = new CopyOnWriteArrayList<>();
        Subscription s1 = global.getCustomMessageSubject().subscribe(custom::add);
        Subscription s2 = global.getSharedMessageSubject().subscribe(shared::add);

        // a live broadcast goes to the custom-message stream only; the cached state the room asks
        // for at entry comes back as broadcast_cache_res
        signals.onTextMessage(null, "{\"message_type\":\"broadcast_receive\",\"key\":\"exam\",\"value\":{\"id\":1}}");
        signals.onTextMessage(null, "{\"message_type\":\"broadcast_cache_res\",\"key\":\"forbid_all_change\",\"value\":{\"forbidAll\":1}}");
        // Waiting on both the stream and isForbidAll covers both frames, which may be handled in
        // either order.
        await(() -> !custom.isEmpty() && global.isForbidAll());
        // One delivery shows the broadcast is not duplicated across the streams the test
        // subscribed to.
        assertEquals(1, custom.size());
        assertTrue(shared.isEmpty());
        s1.unsubscribe();
        s2.unsubscribe();
        room.quitRoom();
    }

    @Test
    public void roomCommandToAUserIsAnsweredByItsCommandHandler() {
        LiveRoomHandle alice = enter(13L, "u1", "Alice");
        LiveRoomHandle bob = enter(13L, "u2", "Bob");
        RoomContext bobRoom = (RoomContext) bob;
        List<PeerMessage> replies = new CopyOnWriteArrayList<>();
        // Replies to Bob's command arrive on the stream that observeVoteResults returns, so it is
        // subscribed before the request goes out.
        Subscription subscription = bobRoom.getRoomEvents().observeVoteResults().subscribe(replies::add);

        CommandMessage request = new CommandMessage();
        request.commandType = "local_log_req";
        String aliceId = alice.getCurrentUser().getUserId();
        // Sent from Bob's id to Alice's id; Alice's room answers by itself, since the test
        // registers no handler for it.
        bobRoom.getRoomEvents().sendCommandMessage(request, bob.getCurrentUser().getUserId(), aliceId);
        await(() -> !replies.isEmpty());

        PeerMessage reply = replies.get(0);
        // The reply swaps the ids and carries command_type local_log_res together with a local_log
        // object that has a Running_Log entry.
        assertEquals("local_log_res", reply.data.get("command_type").getAsString());
        assertEquals(aliceId, reply.from);
        assertEquals(bob.getCurrentUser().getUserId(), reply.to);
        assertTrue(reply.data.getAsJsonObject("local_log").has("Running_Log"));
        subscription.unsubscribe();
        bob.quitRoom();
        alice.quitRoom();
    }

    @Test
    public void documentUploadTheServerRefusesIsReportedAsAFailure() throws Exception {
        LiveRoomHandle room = enter(14L, "u1", "Alice");
        // createTempFile leaves the file empty, which is enough for an upload that the server
        // refuses.
        File file = File.createTempFile("doc", ".png");
        List<Object> results = new CopyOnWriteArrayList<>();
        // the stand-in answers doc/upload with 404
        ((RoomContext) room).getHttpService().uploadDocumentAsync("", file.getPath(), null, new ProgressCallback() {
            @Override
            public void onProgress(long progress, long total) {
            }

            @Override
            public void onFailure(Exception e) {
                // Failure and response go into one list, so the wait ends on either outcome, and
                // the type of the first entry shows which one happened.
                results.add(e);
            }

            @Override
            public void onResponse(String body) {
                results.add(body);
            }
        });
        await(() -> !results.isEmpty());
        assertTrue(results.get(0) instanceof Exception);
        // Deleted only after the callback has fired, so the upload never reads a file that is
        // already gone.
        file.delete();
        room.quitRoom();
    }

    /**
     * Enters as a Student with the sign "sign" and returns the room only once awaitRoom has
     * confirmed there was no launch error.
     */
    private LiveRoomHandle enter(long roomId, String number, String name) {
        LaunchRecorder launch = new LaunchRecorder();
        LiveCore.enterRoom(context, roomId, number, name, LPConstants.LPUserType.Student, "", "sign", launch);
        launch.awaitRoom();
        // The listener is set only after entry, so errors raised during the launch never reach
        // errors; those make awaitRoom fail instead.
        launch.room.setOnLiveRoomListener(errors::add);
        assertNotNull(launch.room.getChatVM());
        // Calling the user list view model here means a room without one fails at entry rather
        // than inside the test.
        assertTrue(launch.room.getUserListVM().getUserCount() >= 0);
        return launch.room;
    }

    private long codes(long code) {
        // Counts the collected errors that carry the given code; copy-on-write lets the list grow
        // while it is being streamed.
        return errors.stream().filter(e -> e.getCode() == code).count();
    }

}
