/*
 * A short message dialog built in code: white text on a rounded dark background. Its show method
 * posts a delayed dismiss on the window's decor view. Instances are created through make with an
 * Activity.
 */
package com.libs.core.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

/**
 * 居中显示的提示，显示 duration 毫秒后自动关闭
 */
public class TipDialog extends Dialog {

    private final long duration;

    private TipDialog(Activity activity, String message, long duration) {
        super(activity);
        this.duration = duration;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView text = new TextView(activity);
        // This is 16dp converted to pixels and truncated; the corner radius below is half of it,
        // 8dp.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setText(message);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(padding / 2f);
        text.setBackground(background);
        setContentView(text);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public static TipDialog make(Activity activity, String message, long duration) {
        return new TipDialog(activity, message, duration);
    }

    @Override
    public void show() {
        super.show();
        // A new timer is posted each time show is called; a duration of 0 dismisses on the next
        // pass of the UI thread's message loop.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips dismiss when the dialog is already closed or its window has lost its
                // token, for example once the activity is gone.
                if (isShowing() && getWindow().getDecorView().getWindowToken() != null) {
                    dismiss();
                }
            }
        }, duration);
    }
}
