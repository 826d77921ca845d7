// Stand-in for the Tencent SuperPlayer kit (LiteAV player demo module): the player's progress seek bar, a horizontal bar dragged by touch.
package com.tencent.liteav.demo.play.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws only a grey track and a white filled part in fixed colours, four pixels high, with no
 * thumb and no point markers, unlike the kit's seek bar; a max below zero is stored as 0.
 */
public class FTCPointSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private int max = 100;
    private OnSeekBarChangeListener listener;

    public FTCPointSeekBar(Context context) {
        super(context);
    }

    public FTCPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = Math.max(0, max);
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        update(progress, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                update(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                update(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                update(progressAt(event.getX()), true);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getHeight() / 2f - 2;
        float bottom = getHeight() / 2f + 2;
        float done = max == 0 ? 0 : width * (float) progress / max;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(getPaddingLeft(), top, getPaddingLeft() + width, bottom, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(getPaddingLeft(), top, getPaddingLeft() + done, bottom, paint);
    }

    private int progressAt(float x) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return progress;
        }
        float fraction = (x - getPaddingLeft()) / width;
        return Math.round(Math.max(0f, Math.min(1f, fraction)) * max);
    }

    private void update(int value, boolean fromUser) {
        int clamped = Math.max(0, Math.min(max, value));
        if (clamped == progress) {
            return;
        }
        progress = clamped;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    public interface OnSeekBarChangeListener {
        void onProgressChanged(FTCPointSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(FTCPointSeekBar seekBar);

        void onStopTrackingTouch(FTCPointSeekBar seekBar);
    }
}
