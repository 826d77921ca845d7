/*
 * Puts a teacher and a student into the same room on a LiveServer started for each test, and
 * checks the speak queue view model and the media presenters from both sides. Each test enters
 * both users through enter, subscribes to the streams it needs, and collects their items into
 * copy-on-write lists. It then drives one action and polls with await until the expected item
 * arrives, because the answers come back asynchronously. Errors from either room go to the shared
 * errors list, and codes counts them by error code. Each test unsubscribes its subscriptions and
 * then quits both rooms.
 */
package com.baijiahulian.livecore.command;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;

import com.baijiahulian.livecore.LaunchRecorder;
import com.baijiahulian.livecore.LiveCore;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoomHandle;
import com.baijiahulian.livecore.context.LiveRoomImpl;
import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.listener.ProgressListener;
import com.baijiahulian.livecore.models.CameraInfo;
import com.baijiahulian.livecore.models.HostInfo;
import com.baijiahulian.livecore.models.LPUserModel;
import com.baijiahulian.livecore.models.UserMediaEvent;
import com.baijiahulian.livecore.models.imodels.IActiveUser;
import com.baijiahulian.livecore.models.imodels.ISpeakerChange;
import com.baijiahulian.livecore.models.roomresponse.SpeakerChangeEvent;
import com.baijiahulian.livecore.wrapper.ILiveStream;
import com.baijiahulian.livecore.wrapper.model.LPAVMediaModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Subscription;

import stubs.live.LiveServer;

/**
 * The speak queue and the media presenters of an entered room, against the local live stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakQueueTest {

    private LiveServer server;
    private Context context;
    /**
     * Both rooms' listeners append here, and codes streams over it. A copy-on-write list lets it
     * be read while a listener may still be adding.
     */
    private final List<LPError> errors = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = LiveServer.start(0);
        // Points LiveRoomImpl's API base at this test's server. It must be set before enter, which
        // reads it while entering the room.
        System.setProperty(LiveRoomImpl.API_BASE_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so that no later test inherits the URL of a server that is about to stop.
        System.clearProperty(LiveRoomImpl.API_BASE_PROPERTY);
        server.stop();
    }

    @Test
    public void raisedHandReachesTheTeacherAndHisAnswerComesBackToTheStudent() {
        // Each test uses its own room id (21 to 24), so the rooms of different tests never share a
        // queue.
        LiveRoomHandle teacher = enter(21L, "t1", "Teacher", LPConstants.LPUserType.Teacher);
        LiveRoomHandle student = enter(21L, "s1", "Sam", LPConstants.LPUserType.Student);
        assertNotNull(student.getPlayer());
        assertNotNull(((RoomContext) student).getMediaPresenter());
        List<IActiveUser> applicants = new CopyOnWriteArrayList<>();
        List<ISpeakerChange> answers = new CopyOnWriteArrayList<>();
        // The teacher's speak stream carries each applicant who raised a hand. The student's hand
        // stream carries the teacher's answer.
        Subscription applySub = teacher.getSpeakQueueVM().getSpeakStream().subscribe(applicants::add);
        Subscription answerSub = student.getSpeakQueueVM().getHandStream().subscribe(answers::add);
        Progress progress = new Progress();

        // Setting a listener on the student's queue is what raises the hand: after it, the
        // applicant shows up on the teacher's speak stream.
        student.getSpeakQueueVM().setListener(progress);
        await(() -> !applicants.isEmpty());
        String samId = student.getCurrentUser().getUserId();
        assertEquals(samId, applicants.get(0).getUser().getUserId());
        // The teacher's view model also keeps the applicant among its pending user models, under
        // the name given to enter.
        assertEquals("Sam", teacher.getSpeakQueueVM().getUserModels().get(0).getName());

        // Accepting the applicant by id does two things. It sends the answer to the student's hand
        // stream, and it empties the teacher's pending list; the wait covers both.
        teacher.getSpeakQueueVM().addUser(samId);
        await(() -> !answers.isEmpty() && teacher.getSpeakQueueVM().getUserModels().isEmpty());
        assertEquals(samId, answers.get(0).getUser().getUserId());
        // The student's listener got progress ticks while waiting, but the acceptance did not call
        // onComplete.
        assertTrue(progress.ticks > 0);
        assertFalse(progress.complete);

        applySub.unsubscribe();
        answerSub.unsubscribe();
        // Quitting clears the student's player, speak queue view model and media presenter, so
        // each getter returns null afterwards.
        student.quitRoom();
        teacher.quitRoom();
        assertNull(student.getPlayer());
        assertNull(student.getSpeakQueueVM());
        assertNull(((RoomContext) student).getMediaPresenter());
    }

    @Test
    public void speakQueueFollowsThePublishedMediaStates() {
        LiveRoomHandle teacher = enter(22L, "t1", "Teacher", LPConstants.LPUserType.Teacher);
        LiveRoomHandle student = enter(22L, "s1", "Sam", LPConstants.LPUserType.Student);
        List<IActiveUser> joined = new CopyOnWriteArrayList<>();
        List<IActiveUser> changed = new CopyOnWriteArrayList<>();
        List<IActiveUser> removed = new CopyOnWriteArrayList<>();
        List<List<IActiveUser>> snapshots = new CopyOnWriteArrayList<>();
        // The teacher listens on four streams: joins to the queue, changes of a queued user's
        // video, removals, and the full user lists that refresh answers with.
        Subscription s1 = teacher.getSpeakQueueVM().getJoinStream().subscribe(joined::add);
        Subscription s2 = teacher.getSpeakQueueVM().getVideoStream().subscribe(changed::add);
        Subscription s3 = teacher.getSpeakQueueVM().getKickStream().subscribe(removed::add);
        Subscription s4 = teacher.getSpeakQueueVM().getUserListStream().subscribe(snapshots::add);

        // both off for someone not speaking: dropped; audio on: he joins the queue
        publish(student, false, false);
        publish(student, true, false);
        await(() -> !joined.isEmpty());
        assertEquals(1, teacher.getSpeakQueueVM().getUserList().size());
        // He joined with audio only, so the joined entry has video off.
        assertFalse(joined.get(0).isVideoOn());

        // video on as well: the same user changes, with the camera size he sent
        publish(student, true, true);
        await(() -> !changed.isEmpty());
        assertTrue(changed.get(0).isVideoOn());
        // The 640 is the width of CameraInfo(640, 480), which publish sets on every event.
        assertEquals(640, changed.get(0).getOriginalVideoWidth());

        // the server's snapshot lists him while his audio is on
        // (an earlier snapshot may land first: wait for the answer that lists him)
        teacher.getSpeakQueueVM().refresh();
        await(() -> !snapshots.isEmpty() && snapshots.get(snapshots.size() - 1).size() == 1);
        // The teacher room's speaking count agrees with the one-entry snapshot.
        assertEquals(1, ((RoomContext) teacher).getSpeakingCount());

        // both off: he leaves the queue, and the next snapshot is empty
        publish(student, false, false);
        await(() -> !removed.isEmpty());
        assertEquals(0, teacher.getSpeakQueueVM().getUserList().size());
        // The number of snapshots is recorded before refreshing. The answer then lands at that
        // index; if two snapshots had arrived, the new one is snapshots.get(2).
        int answered = snapshots.size();
        teacher.getSpeakQueueVM().refresh();
        await(() -> snapshots.size() > answered);
        assertTrue(snapshots.get(answered).isEmpty());
        // The join stream fired only once in the whole test. Turning video on showed up as a
        // change, not as a second join.
        assertEquals(1, joined.size());

        s1.unsubscribe();
        s2.unsubscribe();
        s3.unsubscribe();
        s4.unsubscribe();
        student.quitRoom();
        teacher.quitRoom();
    }

    @Test
    public void refusedRequestsReportTheirErrorAndSendNothing() {
        LiveRoomHandle teacher = enter(23L, "t1", "Teacher", LPConstants.LPUserType.Teacher);
        LiveRoomHandle student = enter(23L, "s1", "Sam", LPConstants.LPUserType.Student);
        List<IActiveUser> applicants = new CopyOnWriteArrayList<>();
        Subscription applySub = teacher.getSpeakQueueVM().getSpeakStream().subscribe(applicants::add);
        RoomContext sam = (RoomContext) student;

        // a full room (no one may speak) and a group member refuse the raised hand at once
        Progress full = new Progress();
        // With maxActiveUsers set to 0, setListener completes at once and reports error -20
        // exactly once.
        sam.getRoomInfo().maxActiveUsers = 0;
        student.getSpeakQueueVM().setListener(full);
        assertTrue(full.complete);
        assertEquals(1, codes(-20L));
        // Restored before the group case, so that case is not refused because of the room's size.
        sam.getRoomInfo().maxActiveUsers = -1;
        Progress grouped = new Progress();
        // A user in group 2 is refused with -22. The group is reset to 0 before the later cases.
        sam.getCurrentUser().group = 2;
        student.getSpeakQueueVM().setListener(grouped);
        assertTrue(grouped.complete);
        assertEquals(1, codes(-22L));
        sam.getCurrentUser().group = 0;

        // speak permission: only teachers grant it, and granting twice is refused
        assertEquals(-34L, student.getSpeakQueueVM().checkPermission(true, "s1").getCode());
        assertNull(teacher.getSpeakQueueVM().checkPermission(true, "s1"));
        assertEquals(-35L, teacher.getSpeakQueueVM().checkPermission(true, "s1").getCode());
        assertEquals(1, teacher.getSpeakQueueVM().getIdList().size());

        // a room that forbids media refuses opening the microphone or the camera
        sam.getRoomInfo().mediaForbid = 1;
        sam.getAVManager().getLiveStream().startAudio();
        sam.getAVManager().getLiveStream().startVideo();
        assertEquals(1, codes(-37L));
        assertEquals(1, codes(-19L));
        assertFalse(sam.getAVManager().getLiveStream().isAudioAttached());

        // none of these reached the teacher; a plain raised hand then does
        Progress plain = new Progress();
        // With every flag restored, a raised hand reaches the teacher. A size of exactly 1 shows
        // that none of the refused attempts sent anything.
        student.getSpeakQueueVM().setListener(plain);
        await(() -> !applicants.isEmpty());
        assertEquals(1, applicants.size());
        student.getSpeakQueueVM().release();

        applySub.unsubscribe();
        student.quitRoom();
        teacher.quitRoom();
    }

    @Test
    public void teacherHearsTheStudentWhoseMicrophoneIsOpenedUntilHeClosesIt() {
        // Grants RECORD_AUDIO through Robolectric's shadow application before either room is
        // entered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LiveRoomHandle teacher = enter(24L, "t1", "Teacher", LPConstants.LPUserType.Teacher);
        LiveRoomHandle student = enter(24L, "s1", "Sam", LPConstants.LPUserType.Student);
        // The user id is turned into an Integer because the player's map of playing media is keyed
        // by integer user ids.
        Integer samId = Integer.valueOf(student.getCurrentUser().getUserId());
        ILiveStream samStream = ((RoomContext) student).getAVManager().getLiveStream();
        // This is the teacher player's own map, read directly by the await calls below.
        Map<Integer, LPAVMediaModel> playing = teacher.getPlayer().getPlayingMedia();

        // the room opens Sam's microphone: he asks for a push server, publishes his own state,
        // and the teacher subscribes to it and plays the stream the server names
        SpeakerChangeEvent open = new SpeakerChangeEvent();
        open.user = (LPUserModel) student.getCurrentUser();
        open.audioOn = true;
        ((RoomContext) teacher).getRoomServer().sendMediaRemoteControl(open);
        await(() -> playing.containsKey(samId));
        assertTrue(samStream.isLinkActive() && samStream.isAudioAttached());
        assertEquals(LPConstants.LPMediaType.Audio, playing.get(samId).mediaType);
        assertTrue(playing.get(samId).playUrl.startsWith("rtmp://127.0.0.1:1935/"));
        assertEquals(1, teacher.getSpeakQueueVM().getUserList().size());

        // the teacher closes him: Sam stops publishing and the teacher stops playing him
        teacher.getSpeakQueueVM().removeUserById(samId.toString());
        await(() -> playing.isEmpty() && teacher.getSpeakQueueVM().getUserList().isEmpty());
        assertFalse(samStream.isLinkActive() || samStream.isAudioAttached());
        // Neither room reported any error along the way.
        assertTrue(errors.isEmpty());

        student.quitRoom();
        teacher.quitRoom();
    }

    /**
     * Sends a media publish trigger as the given room's own user. Only the audio and video flags
     * vary; the link is TCP, the push host is fixed and the camera is 640×480.
     */
    private static void publish(LiveRoomHandle room, boolean audio, boolean video) {
        UserMediaEvent event = new UserMediaEvent();
        event.user = (LPUserModel) room.getCurrentUser();
        event.audioOn = audio;
        event.videoOn = video;
        event.linkType = LPConstants.LPLinkType.TCP;
        event.hostInfo = new HostInfo("push.example", 1935);
        event.mediaInfo = new UserMediaEvent.MediaInfo();
        event.setCameraInfo(new CameraInfo(640, 480));
        ((RoomContext) room).getRoomServer().sendMediaPublishTrigger(event);
    }

    /**
     * Blocks in awaitRoom until LaunchRecorder holds the entered room. Only then does it route the
     * room's errors into the shared list.
     */
    private LiveRoomHandle enter(long roomId, String number, String name, LPConstants.LPUserType type) {
        LaunchRecorder launch = new LaunchRecorder();
        LiveCore.enterRoom(context, roomId, number, name, type, "", "sign", launch);
        launch.awaitRoom();
        launch.room.setOnLiveRoomListener(errors::add);
        assertNotNull(launch.room.getSpeakQueueVM());
        return launch.room;
    }

    /**
     * Counts the errors with this exact code. The tests expect 1, which checks that each refusal
     * is reported once.
     */
    private long codes(long code) {
        return errors.stream().filter(e -> e.getCode() == code).count();
    }


    /**
     * Records the listener callbacks. The fields are volatile so the test thread reads their
     * latest values.
     */
    private static final class Progress implements ProgressListener {
        volatile int ticks;
        volatile boolean complete;

        @Override
        public void onProgress(int progress, int total) {
            ticks++;
        }

        @Override
        public void onComplete() {
            complete = true;
        }
    }
}
