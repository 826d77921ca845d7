/*
 * Resizes the activity's first content child as the soft keyboard opens or closes, reacting to
 * each global layout pass. The first pass records the child's normal height. Later passes compare
 * the window's visible frame height with the root view height. When the hidden part exceeds a
 * quarter of the root, the child is set to the visible height, plus the status bar height on API
 * 19 and up. Otherwise it gets back its normal height. attach must be called after the content
 * view is set, so that the content frame has a child.
 */
package com.quavivia.yingstock.xigua.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘弹出时调整内容区域高度
 */
public class KeyboardLayoutHelper {


    /**
     * The caller keeps no reference; the layout listener registered in the constructor holds the
     * instance for as long as the view tree keeps that listener.
     */
    public static void attach(Activity activity) {
        new KeyboardLayoutHelper(activity);
    }

    private View contentView;
    private FrameLayout.LayoutParams contentLayoutParams;
    private Activity activity;
    private boolean firstLayout = true;
    private int normalHeight;
    private int statusBarHeight;
    private int previousVisibleHeight;

    private KeyboardLayoutHelper(Activity activity) {
        // Looks up the system status bar height dimension by name, used only in the keyboard-open
        // branch.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");

        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (firstLayout) {
                    normalHeight = contentView.getHeight();
                    firstLayout = false;
                }
                adjustContentHeight();
            }
        });
        // Cast to FrameLayout.LayoutParams because the child's parent is the android.R.id.content
        // FrameLayout.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustContentHeight() {
        int visibleHeight = computeVisibleHeight();

        // Work is skipped when the visible height is unchanged, since requestLayout below triggers
        // another layout pass and would otherwise repeat the adjustment on every pass.
        if (visibleHeight != previousVisibleHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int hiddenHeight = rootViewHeight - visibleHeight;
            // 说明是软键盘打开
            if (hiddenHeight > (rootViewHeight / 4)) {
                if (Build.VERSION.SDK_INT >= 19) {
                    contentLayoutParams.height = rootViewHeight - hiddenHeight + statusBarHeight;
                } else {
                    contentLayoutParams.height = rootViewHeight - hiddenHeight;
                }
            } else {
                // 软键盘隐藏
                contentLayoutParams.height = normalHeight;
            }
            contentView.requestLayout();
            previousVisibleHeight = visibleHeight;
        }
    }

    /**
     * Height of the part of the window not covered by system decorations such as the keyboard.
     */
    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

}
