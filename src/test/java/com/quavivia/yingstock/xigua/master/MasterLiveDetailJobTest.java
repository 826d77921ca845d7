/*
 * Goes from the live list to a live room the way a user would. It builds WatermelonLiveActivity,
 * waits for its first row and clicks that row's background image. It then takes the Intent that
 * click started and builds MasterLiveDetailActivity from it. Finally it polls until the room's
 * comment list and loading mark reach their expected state.
 */
package com.quavivia.yingstock.xigua.master;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static com.quavivia.yingstock.testing.JobTestSupport.signIn;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.live.WatermelonLiveActivity;
import com.quavivia.yingstock.xigua.master.activity.MasterLiveDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The show on air, tapped in the masters' live list by a signed-in user, opens its live room: the
 * room's chat history shows and its stream starts (the loading mark goes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MasterLiveDetailJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    @Test
    public void theShowOnAirOpensWithItsCommentsAndPlays() {
        signIn("705");
        WatermelonLiveActivity lives = Robolectric.buildActivity(WatermelonLiveActivity.class).setup().get();
        RecyclerView list = lives.findViewById(R.id.recycler_view);
        // await polls the condition, and row 0 has a holder only once the list's data has arrived
        // and been laid out.
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_bg).performClick();
        // Robolectric records the started Intent without launching anything, so the room is built
        // from it explicitly below.
        Intent started = shadowOf(lives).getNextStartedActivity();
        MasterLiveDetailActivity room = Robolectric.buildActivity(MasterLiveDetailActivity.class, started).setup().get();

        RecyclerView comments = room.findViewById(R.id.rv_comment_list);
        await(() -> {
            // The expected chat line is at position 1, not 0.
            RecyclerView.ViewHolder row = comments.findViewHolderForAdapterPosition(1);
            // Both checks sit in one await, so the test passes only when the comment has appeared
            // and the loading gif has gone.
            return row != null && MasterDetailJobTest.shows(row.itemView, "陈思远:  白酒批价企稳，可以逢低关注龙头。")
                    && room.findViewById(R.id.iv_gif_live_loading).getVisibility() == View.GONE;
        });
    }
}
