/*
 * Drives the landscape player page through its lifecycle with Robolectric and reads the embedded
 * player's play state at each step. open launches the page through
 * TxVideoLandscapePlayActivity.launch, then builds it from the Intent that call started. player
 * fetches the single view in the player container.
 */
package com.quavivia.yingstock.xigua.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import com.tencent.liteav.demo.play.R;
import com.tencent.liteav.demo.play.SuperPlayerLandscapeView;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.activity.TxVideoLandscapePlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The landscape player: launched with a video, it plays it through the player view, pauses with
 * the page, plays again when the page comes back and ends the playback when the page closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LandscapePlayJobTest {

    /**
     * Taking the Intent from the host's shadow creates the page with exactly the extras launch
     * packed for the model, including a null model.
     */
    private static ActivityController<TxVideoLandscapePlayActivity> open(SuperPlayerModel model) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TxVideoLandscapePlayActivity.launch(host, model);
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(TxVideoLandscapePlayActivity.class, started).setup();
    }

    private static SuperPlayerLandscapeView player(TxVideoLandscapePlayActivity page) {
        FrameLayout container = page.findViewById(R.id.fl_video_player_container);
        // Asserting one child first guards the cast below against an empty container or an extra
        // child.
        assertEquals(1, container.getChildCount());
        return (SuperPlayerLandscapeView) container.getChildAt(0);
    }

    @Test
    public void aLaunchedVideoPlaysPausesWithThePageAndEndsWhenThePageCloses() {
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = "http://127.0.0.1/video/1001.mp4";
        ActivityController<TxVideoLandscapePlayActivity> controller = open(model);
        SuperPlayerLandscapeView player = player(controller.get());
        // After setup the state is 1; pausing gives 2, and resuming returns it to 1.
        assertEquals(1, player.getPlayState());

        controller.pause();
        assertEquals(2, player.getPlayState());
        controller.resume();
        assertEquals(1, player.getPlayState());

        // A full teardown leaves state 4 and removes the player view from its container.
        controller.pause().stop().destroy();
        assertEquals(4, player.getPlayState());
        assertEquals(0, controller.get().<FrameLayout>findViewById(R.id.fl_video_player_container).getChildCount());
    }

    @Test
    public void withoutAVideoThePageOpensAndPlaysNothing() {
        ActivityController<TxVideoLandscapePlayActivity> controller = open(null);
        assertEquals(0, player(controller.get()).getPlayState());
        // Launching without a model leaves the state at 0, and the page does not finish itself.
        assertTrue(!controller.get().isFinishing());
    }
}
