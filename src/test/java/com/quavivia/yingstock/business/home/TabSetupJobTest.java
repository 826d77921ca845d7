/*
 * Signs a user in, opens the article page and records its tab titles. It then builds the tab setup
 * page from the same /api/homePage/index answer, drags the first grid cell onto the second and
 * saves. Finally it opens the article page again and expects the recorded titles with the first
 * two swapped. tabs reads each tab's title from the tab's custom view. drag makes the long-press,
 * move and release gesture that the DragGridView reacts to.
 */
package com.quavivia.yingstock.business.home;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.activity.TabSetupActivity;
import com.quavivia.yingstock.business.home.article.ArticlePageActivity;
import com.quavivia.yingstock.business.home.views.DragGridView;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Tab setup: a category dragged to another place and saved is in that place on the article page's next open. */
@RunWith(RobolectricTestRunner.class)
public class TabSetupJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    /**
     * Every tab is expected to carry a custom view; a tab without one fails with a null pointer.
     */
    private static List<String> tabs(ArticlePageActivity page) {
        TabLayout tabs = page.findViewById(R.id.tab_title);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_view_title)).getText().toString());
        }
        return names;
    }

    @Test
    public void savedOrderIsTheArticlePageTabOrderNextTime() throws Exception {
        JobTestSupport.signIn("77");
        ArticlePageActivity page = Robolectric.buildActivity(ArticlePageActivity.class).setup().get();
        // At least two tabs are needed, since the drag swaps the first two.
        await(() -> tabs(page).size() >= 2);
        List<String> before = tabs(page);

        // Tab setup is handed the categories of the same home answer the article page shows.
        BannerVo banner = new Gson().fromJson(api.server().data("/api/homePage/index").getAsJsonObject().get("result"), BannerVo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabSetupActivity.class).putExtra("banner_vo", banner);
        TabSetupActivity setup = Robolectric.buildActivity(TabSetupActivity.class, intent).setup().get();
        // Running the main looper's pending work before reading grid.getChildAt means the cells
        // exist when the drag reads their bounds.
        shadowOf(Looper.getMainLooper()).idle();
        DragGridView<?> grid = setup.findViewById(R.id.drag_grid_view);
        drag(grid, grid.getChildAt(0), grid.getChildAt(1));
        List<String> expected = new ArrayList<>(before);
        // Example: with [A, B, C], remove(0) returns A and leaves [B, C]; add(1, A) gives [B, A,
        // C].
        expected.add(1, expected.remove(0));
        assertEquals(expected, grid.getSortItems2());

        setup.findViewById(R.id.save_btn).performClick();
        // Saving is complete once the setup activity is finishing.
        await("the saved tab setup closes", setup::isFinishing);

        ArticlePageActivity again = Robolectric.buildActivity(ArticlePageActivity.class).setup().get();
        // Waits until the new page shows as many tabs as before, so the order is not compared
        // against a list that is still filling.
        await(() -> tabs(again).size() == before.size());
        assertEquals(expected, tabs(again));
    }

    /** A long press on one cell, moved onto another, released there. */
    private static void drag(View grid, View from, View to) {
        // Each cell's centre comes from its left and top plus half its size. These coordinates are
        // relative to the grid, because the cells are the grid's direct children.
        float fromX = from.getLeft() + from.getWidth() / 2f, fromY = from.getTop() + from.getHeight() / 2f;
        float toX = to.getLeft() + to.getWidth() / 2f, toY = to.getTop() + to.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Advances the paused main looper 100 ms past the system long-press timeout, so the long
        // press registers before the move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        long now = SystemClock.uptimeMillis();
        // The move and the release keep the down time and use a later event time. Both land on the
        // target cell's centre.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, toX, toY, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
