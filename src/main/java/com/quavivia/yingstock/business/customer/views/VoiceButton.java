/*
 * Hold-to-talk TextView that turns raw touch events into press callbacks. A down event always
 * reports onPressDown. When long press is enabled, it also marks the press, swaps to the pressed
 * look and posts a check after minPressedTime that reports onLongPress if the finger is still
 * down. Dragging more than MIN_MOVE_UP pixels vertically marks the gesture as a move-up. The
 * release reports onPressUp with that flag as the cancel value, while a system cancel always
 * reports a cancel.
 */
package com.quavivia.yingstock.business.customer.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.lib.mvvm.util.Logger;

public class VoiceButton extends TextView {

    /**
     * Vertical distance in raw pixels, counted both up and down since the absolute difference is
     * used.
     */
    private final static int MIN_MOVE_UP = 150;

    private final static String TAG = "VoiceButton";
    private boolean pressed = false;
    private boolean isMoveUp;
    private long pressedTime;
    private long minPressedTime = 500;

    /**
     * Created in init on the constructing thread's Looper; message 1 triggers checkLongPressed.
     */
    protected Handler handler = null;
    private int eventY = 0;

    private OnPressListener onPressListener;
    /**
     * While false, pressed stays false, so only onPressDown and onMoveUp reach the listener.
     */
    private boolean enableLongPressed = false;

    public VoiceButton(Context context) {
        super(context);
        init();
    }

    public VoiceButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public VoiceButton(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    public VoiceButton(Context context, AttributeSet attributeSet, int defStyle, int resId) {
        super(context, attributeSet, defStyle, resId);
        init();
    }

    @SuppressWarnings("all")
    public void init(){
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    checkLongPressed();
                }
            }
        };
        setText(R.string.input_voice_press_down);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger.debug(TAG, "onTouchEvent ACTION_DOWN");
                // Raw screen Y is kept so later move events are compared in screen coordinates,
                // not view coordinates.
                eventY = (int) event.getRawY();
                notifyPressDown();
                if (enableLongPressed) {
                    pressed = true;
                    pressedTime = System.currentTimeMillis();
                    // Any check left from an earlier press is dropped before scheduling one for
                    // this press.
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, minPressedTime);
                    setBackgroundResource(R.drawable.btn_voice_pressed);
                    setText(R.string.input_voice_press_up);
                }
                isMoveUp = false;
                break;
            case MotionEvent.ACTION_UP:
                Logger.debug(TAG, "onTouchEvent ACTION_UP");
                handler.removeMessages(1);
                setText(R.string.input_voice_press_down);
                setBackgroundResource(R.drawable.btn_voice_default);
                // pressed is only set when long press is enabled, so a release without it reports
                // nothing.
                if (pressed) {
                    notifyPressUp(isMoveUp);
                }

                pressed = false;
                isMoveUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                Logger.debug(TAG, "onTouchEvent ACTION_MOVE move=" + Math.abs(event.getRawY() - eventY));
                // Every move event beyond the threshold calls notifyMoveUp again, and isMoveUp
                // stays true even if the finger comes back.
                if (Math.abs(event.getRawY() - eventY) > MIN_MOVE_UP) {
                    isMoveUp = true;
                    notifyMoveUp();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                Logger.debug(TAG, "onTouchEvent ACTION_CANCEL");
                handler.removeMessages(1);
                setText(R.string.input_voice_press_down);
                setBackgroundResource(R.drawable.btn_voice_default);
                if (pressed) {
                    // A cancelled gesture is always reported as a cancel, whatever isMoveUp holds.
                    notifyPressUp(true);
                }

                pressed = false;
                isMoveUp = false;
                break;
            default:
                Logger.debug("onTouchEvent " + event.getAction());
                break;
        }

        // Every event is consumed, so the base TextView touch handling is skipped.
        return true;
    }

    public void setEnableLongPressed(boolean enable) {
        enableLongPressed = enable;
    }

    private void checkLongPressed() {
        Logger.debug(TAG, "checkLongPressed pressed=" + pressed);

        if (pressed) {
            // The check is posted minPressedTime after pressedTime was taken, so by now the
            // current time is normally later and onLongPress fires.
            if(System.currentTimeMillis() > pressedTime) {
                Logger.debug(TAG, "checkLongPressed longPressed=true");
                handler.removeMessages(1);
                setBackgroundResource(R.drawable.btn_voice_pressed);
                setText(R.string.input_voice_press_up);
                notifyLongPress();
            } else {
                Logger.debug(TAG, "checkLongPressed timeshort=" + (System.currentTimeMillis() - pressedTime));
                notifyPressUp(true);
            }
        } else {
            // The press already ended: leftover checks are cleared and the idle text restored.
            handler.removeMessages(1);
            setText(R.string.input_voice_press_down);
            if (pressed) {
                notifyPressUp(true);
            }

            pressed = false;
        }
    }

    private void notifyPressDown() {
        Logger.debug(TAG, "notifyPressDown");
        if (onPressListener != null) {
            onPressListener.onPressDown();
        }
    }

    private void notifyLongPress() {
        Logger.debug(TAG, "notifyLongPress");
        if (onPressListener != null) {
            onPressListener.onLongPress();
        }
    }

    private void notifyMoveUp() {
        Logger.debug(TAG, "notifyMoveUp");
        if (onPressListener != null) {
            onPressListener.onMoveUp();
        }
    }

    private void notifyPressUp(boolean isCancel) {
        Logger.debug(TAG, "notifyPressUp");
        if (onPressListener != null) {
            onPressListener.onPressUp(isCancel);
        }
    }

    public void setOnPressListener(OnPressListener onPressListener) {
        this.onPressListener = onPressListener;
    }

    public interface OnPressListener {
        void onPressDown();
        void onLongPress();
        void onMoveUp();
        void onPressUp(boolean isCancel);
    }
}
