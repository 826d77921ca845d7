/*
 * Tests how MusicPlayer and its floating window react to play calls. ShadowMediaPlayer is given
 * each address's duration so playback can prepare, and idling the main looper moves it forward.
 * Calling play again with the same tag toggles between playing and stopped, while a different tag
 * replaces the window. A radio that finishes keeps its window so it can be restarted. An empty
 * address stops playback and removes the window. The window is a ViewGroup with the play status at
 * child 0 and the title at child 1. The player is a singleton, so @After stops it between tests.
 */
package com.quavivia.yingstock.xigua.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.view.PlayStatusLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.RadioListBean;
import com.quavivia.yingstock.xigua.component.MasterRadioItemCellComponent;
import com.yhao.floatwindow.FloatWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The radio player's states as its floating window shows them: the same radio toggles pause and
 * play, another radio takes the window over, a radio that ends keeps its window to play again, and
 * a radio without an address plays nothing and shows no window; a radio row shows whether its
 * radio plays.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPlaybackRulesTest {

    private static final String FIRST = "https://media.stockapp.example/audio/1003.mp3";
    private static final String SECOND = "https://media.stockapp.example/audio/1006.mp3";

    /**
     * The same instance is used in every test, which is why stop() runs after each one.
     */
    private final MusicPlayer player = MusicPlayer.getInstance();

    @After
    public void stop() {
        player.stop(null);
    }

    private static ViewGroup window() {
        // Returns the window's current view; FloatWindow.get() is null when no window exists, as
        // the empty-address test shows.
        return (ViewGroup) FloatWindow.get().getView();
    }

    private static int icon(ViewGroup window) {
        // The play status is the first child of both the window and a radio row, so the same
        // helper reads both.
        PlayStatusLayout status = (PlayStatusLayout) window.getChildAt(0);
        return shadowOf(((ImageView) status.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theSameRadioTogglesAndTheWindowFollowsItsState() {
        // Sixty seconds of media with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FIRST), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> titleTaps = new ArrayList<>();
        // The last argument is the title tap listener, which is checked at the end of the test.
        player.play(activity, FIRST, "消费复苏的三条主线", "r1003", v -> titleTaps.add("tap"));
        // Idling lets the asynchronous prepare complete, so the state is playing before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup window = window();
        assertEquals(MusicPlayer.STATE_PLAYING, player.getPlayState());
        assertEquals(android.R.drawable.ic_media_pause, icon(window));

        // A second play with the same tag pauses rather than restarting: the state reads stopped
        // and the same window shows the play icon.
        player.play(activity, FIRST, "消费复苏的三条主线", "r1003", null);
        assertEquals(MusicPlayer.STATE_STOPPED, player.getPlayState());
        assertEquals(android.R.drawable.ic_media_play, icon(window));
        // The window's own button resumes the same radio.
        window.getChildAt(0).performClick();
        assertEquals(MusicPlayer.STATE_PLAYING, player.getPlayState());
        assertEquals("r1003", player.getCurrentTag());
        assertEquals(android.R.drawable.ic_media_pause, icon(window));

        // Child 1 is the title; tapping it calls the listener passed to the first play.
        window.getChildAt(1).performClick();
        assertEquals("[tap]", titleTaps.toString());
    }

    @Test
    public void tappingTheSameRadioWhileItLoadsPausesItWithoutTouchingThePlayer() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FIRST), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // With ASSERT set, the shadow throws on any call that is invalid in its current state. The
        // second play must therefore not touch the player while it is still preparing.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        player.play(activity, FIRST, "消费复苏的三条主线", "r1003", null);
        // This second call comes before the looper is idled, so the player is still preparing.
        player.play(activity, FIRST, "消费复苏的三条主线", "r1003", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MusicPlayer.STATE_STOPPED, player.getPlayState());
    }

    @Test
    public void anotherRadioTakesTheWindowOverAndAnEndedRadioKeepsIt() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FIRST), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // The second radio lasts thirty seconds, which lets the test run it to its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SECOND), new ShadowMediaPlayer.MediaInfo(30_000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        player.play(activity, FIRST, "消费复苏的三条主线", "r1003", null);
        ViewGroup first = window();
        player.play(activity, SECOND, "明日盘前三个关注点", "r1006", null);
        ViewGroup second = window();
        // A new view replaces the old window, and the old view is detached.
        assertNotSame(first, second);
        assertNull(first.getParent());
        assertEquals("明日盘前三个关注点", ((TextView) second.getChildAt(1)).getText().toString());

        // 31 s is past the 30 s length, so completion fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(MusicPlayer.STATE_STOPPED, player.getPlayState());
        assertTrue(FloatWindow.get().isShowing());
        // After the end the state is stopped, and the icon returns to play while the window stays.
        assertEquals(android.R.drawable.ic_media_play, icon(second));
        second.getChildAt(0).performClick();
        assertEquals(MusicPlayer.STATE_PLAYING, player.getPlayState());
    }

    @Test
    public void aRadioWithoutAddressStopsTheLastOneAndShowsNoWindow() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FIRST), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        player.play(activity, FIRST, "消费复苏的三条主线", "r1003", null);
        ViewGroup window = window();
        // An empty address stops the previous radio instead of playing.
        player.play(activity, "", "无地址", "r9999", null);
        assertEquals(MusicPlayer.STATE_STOPPED, player.getPlayState());
        // With no window left, get() returns null and the earlier window view is detached.
        assertNull(FloatWindow.get());
        assertNull(window.getParent());
    }

    @Test
    public void aRadioRowShowsItsRadioPlayingAndAnotherStopped() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FIRST), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The tag is the bare id "1003", with no prefix, because the row compares its radio's id
        // against the tag.
        player.play(activity, FIRST, "消费复苏的三条主线", "1003", null);
        // The row's first child is its play status.
        MasterRadioItemCellComponent row = (MasterRadioItemCellComponent) LayoutInflater.from(activity)
                .inflate(R.layout.layout_master_radio_item_cell_component, null);
        // Id 1003 matches the playing tag, so the row shows the pause icon.
        row.bind(new Gson().fromJson("{\"id\":1003}", RadioListBean.class));
        assertEquals(android.R.drawable.ic_media_pause, icon(row));
        // Binding id 1006 reuses the same row view, and because that id does not match the tag it
        // shows play.
        row.bind(new Gson().fromJson("{\"id\":1006}", RadioListBean.class));
        assertEquals(android.R.drawable.ic_media_play, icon(row));
    }
}
