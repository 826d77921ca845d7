/*
 * Draws a bitmap scaled to fit and centred, dims it outside a crop frame, and lets a one-finger
 * drag move the frame. resetFrame centres the largest frame of the crop ratio whenever the image,
 * mode or rotation changes. moveFrame shifts the frame but keeps it inside the image. onDraw and
 * onTouchEvent both convert between view and image pixels with the same fit scale from scale().
 */
package com.quavivia.yingstock.common.image.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪图片的控件: 图片居中完整显示, 上面是按比例固定的裁剪框, 拖动裁剪框选区域.
 * 裁剪框按图片像素记录, 所以 getCroppedBitmap 不依赖控件的大小.
 */
public class CropImageView extends View {

    public enum CropMode {
        /**
         * The ratio is width to height. resetFrame divides by both values, so neither may be 0.
         */
        RATIO_1_1(1, 1);

        final int ratioX;
        final int ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    public enum RotateDegrees {
        ROTATE_90D(90);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.RATIO_1_1;
    /**
     * 裁剪框, 图片像素坐标
     */
    private final RectF frame = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The last touch point, in view pixels. Each move step is measured from it, and then it is
     * updated.
     */
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Black with alpha 0x99 out of 0xFF, so the image stays visible but dimmed outside the
        // frame.
        overlayPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        // A 2dp stroke in pixels, for example 6 px at density 3.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetFrame();
    }

    /**
     * Turns the image clockwise; the frame starts over in the middle of the turned image.
     */
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        // With filter true the turned copy is smoothed. A 90-degree turn swaps width and height,
        // so 800x600 becomes 600x800.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        resetFrame();
    }

    /**
     * The part of the image inside the frame, at the image's own resolution. Null without an image.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) return null;
        // Rounding and clamping keep the cut inside the bitmap: left and top are at least 0, width
        // and height never reach past the bitmap edges, and Math.max(1, ...) keeps both sizes
        // positive. For example, a frame from 99.6 to 699.6 gives left 100 and width 600.
        int left = Math.max(0, Math.round(frame.left));
        int top = Math.max(0, Math.round(frame.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(frame.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(frame.height()));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
    }

    /**
     * The largest frame of the crop ratio that fits the image, centred.
     */
    private void resetFrame() {
        if (bitmap != null) {
            float width = bitmap.getWidth();
            // Tries the full width first and falls back to the full height. For an 800x600 image
            // at 1:1, height 800 exceeds 600, so the frame becomes 600x600 at left 100, top 0.
            float height = width * cropMode.ratioY / cropMode.ratioX;
            if (height > bitmap.getHeight()) {
                height = bitmap.getHeight();
                width = height * cropMode.ratioX / cropMode.ratioY;
            }
            float left = (bitmap.getWidth() - width) / 2f;
            float top = (bitmap.getHeight() - height) / 2f;
            frame.set(left, top, left + width, top + height);
        }
        invalidate();
    }

    private float scale() {
        // The fit-inside scale is the smaller of the two ratios. A 1080x1080 view and an 800x600
        // image give min(1.35, 1.8) = 1.35. It is only called with a non-null bitmap.
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        float scale = scale();
        float offsetX = (getWidth() - bitmap.getWidth() * scale) / 2f;
        // These offsets centre the image. In the example above the image is drawn 1080x810, so
        // offsetX is 0 and offsetY is 135.
        float offsetY = (getHeight() - bitmap.getHeight() * scale) / 2f;
        RectF image = new RectF(offsetX, offsetY, offsetX + bitmap.getWidth() * scale, offsetY + bitmap.getHeight() * scale);
        canvas.drawBitmap(bitmap, null, image, bitmapPaint);

        // Frame edges go from image pixels to view pixels. A frame left of 100 becomes 0 + 100 x
        // 1.35 = 135.
        RectF shown = new RectF(offsetX + frame.left * scale, offsetY + frame.top * scale,
                offsetX + frame.right * scale, offsetY + frame.bottom * scale);
        Path outside = new Path();
        // With even-odd fill the two rectangles cancel where they overlap, so only the image
        // outside the frame is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(image, Path.Direction.CW);
        outside.addRect(shown, Path.Direction.CW);
        canvas.drawPath(outside, overlayPaint);
        canvas.drawRect(shown, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false before an image is set or the view is sized lets the touch go on to the
        // parent.
        if (bitmap == null || getWidth() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                disallowParentIntercept(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float scale = scale();
                // A drag anywhere in the view moves the frame. View-pixel movement divided by the
                // scale gives image pixels, so a 27 px drag at scale 1.35 moves the frame 20 image
                // pixels.
                moveFrame((event.getX() - lastX) / scale, (event.getY() - lastY) / scale);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                disallowParentIntercept(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * While dragging, the frame keeps the gesture from a scrolling parent.
     */
    private void disallowParentIntercept(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /**
     * Moves the frame by image pixels, keeping it inside the image.
     */
    private void moveFrame(float dx, float dy) {
        // dx is clamped between -left and the room left before the right edge. With a frame from
        // 100 to 700 on an 800-wide image, dx 150 becomes 100 and dx -150 becomes -100.
        dx = Math.max(-frame.left, Math.min(dx, bitmap.getWidth() - frame.right));
        dy = Math.max(-frame.top, Math.min(dy, bitmap.getHeight() - frame.bottom));
        frame.offset(dx, dy);
        invalidate();
    }
}
