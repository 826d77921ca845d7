package com.baijiahulian.livecore.wrapper.media;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;

import com.baijiahulian.livecore.LiveCore;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoomHandle;
import com.baijiahulian.livecore.context.LiveRoomImpl;
import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.launch.LaunchCallback;
import com.baijiahulian.livecore.wrapper.model.LPMediaServerInfoModel;
import com.ixtavan.baijiashilian.liveplayer.CameraCapturer;
import com.ixtavan.baijiashilian.liveplayer.LivePlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
        Launch launch = new Launch();
        LiveCore.enterRoom(context, 31L, "u1", "Alice", LPConstants.LPUserType.Student, "", "sign", launch);
        await(() -> launch.room != null || launch.error != null);
        assertNull(launch.error == null ? null : launch.error.getMessage(), launch.error);
        List<Boolean> mutes = new CopyOnWriteArrayList<>();
        LivePlayer player = new LivePlayer(context) {
            @Override
            public void setOutputMute(boolean isMute) {
                mutes.add(isMute);
                super.setOutputMute(isMute);
            }
        };
        LPMediaServerInfoModel serverInfo = new LPMediaServerInfoModel();
        serverInfo.downLinkType = LPConstants.LPLinkType.TCP;
        MediaPlaybackManager manager = new MediaPlaybackManager(player, serverInfo, (RoomContext) launch.room);
        // the phone listener reports an idle line at once, which unmutes the output
        mutes.clear();

        manager.enableAudio();
        manager.disableAudio();
        assertEquals(Arrays.asList(false, true), mutes);
        manager.release();
        launch.room.quitRoom();
    }

    @Test
    public void releasingThePlayerEndsItsCameraThread() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LivePlayer player = new LivePlayer(context);
        player.attachVideo();
        CameraCapturer capturer = ReflectionHelpers.getField(player, "cameraCapture");

        player.release();
        assertTrue(capturer.isReleased());
    }

    private static final class Launch implements LaunchCallback {
        volatile LiveRoomHandle room;
        volatile LPError error;

        @Override
        public void onLaunchSteps(int step, int totalStep) {
        }

        @Override
        public void onLaunchError(LPError error) {
            this.error = error;
        }

        @Override
        public void onLaunchSuccess(LiveRoomHandle room) {
            this.room = room;
        }
    }
}
