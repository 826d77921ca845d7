/*
 * Zooms a gallery image from 1x to 3x with a pinch around the fingers, and pans it with one finger
 * while zoomed. Pinches and moves both edit one shared matrix and scale. Above 1x the view draws
 * through that matrix, and at 1x it returns to its saved scale type.
 */
package com.quavivia.yingstock.business.customer.views.touchgallery;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image of the picture gallery that zooms with two fingers (1x to 3x around the fingers) and,
 * once zoomed, moves with one finger.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = MIN_SCALE;
    private ScaleType unzoomedScaleType;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (scale <= MIN_SCALE) {
                    // Zooming starts from the picture as it is shown unzoomed.
                    zoom.set(getImageMatrix());
                    unzoomedScaleType = getScaleType();
                    setScaleType(ScaleType.MATRIX);
                }
                // Clamps the step so scale stays between 1 and 3. At scale 2.5 a factor of 1.5
                // becomes 1.2 and scale lands on 3. At scale 2 a factor of 0.3 becomes 0.5 and
                // scale lands on 1.
                float factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                scale *= factor;
                // Back at 1x the saved scale type returns, and the matrix is reloaded from the
                // image matrix when the next zoom starts.
                if (scale <= MIN_SCALE) {
                    scale = MIN_SCALE;
                    setScaleType(unzoomedScaleType);
                } else {
                    zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    setImageMatrix(zoom);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, so isInProgress below already reflects this event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // lastX and lastY are updated even when nothing pans, so the next delta starts
                // fresh.
                if (!scaleDetector.isInProgress() && scale > MIN_SCALE && event.getPointerCount() == 1) {
                    zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(zoom);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Follows a finger that is still down. Lifting index 0 picks index 1, and any
                // other index picks 0, so the next move does not jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // While zoomed the gallery's pager must not take the drag.
        getParent().requestDisallowInterceptTouchEvent(scale > MIN_SCALE);
        return true;
    }
}
