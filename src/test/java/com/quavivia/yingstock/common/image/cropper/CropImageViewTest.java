package com.quavivia.yingstock.common.image.cropper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The avatar cropper: a square frame over the picture, moved by dragging, cut at full resolution. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageViewTest {

    /** Left half red, right half blue, 400 x 200. */
    private static Bitmap halves() {
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, x < 200 ? Color.RED : Color.BLUE);
            }
        }
        return bitmap;
    }

    @Test
    public void cropsTheCentredSquareOfTheImage() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        assertNull(view.getCroppedBitmap());
        view.setCropMode(CropImageView.CropMode.RATIO_1_1);
        view.setImageBitmap(halves());

        Bitmap cropped = view.getCroppedBitmap();
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        // The frame spans x 100..300: red on its left edge, blue on its right.
        assertEquals(Color.RED, cropped.getPixel(0, 100));
        assertEquals(Color.BLUE, cropped.getPixel(199, 100));
    }

    @Test
    public void draggingMovesTheFrameButNotPastTheImage() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(halves());
        // Laid out at the image's own size, so one pixel of drag is one image pixel.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 200);

        drag(view, 200, 100, 50, 100);
        assertEquals(Color.RED, view.getCroppedBitmap().getPixel(199, 100));

        drag(view, 50, 100, 1000, 100);
        Bitmap cropped = view.getCroppedBitmap();
        assertEquals(200, cropped.getWidth());
        assertEquals(Color.BLUE, cropped.getPixel(0, 100));
    }

    @Test
    public void rotatingTurnsTheImageAndKeepsTheFrameSquare() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(halves());
        view.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);

        Bitmap cropped = view.getCroppedBitmap();
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        // Turned clockwise, the red half is on top and the blue half below.
        assertEquals(Color.RED, cropped.getPixel(100, 0));
        assertEquals(Color.BLUE, cropped.getPixel(100, 199));
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
