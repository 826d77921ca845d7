package com.quavivia.yingstock.xigua.master;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Clips all of its drawing, children included, to a rounded rectangle with a 20 pixel corner
 * radius.
 */
public class RoundCornerLinearLayout extends LinearLayout {

    private static final String TAG = "RoundCornerLinearLayout";

    public RoundCornerLinearLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public RoundCornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, a layout with no background can skip draw() and keep square corners. The
        // other constructors clear the flag as well.
        setWillNotDraw(false);
    }

    public RoundCornerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }


    @Override
    public void draw(Canvas canvas) {
        // A software layer makes the DST_IN pass below act on this view's own pixels, so corners
        // become transparent instead of opaque.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        super.draw(canvas);
        // createBitmap rejects a zero width or height, so an empty view has nothing to clip.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // A new bitmap is allocated on every draw.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xffffffff);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas1.drawRoundRect(0, 0, getWidth(), getHeight(), 20, 20, paint);
        } else {
            canvas1.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), 20, 20, paint);
        }
        // DST_IN keeps the content already drawn only where the white mask is opaque, which cuts
        // away the four corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }
}
