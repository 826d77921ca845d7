/*
 * Wraps a single reusable Toast anchored at the bottom; show with duration -1 starts a loop that
 * re-shows it every 3000 ms through the handler until cancel.
 */
package com.baijiahulian.livecore.stats;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import com.baijiahulian.livecore.utils.ScreenUtils;

public class ToastHelper {
    private Context context;
    private Handler handler;
    private Toast toast;

    private boolean shouldShow = true;

    private final Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            repeatShow();
        }
    };

    public ToastHelper(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        // Lifts the toast 37 dp above the bottom edge, converted to pixels for this screen.
        toast.setGravity(Gravity.BOTTOM, 0, ScreenUtils.dipToPx(this.context, 37));
    }

    public ToastHelper(Context context) {
        // new Handler() binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one.
        this(context, new Handler());
    }

    public void show(String message, int duration) {
        // The text is updated even while a loop is running, so a repeated -1 call swaps the
        // message without starting a second loop.
        toast.setText(message);
        if (duration != -1) {
            toast.setDuration(duration);
            toast.show();
        } else {
            if (shouldShow) {
                toast.setDuration(Toast.LENGTH_LONG);
                /* Keep show */
                shouldShow = false;
                repeatShow();
            }
        }
    }

    public void cancel() {
        toast.cancel();
        handler.removeCallbacks(repeatRunnable);
        shouldShow = true;
    }

    private void repeatShow() {
        // cancel removes the posted run and sets shouldShow back to true, which ends the loop.
        if (shouldShow) return;
        toast.show();
        handler.postDelayed(repeatRunnable, 3000);
    }
}
