/*
 * Drives the two poster share activities under Robolectric with native graphics, so views really
 * render. The first test starts PosterShareActivity with a title and content, lays its window out
 * at 1080 by 1920, and checks the text shown. It then clicks save and checks the toast for the
 * path of a JPEG whose size matches the poster view. The second checks the micro poster's four
 * button labels and that cancel finishes the activity.
 */
package com.alrevel.share;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The poster screen: shows the article as a poster and saves the rendered poster as a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterShareJobTest {

    @Test
    public void thePosterShowsTheArticleAndIsSavedAsAPicture() throws Exception {
        // The storage write permission is granted before the activity starts, because the save
        // writes a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosterShareActivity.class)
                .putExtra("time", "2026-12-15 09:30")
                .putExtra("title", "午盘点评")
                .putExtra("content", "沪指早盘震荡走高。");
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are read.
        ActivityController<PosterShareActivity> controller = Robolectric.buildActivity(PosterShareActivity.class, intent).setup();
        PosterShareActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        // Robolectric does not lay out the window by itself. Without this measure and layout the
        // poster view would be 0 by 0, and the size comparison at the end would mean nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        View poster = activity.findViewById(R.id.layout_share);
        assertEquals("午盘点评", ((TextView) activity.findViewById(R.id.tvNewsTitle)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_content).getVisibility());

        activity.findViewById(R.id.text_local).performClick();
        // The save reports through a toast that may come later, so the test waits for one to
        // appear.
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        String toast = ShadowToast.getTextOfLatestToast();
        assertNotNull(toast);
        assertTrue(toast, toast.startsWith("图片保存在:"));
        // The toast text is the prefix followed by the file's path, so cutting the prefix off
        // leaves the path.
        File saved = new File(toast.substring("图片保存在:".length()));
        assertTrue(saved.getPath(), saved.isFile() && saved.getName().endsWith(".jpg"));
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The saved picture has exactly the laid-out poster's width and height, so it is the
        // poster view rendered at its own size.
        assertEquals(poster.getWidth(), picture.getWidth());
        assertEquals(poster.getHeight(), picture.getHeight());
    }
    @Test
    public void theMicroPosterNamesItsFourButtonsAndCancelCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MicroPosterShareActivity.class)
                .putExtra("time", "2026-12-15 09:30")
                .putExtra("content", "沪指早盘震荡走高。");
        MicroPosterShareActivity activity = Robolectric.buildActivity(MicroPosterShareActivity.class, intent).setup().get();

        assertEquals("微信", ((TextView) activity.findViewById(R.id.text_wx)).getText().toString());
        assertEquals("朋友圈", ((TextView) activity.findViewById(R.id.text_friend)).getText().toString());
        assertEquals("保存长图", ((TextView) activity.findViewById(R.id.text_local)).getText().toString());
        assertEquals("取消", ((TextView) activity.findViewById(R.id.text_cancel)).getText().toString());

        // Cancel only finishes the activity, so isFinishing is enough to check it and no layout is
        // needed.
        activity.findViewById(R.id.text_cancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
