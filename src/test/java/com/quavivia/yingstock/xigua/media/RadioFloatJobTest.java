/*
 * Plays a radio from a master's audio list through the shared MusicPlayer singleton and
 * FloatWindow and checks both at each step. setUp registers fake media for the radio's URL, so
 * Robolectric's ShadowMediaPlayer can prepare it at once. The test opens the second master's 音频
 * tab through MasterDetailJobTest's helpers, waits for the radio row and clicks it. It then checks
 * the window's view is re-parented into a newly set-up activity, and that clicking the window's
 * last child resets player, tag and window. tearDown stops the player, since its state outlives
 * each test.
 */
package com.quavivia.yingstock.xigua.media;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.libs.core.common.music.MusicPlayer;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.master.MasterDetailJobTest;
import com.quavivia.yingstock.xigua.master.activity.MasterDetailActivity;
import com.yhao.floatwindow.FloatWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * A radio on a master's 音频 tab: tapping it plays it and shows it in the floating window, which
 * follows the user to the next screen; closing the window stops the radio.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RadioFloatJobTest {

    /**
     * ShadowMediaPlayer only plays data sources registered through addMediaInfo, so this must be
     * the exact URL the player is given for the tapped radio.
     */
    private static final String AUDIO = "https://media.stockapp.example/audio/1006.mp3";

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    @Before
    public void setUp() {
        // A 60-second track with a preparation delay of 0, so it is prepared at once and the play
        // state can be asserted right after the click.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @After
    public void tearDown() {
        // Runs even when an assertion failed before the close click, so a playing radio does not
        // leak into the next test.
        MusicPlayer.getInstance().stop(null);
    }

    @Test
    public void aTappedRadioPlaysInTheFloatingWindowUntilItIsClosed() throws Exception {
        MasterDetailActivity detail = MasterDetailJobTest.openSecondMaster();
        RecyclerView radios = MasterDetailJobTest.openTab(detail, "音频", R.id.rv_audio_list);
        // His station first, then its radios (the two answers may come in either order).
        await(() -> {
            // Each retry scrolls to the current last row, because the list grows when the second
            // answer lands and the radios sit below the station.
            radios.scrollToPosition(radios.getAdapter().getItemCount() - 1);
            return MasterDetailJobTest.shows(radios, "明日盘前三个关注点");
        });
        for (int i = 0; i < radios.getAdapter().getItemCount(); i++) {
            // Rows that are not laid out give null here, so only rows on screen are checked.
            RecyclerView.ViewHolder row = radios.findViewHolderForAdapterPosition(i);
            if (row != null && MasterDetailJobTest.shows(row.itemView, "明日盘前三个关注点")) row.itemView.performClick();
        }

        assertEquals(MusicPlayer.STATE_PLAYING, MusicPlayer.getInstance().getPlayState());
        // The tag ends in 1006, the same number as the AUDIO file name.
        assertEquals("MasterDetailRadioList1006", MusicPlayer.getInstance().getCurrentTag());
        ViewGroup window = (ViewGroup) FloatWindow.get().getView();
        // The window's view is added to the activity's content frame, not to a separate system
        // window.
        assertSame(detail.findViewById(android.R.id.content), window.getParent());
        assertTrue(MasterDetailJobTest.shows(window, "明日盘前三个关注点"));

        // The next screen the user opens carries the window.
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        // The same view instance, now in the new activity's content frame, shows the window moved
        // with the user.
        assertSame(next.findViewById(android.R.id.content), window.getParent());
        assertTrue(FloatWindow.get().isShowing());

        // The close control is taken to be the window's last child.
        View close = window.getChildAt(window.getChildCount() - 1);
        close.performClick();
        assertEquals(MusicPlayer.STATE_STOPPED, MusicPlayer.getInstance().getPlayState());
        assertEquals("", MusicPlayer.getInstance().getCurrentTag());
        // Closing discards the window itself, so get() gives null and its view is detached from
        // the content frame.
        assertNull(FloatWindow.get());
        assertNull(window.getParent());
    }
}
