/*
 * Drives two custom views with synthetic touch gestures under Robolectric and checks the resulting
 * item order or click record. setUp gives every test a fresh activity whose content is an empty
 * FrameLayout. show attaches a view to it and runs the main looper so the view has real positions,
 * and event, centerX and centerY then aim each gesture at a laid-out child. Each gesture's events
 * share one downTime. idle advances the main looper's clock, and that decides whether a long-press
 * timer fires between events.
 */
package com.quavivia.yingstock.business.home.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The column-order grid of the tab setup page and the hot-search strip: what a drag, a tap and a
 * swipe do to them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabViewsTest {

    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    /** Adds the view to the window and lets it be laid out there. */
    private void show(View view, int width) {
        // The width is chosen by the caller: MATCH_PARENT for the grid, and a narrow 100 px for
        // the strip, which the swipe test then scrolls.
        root.addView(view, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // idle(0) runs only what is already queued, such as the layout pass, without moving the
        // clock.
        idle(0);
    }

    private static MotionEvent event(long downTime, int action, float x, float y) {
        // Event time is now while downTime is shared by every event of one gesture; meta state 0
        // means no modifier keys.
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    private static float centerX(View v) {
        return (v.getLeft() + v.getRight()) / 2f;
    }

    private static float centerY(View v) {
        return (v.getTop() + v.getBottom()) / 2f;
    }

    private void idle(long millis) {
        // idleFor moves the looper's clock forward by the given time and runs each task that falls
        // due, including delayed ones such as a long-press check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aLongPressedTabDraggedOntoAnotherTakesItsPlace() {
        DragGridView<ItemTitle> grid = new DragGridView<>(activity);
        List<String> defaults = Arrays.asList("推荐", "快讯", "视频", "电台", "关注");
        grid.setHasDrag(true);
        grid.setItemViews(new ArrayList<>(defaults));
        show(grid, ViewGroup.LayoutParams.MATCH_PARENT);

        View first = grid.getChildAt(0);
        View third = grid.getChildAt(2);
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, centerX(first), centerY(first)));
        // Waiting past the system long-press timeout, with 50 ms of margin, turns the press on the
        // first tab into a drag before the finger moves.
        idle(ViewConfiguration.getLongPressTimeout() + 50);
        grid.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, centerX(third), centerY(third)));
        grid.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, centerX(third), centerY(third)));

        // Worked case: the first item is lifted from index 0 and dropped at index 2, so the two
        // items after it shift left by one, and [A,B,C,D,E] becomes [B,C,A,D,E].
        assertEquals(Arrays.asList("快讯", "视频", "推荐", "电台", "关注"), grid.getSortItems2());

        // 恢复默认 sets the opening order again
        grid.setItemViews(new ArrayList<>(defaults));
        assertEquals(defaults, grid.getSortItems2());
    }

    @Test
    public void aQuickSwipeOverTheGridMovesNothing() {
        DragGridView<ItemTitle> grid = new DragGridView<>(activity);
        grid.setHasDrag(true);
        grid.setItemViews(new ArrayList<>(Arrays.asList("推荐", "快讯", "视频")));
        show(grid, ViewGroup.LayoutParams.MATCH_PARENT);

        View first = grid.getChildAt(0);
        View third = grid.getChildAt(2);
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, centerX(first), centerY(first)));
        // The move follows the down at once, before any long-press time has passed, so the gesture
        // counts as a swipe.
        grid.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, centerX(third), centerY(third)));
        grid.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, centerX(third), centerY(third)));
        // Idling after the up lets any pending long-press timer run, showing it cannot start a
        // drag once the finger is lifted.
        idle(ViewConfiguration.getLongPressTimeout() + 50);

        assertEquals(Arrays.asList("推荐", "快讯", "视频"), grid.getSortItems2());
    }

    @Test
    public void aTapOnTheHotSearchStripOpensTheTappedItemButASwipeOnlyScrolls() {
        HorizontalListView strip = new HorizontalListView(activity);
        List<String> names = Arrays.asList("贵州茅台", "宁德时代", "招商银行", "比亚迪", "中国平安", "隆基绿能");
        strip.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        List<Integer> clicked = new ArrayList<>();
        strip.setOnItemClickListener((parent, view, position, id) -> clicked.add(position));
        show(strip, 100);
        // All six rows are expected to be children even though the strip is only 100 px wide.
        assertEquals(names.size(), strip.getChildCount());

        View second = strip.getChildAt(1);
        long down = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, centerX(second), centerY(second)));
        // Down and up at the same point with no move between them is a tap, and the listener
        // records position 1.
        strip.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, centerX(second), centerY(second)));
        assertEquals(Arrays.asList(1), clicked);

        int firstLeft = strip.getChildAt(0).getLeft();
        down = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, 90, 10));
        // The finger moves 80 px left, in two 40 px steps from x 90 to x 10.
        strip.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, 50, 10));
        strip.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, 10, 10));
        strip.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, 10, 10));
        idle(0);

        // The swipe adds no click, and the first child's left edge falling below its old value
        // shows the content scrolled left.
        assertEquals(Arrays.asList(1), clicked);
        assertTrue(strip.getChildAt(0).getLeft() < firstLeft);
    }
}
