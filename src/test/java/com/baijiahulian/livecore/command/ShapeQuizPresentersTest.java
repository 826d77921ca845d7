/*
 * Tests the whiteboard, quiz and survey presenters on rooms entered through LiveCore. enter
 * records each room and start records each ShapePresenter, built with its own DocumentPresenter
 * and a Board that logs the listener callbacks it receives. tearDown stops those presenters, quits
 * those rooms, then clears the base URL and stops the server. Strokes are driven through a
 * presenter or through the room's events and observed on another user's Board, while incoming
 * frames are injected with receive, which passes JSON to the room's SignalSender as the connection
 * would. Quiz and survey presenters are built directly on a room and watched through their
 * streams.
 */
package com.baijiahulian.livecore.command;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.baijiahulian.livecore.LaunchRecorder;
import com.baijiahulian.livecore.LiveCore;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LiveRoomHandle;
import com.baijiahulian.livecore.context.LiveRoomImpl;
import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.controllers.RoomEventController;
import com.baijiahulian.livecore.models.JsonMessage;
import com.baijiahulian.livecore.models.imodels.QuestionResult;
import com.baijiahulian.livecore.models.imodels.ReplayData;
import com.baijiahulian.livecore.models.roomresponse.NoticeMessage;
import com.baijiahulian.livecore.models.roomresponse.QuestionResultModel;
import com.baijiahulian.livecore.models.roomresponse.ReplayDataModel;
import com.baijiahulian.livecore.models.roomresponse.RoomStateEvent;
import com.baijiahulian.livecore.models.roomresponse.ShapeDeleteMessage;
import com.baijiahulian.livecore.models.roomresponse.ShapeListMessage;
import com.baijiahulian.livecore.network.SignalSender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.Subscription;

import stubs.live.LiveServer;

/**
 * The whiteboard (ShapePresenter), quiz (RoomPresenter) and survey (RoomDataRepository) presenters
 * on rooms entered against the local live stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShapeQuizPresentersTest {

    private LiveServer server;
    private Context context;
    /**
     * Kept so that tearDown can clean up whatever a test created, even when an assertion fails
     * partway through.
     */
    private final List<LiveRoomHandle> rooms = new ArrayList<>();
    private final Map<RoomContext, ShapePresenter> presenters = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = LiveServer.start(0);
        System.setProperty(LiveRoomImpl.API_BASE_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        // Presenters are stopped while their rooms are still open, and all cleanup happens before
        // the server stops.
        for (ShapePresenter presenter : presenters.values()) presenter.stop();
        for (LiveRoomHandle room : rooms) room.quitRoom();
        System.clearProperty(LiveRoomImpl.API_BASE_PROPERTY);
        server.stop();
    }

    @Test
    public void shapeAStudentDrawsReachesTheTeachersWhiteboard() {
        // enter passes the number as the display name too, so these users are named s1 and t1.
        RoomContext alice = enter(21L, "s1", LPConstants.LPUserType.Student);
        RoomContext teacher = enter(21L, "t1", LPConstants.LPUserType.Teacher);
        Board board = new Board();
        start(teacher, board);
        // Alice needs a presenter as well, so that presenterOf(alice) finds one.
        start(alice, new Board());

        // The stroke handed to the student's presenter travels on, and the teacher's board records
        // it through onRoomStatus.
        presenterOf(alice).onRoomStateChanged(shape("s-1", "line", "doc7", 3));
        await(() -> !board.drawn.isEmpty());

        RoomStateEvent drawn = board.drawn.get(0);
        assertEquals("s-1", drawn.shape.id);
        assertEquals("line", drawn.shape.type);
        assertEquals("doc7", drawn.docId);
        assertEquals(3, drawn.page);
        // The first connection status the teacher's board receives is expected to be false; the
        // shape-list case below shows when true is reported.
        assertEquals(Boolean.FALSE, board.connection.get(0));
    }

    @Test
    public void clearsAndTheTeachersOwnStrokesFollowTheirRules() {
        RoomContext alice = enter(22L, "s1", LPConstants.LPUserType.Student);
        RoomContext teacher = enter(22L, "t1", LPConstants.LPUserType.Teacher);
        Board teacherBoard = new Board();
        Board aliceBoard = new Board();
        start(teacher, teacherBoard);
        start(alice, aliceBoard);

        // a shape_del without a shape id clears the page, one with an id removes that shape
        presenterOf(alice).onUserEventReply("doc7", 2);
        // The page clear requested just above and this single-shape deletion both travel to the
        // teacher; the Board files clears under cleared and single removals under removed.
        ShapeDeleteMessage one = new ShapeDeleteMessage();
        one.docId = "doc7";
        one.page = 2;
        one.shapeId = "s-9";
        alice.getRoomEvents().sendShapeDel(one);
        // Awaited together, because the two deletions may arrive in either order.
        await(() -> teacherBoard.cleared.size() == 1 && teacherBoard.removed.size() == 1);
        assertEquals("doc7", teacherBoard.cleared.get(0).docId);
        assertEquals(2, teacherBoard.cleared.get(0).page);
        assertEquals("s-9", teacherBoard.removed.get(0).shapeId);

        // only a student's presenter sends strokes: the teacher's goes nowhere, while a shape sent
        // after it on the same connection arrives alone
        presenterOf(teacher).onRoomStateChanged(shape("t-1", "line", "doc7", 2));
        // Neither call on the teacher's presenter may reach Alice: below, cleared stays empty and
        // drawn holds only t-2.
        presenterOf(teacher).onUserEventReply("doc7", 2);
        // This stroke goes straight through the teacher's room events, bypassing the presenter, so
        // it must arrive.
        teacher.getRoomEvents().sendShapeAdd(shape("t-2", "rect", "doc7", 2));
        await(() -> !aliceBoard.drawn.isEmpty());
        // Running the queued main-looper tasks gives any stroke or clear posted after t-2 its
        // chance to land before the counts are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, aliceBoard.drawn.size());
        assertEquals("t-2", aliceBoard.drawn.get(0).shape.id);
        assertEquals(0, aliceBoard.cleared.size());

        // the laser pointer is drawn as the one shape "laser_shape"
        receive(alice, "{\"message_type\":\"shape_laser\",\"doc_id\":\"doc7\",\"page\":2,\"shape\":{\"id\":\"p1\",\"type\":\"point\"}}");
        // The laser frame becomes the second drawing on Alice's board, with its point type and id
        // p1 replaced by the fixed laser values.
        await(() -> aliceBoard.drawn.size() == 2);
        assertEquals("laser", aliceBoard.drawn.get(1).shape.type);
        assertEquals("laser_shape", aliceBoard.drawn.get(1).shape.id);

        // a page's shape list: shapes are handed on, an empty list on a one-page deck reports ready
        receive(alice, "{\"message_type\":\"shape_all_res\",\"doc_id\":\"doc7\",\"page\":2,\"shapes\":[{\"id\":\"a\",\"type\":\"line\"}]}");
        // The empty list for page 3 is not handed to onUserRemoved; it shows up only as a true
        // connection status.
        receive(alice, "{\"message_type\":\"shape_all_res\",\"doc_id\":\"doc7\",\"page\":3,\"shapes\":[]}");
        // pages ends with one entry, the page-2 list, which holds its one shape.
        await(() -> aliceBoard.pages.size() == 1 && aliceBoard.connection.contains(Boolean.TRUE));
        assertEquals(1, aliceBoard.pages.get(0).shapes.size());
    }

    @Test
    public void quizAndSurveyPushesReachTheirPresenters() {
        RoomContext alice = enter(23L, "s1", LPConstants.LPUserType.Student);
        RoomPresenter quiz = new RoomPresenter(alice);
        // Both are built directly on Alice's room, and the test starts neither of them.
        RoomDataRepository survey = new RoomDataRepository(alice);
        List<JsonMessage> started = new CopyOnWriteArrayList<>();
        List<JsonMessage> ended = new CopyOnWriteArrayList<>();
        List<ReplayData> surveys = new CopyOnWriteArrayList<>();
        List<QuestionResult> results = new CopyOnWriteArrayList<>();
        // Typed Void because the close stream carries no value, so each close adds a null.
        List<Void> closed = new CopyOnWriteArrayList<>();
        List<Subscription> subscriptions = new ArrayList<>();
        subscriptions.add(quiz.getStartStream().subscribe(started::add));
        subscriptions.add(quiz.getStopStream().subscribe(ended::add));
        subscriptions.add(survey.getReplayStream().subscribe(surveys::add));
        subscriptions.add(survey.getResultStream().subscribe(results::add));
        subscriptions.add(survey.getCompleteStream().subscribe(closed::add));

        receive(alice, "{\"message_type\":\"quiz_start\",\"quiz_id\":\"q1\"}");
        receive(alice, "{\"message_type\":\"quiz_end\",\"quiz_id\":\"q1\"}");
        receive(alice, "{\"message_type\":\"survey_receive\",\"data\":{\"number\":4}}");
        receive(alice, "{\"message_type\":\"survey_answer_count\",\"result\":{\"data\":{\"A\":3}}}");
        receive(alice, "{\"message_type\":\"survey_close_receive\"}");
        // The close frame is sent last, and the test treats it as the point by which the earlier
        // frames have been handled.
        await(() -> closed.size() == 1);

        assertEquals("q1", started.get(0).json.get("quiz_id").getAsString());
        assertEquals(1, ended.size());
        // The survey's data object is handed on as sent, so number reads back as 4.
        assertEquals(4, ((ReplayDataModel) surveys.get(0)).data.getAsJsonObject().get("number").getAsInt());
        // the result stream hands on the inner result, not the message around it
        assertEquals(3, ((QuestionResultModel.Result) results.get(0)).data.getAsJsonObject().get("A").getAsInt());
        // The null entry is the close event itself.
        assertNull(closed.get(0));

        // one previous-survey stream is kept until release
        Observable<?> previous = survey.getReplayByUrl("4");
        // The stream that is kept comes back even for a different argument, here "5"; release
        // drops it, so the next call builds a new one.
        assertSame(previous, survey.getReplayByUrl("5"));
        survey.release();
        assertNotSame(previous, survey.getReplayByUrl("4"));
        for (Subscription s : subscriptions) s.unsubscribe();
    }

    /**
     * Builds a stroke event that carries a shape id and type on a given document page; its other
     * fields keep their defaults.
     */
    private static RoomStateEvent shape(String id, String type, String docId, int page) {
        RoomStateEvent event = new RoomStateEvent();
        event.shape = new RoomStateEvent.Shape();
        event.shape.id = id;
        event.shape.type = type;
        event.docId = docId;
        event.page = page;
        return event;
    }

    /** A frame as the room server's connection delivers it. */
    private static void receive(RoomContext room, String frame) {
        ((SignalSender) room.getRoomEvents()).onTextMessage(null, frame);
    }

    /**
     * Each presenter is started before it is stored, so presenterOf returns only started
     * presenters and tearDown stops each of them.
     */
    private void start(RoomContext room, Board board) {
        ShapePresenter presenter = new ShapePresenter(room, new DocumentPresenter(room), board);
        presenter.start();
        presenters.put(room, presenter);
    }

    private ShapePresenter presenterOf(RoomContext room) {
        // Returns null for a room that never went through start.
        return presenters.get(room);
    }

    private RoomContext enter(long roomId, String number, LPConstants.LPUserType type) {
        LaunchRecorder launch = new LaunchRecorder();
        // The number is passed as both the user number and the name.
        LiveCore.enterRoom(context, roomId, number, number, type, "", "sign", launch);
        launch.awaitRoom();
        assertNotNull(launch.room.getChatVM());
        // Added only after a successful entry, so tearDown quits just the rooms that exist.
        rooms.add(launch.room);
        return (RoomContext) launch.room;
    }


    /**
     * Sorts each listener callback into its own list: onRoomStatus collects drawn shapes,
     * onUserJoined page clears, onUserUpdated single-shape removals and onUserRemoved page shape
     * lists. The lists are copy-on-write because callbacks may add to them while the test thread
     * reads.
     */
    private static final class Board implements RoomEventController.RoomEventListener {
        final List<Boolean> connection = new CopyOnWriteArrayList<>();
        final List<RoomStateEvent> drawn = new CopyOnWriteArrayList<>();
        final List<ShapeDeleteMessage> cleared = new CopyOnWriteArrayList<>();
        final List<ShapeDeleteMessage> removed = new CopyOnWriteArrayList<>();
        final List<ShapeListMessage> pages = new CopyOnWriteArrayList<>();

        @Override
        public void onConnectionChanged(boolean status) {
            connection.add(status);
        }

        @Override
        public void onRoomStatus(RoomStateEvent rseObj) {
            drawn.add(rseObj);
        }

        @Override
        public void onNotice(NoticeMessage item) {
        }

        @Override
        public void onUserJoined(ShapeDeleteMessage object) {
            cleared.add(object);
        }

        @Override
        public void onUserUpdated(ShapeDeleteMessage object) {
            removed.add(object);
        }

        @Override
        public void onUserLeft(ShapeListMessage item) {
        }

        @Override
        public void onUserRemoved(ShapeListMessage last) {
            pages.add(last);
        }
    }
}
