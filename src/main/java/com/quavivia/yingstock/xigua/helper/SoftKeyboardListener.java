/*
 * Detects the soft keyboard by measuring the height of the window's visible frame on every global
 * layout of the activity's decor view. The first measured height becomes the baseline. Later
 * changes of more than 200 pixels against it are reported as shown or hidden, with the size of the
 * change, and the baseline moves to the new height. registerListener attaches the layout listener
 * and sets the callback.
 */
package com.quavivia.yingstock.xigua.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 通过可见区域高度变化监听软键盘的显示与隐藏
 */
public class SoftKeyboardListener {
    public interface KeyboardCallback {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

    private KeyboardCallback listener;
    private View decorView;
    /**
     * Last accepted visible height; 0 means nothing has been measured yet.
     */
    int lastHeight;

    public SoftKeyboardListener(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // 当前可见区域的高度
                int heightDiff = rect.height();
                System.out.println(heightDiff + "");
                if (lastHeight == 0) {
                    lastHeight = heightDiff;
                    return;
                }

                if (lastHeight == heightDiff) {
                    return;
                }

                //变小，是键盘显示
                if (lastHeight - heightDiff > 200) {
                    if (listener != null) {
                        listener.onKeyboardShown(lastHeight - heightDiff);
                    }
                    lastHeight = heightDiff;
                } else if (heightDiff - lastHeight > 200) {
                    //变大，是键盘消失
                    if (listener != null) {
                        listener.onKeyboardHidden(heightDiff - lastHeight);
                    }
                    lastHeight = heightDiff;
                }
            }
        });
    }

    private void setListener(KeyboardCallback listener) {
        this.listener = listener;
    }

    /**
     * Each call adds another layout listener to the decor view, so registering twice on one
     * activity reports each change twice.
     */
    public static void registerListener(Activity activity, KeyboardCallback listener) {
        SoftKeyboardListener softKeyboardStateHelper = new SoftKeyboardListener(activity);
        softKeyboardStateHelper.setListener(listener);
    }
}
