/*
 * Runs ImageSelectorActivity against three images inserted into the MediaStore before each test:
 * two in DCIM/Camera/ and one in Pictures/. grid lays the RecyclerView out at a fixed 1080 x 1920
 * so its cells get view holders, and image reads the model behind a cell. tap lays the grid out
 * again before it clicks. The single-pick case finds a.png by name without assuming the adapter
 * order, taps it and checks the one path returned. The multiple case taps three cells with a limit
 * of two and checks the button text and the order of the returned paths.
 */
package com.quavivia.yingstock.common.image.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.image.selector.vo.ImageVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import butterknife.internal.DebouncingOnClickListener;

/** The album picker: lists the images on the device and hands back the ones chosen. */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectorActivityTest {

    /**
     * Runs before each test, inserting b.jpg, a.png and c.jpg in that order.
     */
    @Before
    public void placeImages() {
        place("DCIM/Camera/", "b.jpg");
        place("Pictures/", "a.png");
        place("DCIM/Camera/", "c.jpg");
    }

    /** The finish button's ButterKnife listener turns clicks off until the looper runs again. */
    @After
    public void enableClicks() {
        // The flag is static and shared with every later test in the process, so writing it back
        // to true leaves no click disabled.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void place(String folder, String name) {
        ContentValues values = new ContentValues();
        // The relative path gives each row its folder, so the three rows fall into two folders.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        // The MIME type follows the extension: ".png" gives image/png, anything else image/jpeg.
        values.put(MediaStore.Images.Media.MIME_TYPE, name.endsWith(".png") ? "image/png" : "image/jpeg");
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static RecyclerView grid(Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // measure(0, 0) passes unspecified specs of size 0. The explicit layout then gives the
        // bounds, so holders exist for all three cells.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    @SuppressWarnings("unchecked")
    private static ImageVo image(RecyclerView grid, int position) {
        // Unchecked cast: the adapter is taken to be a BaseRecyclerAdapter of ImageVo.
        return ((BaseRecyclerAdapter<ImageVo>) grid.getAdapter()).getItem(position);
    }

    /** Lays the grid out again first: a selection rebinds every cell. */
    private static void tap(RecyclerView grid, int position) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition gives null for a position with no laid-out holder; the
        // layout just above makes the three exist.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void singlePickListsEveryImageAndReturnsTheTappedOne() {
        // An empty intent carries no EXTRA_CONFIG, and the test shows this is single pick.
        ImageSelectorActivity activity = Robolectric.buildActivity(ImageSelectorActivity.class, new Intent()).setup().get();

        RecyclerView grid = grid(activity);
        assertEquals(3, grid.getAdapter().getItemCount());
        // The folder button shows the label of the all-images list.
        assertEquals("所有图片", ((Button) activity.findViewById(R.id.photo_name_btn)).getText().toString());
        // Checks positions 0 and 1 for a.png and falls back to 2 if neither matches.
        int png = image(grid, 0).getName().equals("a.png") ? 0 : image(grid, 1).getName().equals("a.png") ? 1 : 2;
        tap(grid, png);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(ImageSelectorActivity.RESULT_SINGLE, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra(ImageSelectorActivity.EXTRA_SINGLE);
        assertEquals(image(grid, png).getPath(), path);
        assertTrue(path.endsWith(".png"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void multiplePickStopsAtTheLimitAndReturnsThePathsInTheOrderChosen() {
        // This config gives multiple pick with a limit of two, as the 2/2 in the button text below
        // shows.
        Intent intent = new Intent().putExtra(ImageSelectorActivity.EXTRA_CONFIG, new SelectorConfig(true, 2));
        ImageSelectorActivity activity = Robolectric.buildActivity(ImageSelectorActivity.class, intent).setup().get();

        RecyclerView grid = grid(activity);
        tap(grid, 2);
        tap(grid, 0);
        // A third one is refused: the limit is two.
        tap(grid, 1);
        // The button shows the selected count over the limit, which stays 2/2 because the third
        // tap was refused.
        assertEquals("完成(2/2)", ((Button) activity.findViewById(R.id.finish_btn)).getText().toString());
        activity.findViewById(R.id.finish_btn).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(ImageSelectorActivity.RESULT_MULTIPLE, shadow.getResultCode());
        ArrayList<String> paths = shadow.getResultIntent().getStringArrayListExtra(ImageSelectorActivity.EXTRA_MULTIPLE);
        assertEquals(2, paths.size());
        // The order is the order chosen: position 2 was tapped first, then 0.
        assertEquals(image(grid, 2).getPath(), paths.get(0));
        assertEquals(image(grid, 0).getPath(), paths.get(1));
    }
}
