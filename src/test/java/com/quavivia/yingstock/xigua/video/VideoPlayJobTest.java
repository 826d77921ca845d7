/*
 * Starts a radio clip, then opens the video page for video 1005 from a host activity and waits for
 * its title. It checks that playback begins, the radio stops and one 1027 event carries the video
 * id. An RxBus subscription collects those events. tearDown disposes it and stops the MusicPlayer
 * singleton, so neither carries over into other tests. The share test uses the same launch and
 * waits on MasterDetailJobTest.shows before clicking.
 */
package com.quavivia.yingstock.xigua.video;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import com.libs.core.common.bus.RxBus;
import com.libs.core.common.music.MusicPlayer;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.quavivia.yingstock.xigua.master.MasterDetailJobTest;
import com.tencent.liteav.demo.play.SuperPlayerImmersionView;
import com.yhao.floatwindow.FloatWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * A master's video opened on the video page plays through the player, the page hears the player
 * start (it stops the radio and announces the play), pauses with the page and is reset when it closes;
 * its 分享 opens the share panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayJobTest {

    private static final String AUDIO = "https://media.stockapp.example/audio/1006.mp3";

    @Rule
    public final JobTestSupport api = new JobTestSupport();
    private Disposable plays;

    @Before
    public void setUp() {
        // Registers a 60 000 ms length with no preparation delay for the radio URL, so
        // Robolectric's MediaPlayer shadow has media info for it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @After
    public void tearDown() {
        // MusicPlayer is a singleton shared across tests, so its playback is stopped after each
        // one.
        MusicPlayer.getInstance().stop(null);
        if (plays != null) plays.dispose();
    }

    @Test
    public void aMastersVideoPlaysPausesWithThePageAndEndsWhenItCloses() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MusicPlayer.getInstance().play(host, AUDIO, "明日盘前三个关注点", "radio1006", null);
        List<Object> played = new ArrayList<>();
        // Only type 1027 events are kept, each reduced to its EXTRA_RESULT value, so played lists
        // what the page announced.
        plays = RxBus.getInstance().toObservable(CommonEvent.class)
                .filter(e -> e.getType() == CommonEvent.RESULT_CODE_1027)
                .subscribe(e -> played.add(e.getSerializableExtra(CommonEvent.EXTRA_RESULT)));

        VideoDetailActivity.start(host, "1005", "102", null, null, null, 0, null, 0);
        ActivityController<VideoDetailActivity> page = Robolectric.buildActivity(VideoDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        await(() -> MasterDetailJobTest.shows(page.get().getWindow().getDecorView(), "情绪周期走到哪了"));
        // Runs the work still queued on the main looper before the player and the radio are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        SuperPlayerImmersionView player = page.get().findViewById(R.id.tx_super_player);
        assertEquals(1, player.getPlayState());
        // Exactly one announcement is expected, holding the id 1005 passed to start.
        assertEquals("[1005]", played.toString());
        assertEquals(MusicPlayer.STATE_STOPPED, MusicPlayer.getInstance().getPlayState());
        // FloatWindow.get() returns null, so no floating window exists at this point.
        assertNull(FloatWindow.get());

        page.pause();
        assertEquals(2, player.getPlayState());
        page.resume();
        assertEquals(1, player.getPlayState());
        // Closing the page ends the playback and resets the player.
        page.pause().stop().destroy();
        // This page's player reads 0 after destroy, where the landscape page's player reads 4.
        assertEquals(0, player.getPlayState());
        assertTrue(page.get().isDestroyed());
    }

    @Test
    public void aVideosShareOpensTheSharePanel() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoDetailActivity.start(host, "1005", "102", null, null, null, 0, null, 0);
        VideoDetailActivity page = Robolectric.buildActivity(VideoDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> MasterDetailJobTest.shows(page.getWindow().getDecorView(), "情绪周期走到哪了"));

        page.findViewById(R.id.iv_share).performClick();

        // The share panel is an AlertDialog, so Robolectric's record of the latest one finds it.
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(panel.isShowing());
        assertNotNull(panel.findViewById(R.id.share_panel_grid_view));
    }
}
