/*
 * Tests MediaPlaybackManager and LivePlayer in a room entered on a LiveServer started for each
 * test. Most tests build a manager over Player, a subclass that records the ids, URLs and
 * definition offsets of the streams it starts and the ids it closes. They also give it serverInfo,
 * which holds two CDNs. Publishers are pushed straight into the room media presenter's remote
 * events, so the manager learns who publishes without the server's help. The tests then call the
 * manager's subscribe, switch and link methods and compare what Player recorded. enterWithTeacher
 * waits until the room's own player plays the teacher, so subscribes for that user get server
 * answers.
 */
package com.baijiahulian.livecore.wrapper.media;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.baijiahulian.livecore.LaunchRecorder;
import com.baijiahulian.livecore.LiveCore;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LiveRoomHandle;
import com.baijiahulian.livecore.context.LiveRoomImpl;
import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.models.HostInfo;
import com.baijiahulian.livecore.models.LPUserModel;
import com.baijiahulian.livecore.models.ServerInfoResponse;
import com.baijiahulian.livecore.models.StreamEvent;
import com.baijiahulian.livecore.models.UserMediaEvent;
import com.baijiahulian.livecore.wrapper.model.LPMediaServerInfoModel;
import com.ixtavan.baijiashilian.liveplayer.CameraCapturer;
import com.ixtavan.baijiashilian.liveplayer.LivePlayer;
import com.ixtavan.baijiashilian.liveplayer.ViEAndroidTextureView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscription;

import stubs.live.LiveServer;

/**
 * The playback side of an entered room, against the local live stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlaybackManagerTest {

    private LiveServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = LiveServer.start(0);
        System.setProperty(LiveRoomImpl.API_BASE_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LiveRoomImpl.API_BASE_PROPERTY);
        server.stop();
    }

    @Test
    public void enablingAudioUnmutesTheOutputAndDisablingMutesIt() {
        RoomContext room = enter(31L);
        List<Boolean> mutes = new CopyOnWriteArrayList<>();
        // Records every mute call the manager makes, in order.
        LivePlayer player = new LivePlayer(context) {
            @Override
            public void setOutputMute(boolean isMute) {
                mutes.add(isMute);
                super.setOutputMute(isMute);
            }
        };
        LPMediaServerInfoModel serverInfo = new LPMediaServerInfoModel();
        serverInfo.downLinkType = LPConstants.LPLinkType.TCP;
        MediaPlaybackManager manager = new MediaPlaybackManager(player, serverInfo, room);
        // the phone listener reports an idle line at once, which unmutes the output
        mutes.clear();

        // After the clear, enabling and then disabling audio gives exactly false then true.
        manager.enableAudio();
        manager.disableAudio();
        assertEquals(Arrays.asList(false, true), mutes);
        manager.release();
        ((LiveRoomHandle) room).quitRoom();
    }

    @Test
    public void releasingThePlayerEndsItsCameraThread() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LivePlayer player = new LivePlayer(context);
        player.attachVideo();
        // Reflection reads the private capturer that attachVideo created.
        CameraCapturer capturer = ReflectionHelpers.getField(player, "cameraCapture");

        player.release();
        assertTrue(capturer.isReleased());
    }

    @Test
    public void aRepeatedSubscribeForAPlayingUserKeepsItsStreamClosable() {
        RoomContext room = enterWithTeacher(32L);
        Player player = new Player(context);
        MediaPlaybackManager manager = new MediaPlaybackManager(player, serverInfo(), room);
        UserMediaEvent teacher = publisher(room.getTeacherUser(), "stream-32", LPConstants.LPLinkType.TCP);
        teacher.speakState = 1;
        room.getMediaPresenter().getRemoteEvents().onNext(teacher);
        AtomicInteger answers = new AtomicInteger();
        // Counts the answers on the record-change stream, one for each subscribe. Two answers
        // means the repeated subscribe was answered too.
        Subscription counting = room.getRoomServer().observeRecordChanges().subscribe(answer -> answers.incrementAndGet());
        manager.subscribeAudio(teacher.user.userId);
        await(() -> player.started.size() == 1);

        // asked again while it plays: the answer starts nothing, and stopping closes the stream
        manager.subscribeAudio(teacher.user.userId);
        await(() -> answers.get() == 2);
        // Runs the work the answer posted to the main looper before stopping, so any stream it
        // started would be counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Stopping the user closes what was started. started equal to closed shows the repeat
        // opened no second stream.
        manager.stopVideo(teacher.user.userId);
        assertEquals(player.started, player.closed);
        counting.unsubscribe();
        manager.release();
        ((LiveRoomHandle) room).quitRoom();
    }

    @Test
    public void aLineRestartPlaysASubscribedVideoAtItsChosenDefinition() {
        RoomContext room = enterWithTeacher(33L);
        Player player = new Player(context);
        MediaPlaybackManager manager = new MediaPlaybackManager(player, serverInfo(), room);
        UserMediaEvent teacher = publisher(room.getTeacherUser(), "stream-33", LPConstants.LPLinkType.TCP);
        room.getMediaPresenter().getRemoteEvents().onNext(teacher);
        // High definition plays at offset 8; the Std test below shows offset 0.
        manager.subscribeVideo(teacher.user.userId, new ViEAndroidTextureView(context), LPConstants.VideoDefinition.High);
        await(() -> player.started.size() == 1);

        // Restarting on another TCP line plays the stream again, at offset 8 both times.
        manager.switchToTcp("line-2");
        await(() -> player.started.size() == 2);
        assertEquals(Arrays.asList(8, 8), player.offsets);
        manager.release();
        ((LiveRoomHandle) room).quitRoom();
    }

    @Test
    public void aLaggingSubscribedStreamOfAUdpPublisherMovesToTheNextCdn() {
        RoomContext room = enterWithTeacher(34L);
        Player player = new Player(context);
        MediaPlaybackManager manager = new MediaPlaybackManager(player, serverInfo(), room);
        // A UDP publisher, whose lagging stream switchStream moves to the next CDN.
        UserMediaEvent teacher = publisher(room.getTeacherUser(), "stream-34", LPConstants.LPLinkType.UDP);
        room.getMediaPresenter().getRemoteEvents().onNext(teacher);
        manager.subscribeAudio(teacher.user.userId);
        await(() -> player.started.size() == 1);

        // Switching the first stream closes it. The new URL uses pull-b, the pull host of the CDN
        // under key 1.
        manager.switchStream(player.started.get(0), null);
        assertEquals(player.started.subList(0, 1), player.closed);
        assertTrue(player.urls.get(1), player.urls.get(1).startsWith("rtmp://pull-b:1935/"));
        manager.release();
        ((LiveRoomHandle) room).quitRoom();
    }

    @Test
    public void subscribingVideoOfAUserWhoDoesNotPublishPlaysNothing() {
        RoomContext room = enter(35L);
        Player player = new Player(context);
        MediaPlaybackManager manager = new MediaPlaybackManager(player, serverInfo(), room);

        // User 2001 never published, so subscribing plays nothing.
        manager.subscribeVideo("2001", new ViEAndroidTextureView(context), LPConstants.VideoDefinition.High);
        assertTrue(player.started.isEmpty());
        manager.release();
        ((LiveRoomHandle) room).quitRoom();
    }

    @Test
    public void aLinkChangeRestartsTheOthersWhenAVideoPublisherTurnedMediaOff() {
        RoomContext room = enter(36L);
        Player player = new Player(context);
        MediaPlaybackManager manager = new MediaPlaybackManager(player, serverInfo(), room);
        room.getMediaPresenter().getRemoteEvents().onNext(publisher(user("2001"), null, LPConstants.LPLinkType.TCP));
        room.getMediaPresenter().getRemoteEvents().onNext(publisher(user("2002"), null, LPConstants.LPLinkType.TCP));
        manager.subscribeVideo("2001", new ViEAndroidTextureView(context), null);
        manager.subscribeAudio("2002");
        // 2001 now turns both media off, after both users were subscribed.
        UserMediaEvent off = publisher(user("2001"), null, LPConstants.LPLinkType.TCP);
        off.audioOn = false;
        off.videoOn = false;
        room.getMediaPresenter().getRemoteEvents().onNext(off);

        // 2001's video is closed and not restarted; 2002's audio is restarted
        manager.setLinkType(LPConstants.LPLinkType.UDP);
        assertEquals(player.started.subList(0, 2), player.closed);
        assertEquals(3, player.started.size());
        assertFalse(manager.getPlayingMedia().containsKey(2001));
        assertEquals(player.started.get(2), (Integer) manager.getPlayingMedia().get(2002).streamId);
        manager.release();
        ((LiveRoomHandle) room).quitRoom();
    }

    @Test
    public void aVideoSizeThatComesBackIsReportedAgain() {
        RoomContext room = enter(37L);
        Player player = new Player(context);
        MediaPlaybackManager manager = new MediaPlaybackManager(player, serverInfo(), room);
        room.getMediaPresenter().getRemoteEvents().onNext(publisher(user("2001"), null, LPConstants.LPLinkType.TCP));
        manager.subscribeVideo("2001", new ViEAndroidTextureView(context), null);
        List<StreamEvent> sizes = new CopyOnWriteArrayList<>();
        Subscription sizing = manager.observeStreamEvents().subscribe(sizes::add);

        // The sizes go 640×480, then 320×240, then 640×480 again. Each is reported, including the
        // return to a size seen before.
        int streamId = player.started.get(0);
        manager.notifyStreamInfo(streamId, 640, 480);
        manager.notifyStreamInfo(streamId, 320, 240);
        manager.notifyStreamInfo(streamId, 640, 480);
        assertEquals(Arrays.asList(new StreamEvent("2001", 640, 480), new StreamEvent("2001", 320, 240),
                new StreamEvent("2001", 640, 480)), sizes);
        sizing.unsubscribe();
        manager.release();
        ((LiveRoomHandle) room).quitRoom();
    }

    @Test
    public void switchingTheDefinitionOfAVideoPlayedWithoutSessionPlaysTheNewOne() {
        RoomContext room = enter(38L);
        Player player = new Player(context);
        MediaPlaybackManager manager = new MediaPlaybackManager(player, serverInfo(), room);
        UserMediaEvent publisher = publisher(user("2001"), null, LPConstants.LPLinkType.TCP);
        // Played without a session; switching from Std to High starts a new stream, with offsets 0
        // then 8.
        publisher.speakState = 1;
        room.getMediaPresenter().getRemoteEvents().onNext(publisher);
        manager.subscribeVideo("2001", new ViEAndroidTextureView(context), LPConstants.VideoDefinition.Std);

        manager.switchVideoDefinition("2001", LPConstants.VideoDefinition.High);
        assertEquals(Arrays.asList(0, 8), player.offsets);
        manager.release();
        ((LiveRoomHandle) room).quitRoom();
    }

    private RoomContext enter(long roomId) {
        LaunchRecorder launch = new LaunchRecorder();
        LiveCore.enterRoom(context, roomId, "u1", "Alice", LPConstants.LPUserType.Student, "", "sign", launch);
        return (RoomContext) launch.awaitRoom();
    }

    /** The room, once the room's own player plays the class's teacher (whose subscribe the server answers). */
    private RoomContext enterWithTeacher(long roomId) {
        RoomContext room = enter(roomId);
        // Waits for both the teacher user and the room player's first playing media.
        await(() -> room.getTeacherUser() != null && !((LiveRoomHandle) room).getPlayer().getPlayingMedia().isEmpty());
        return room;
    }

    /**
     * The TreeMap orders the two CDNs by their keys 0 and 1. There is one downlink server, and the
     * link is TCP.
     */
    private static LPMediaServerInfoModel serverInfo() {
        LPMediaServerInfoModel serverInfo = new LPMediaServerInfoModel();
        serverInfo.cdnDomains = new TreeMap<>();
        serverInfo.cdnDomains.put(0, cdn("cdn-a", "pull-a"));
        serverInfo.cdnDomains.put(1, cdn("cdn-b", "pull-b"));
        serverInfo.downLinkServerList = new ArrayList<>(Arrays.asList(new HostInfo("down.example", 8000)));
        serverInfo.downLinkType = LPConstants.LPLinkType.TCP;
        return serverInfo;
    }

    private static ServerInfoResponse.CdnAddress cdn(String host, String pullHost) {
        ServerInfoResponse.CdnAddress cdn = new ServerInfoResponse.CdnAddress();
        cdn.host = host;
        cdn.pullHost = pullHost;
        return cdn;
    }

    private static LPUserModel user(String id) {
        LPUserModel user = new LPUserModel();
        user.userId = id;
        return user;
    }

    /** A publisher with audio and video on, both definitions, and the given session (null: none). */
    private static UserMediaEvent publisher(LPUserModel user, String session, LPConstants.LPLinkType linkType) {
        UserMediaEvent event = new UserMediaEvent();
        event.user = user;
        event.audioOn = true;
        event.videoOn = true;
        event.linkType = linkType;
        event.hostInfo = new HostInfo("127.0.0.1", 1935);
        event.mediaInfo = new UserMediaEvent.MediaInfo();
        event.mediaInfo.session = session;
        event.videoDefinitions = new ArrayList<>(Arrays.asList(LPConstants.VideoDefinition.Std, LPConstants.VideoDefinition.High));
        return event;
    }

    /** The live player, keeping the ids, URLs and offsets of the streams it starts and the ids it closes. */
    private static final class Player extends LivePlayer {
        final List<Integer> started = new CopyOnWriteArrayList<>();
        final List<String> urls = new CopyOnWriteArrayList<>();
        final List<Integer> offsets = new CopyOnWriteArrayList<>();
        final List<Integer> closed = new CopyOnWriteArrayList<>();

        Player(Context context) {
            super(context);
        }

        @Override
        public int playAV(String playUrl, boolean isAudioOnly, int playerId, String localip, int localport, View view, int bufferTime, int index) {
            int streamId = super.playAV(playUrl, isAudioOnly, playerId, localip, localport, view, bufferTime, index);
            started.add(streamId);
            urls.add(playUrl);
            offsets.add(index);
            return streamId;
        }

        @Override
        public void playAVClose(int streamId) {
            // Records the id before LivePlayer closes it.
            closed.add(streamId);
            super.playAVClose(streamId);
        }
    }
}
