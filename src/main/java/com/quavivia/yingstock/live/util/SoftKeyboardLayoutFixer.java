/*
 * Shrinks an activity's content view to the visible window area while the soft keyboard is up, and
 * restores its first measured height afterwards. attach registers a global layout listener, which
 * keeps the instance alive. Every layout pass recomputes the visible height, and the view is
 * resized only when that height has changed.
 */
package com.quavivia.yingstock.live.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardLayoutFixer {
    private FrameLayout.LayoutParams contentLayoutParams;

    private int statusBarOffset;
    private int fullHeight;
    private View contentView;
    private boolean firstLayout = true;
    private int visibleHeightPrev;

    public static void attach(Activity activity) {
        new SoftKeyboardLayoutFixer(activity);
    }

    private SoftKeyboardLayoutFixer(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The first pass records the full height that is restored once the keyboard is
                // hidden.
                if (firstLayout) {
                    fullHeight = contentView.getHeight();
                    firstLayout = false;
                }
                resizeForKeyboard();
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void resizeForKeyboard() {
        int visibleHeight = computeVisibleHeight();
        if (visibleHeight != visibleHeightPrev) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int heightDiff = rootViewHeight - visibleHeight;
            // More than a quarter hidden counts as the keyboard being shown: with root height 2000
            // and a visible frame from 60 to 1200, the diff is 860, above 500, so the height
            // becomes 2000 - 860 + 60 = 1200.
            if (heightDiff > (rootViewHeight / 4)) {
                // keyboard probably just became visible
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentLayoutParams.height = rootViewHeight - heightDiff + statusBarOffset;
                } else {
                    contentLayoutParams.height = rootViewHeight - heightDiff;
                }
            } else {
                // keyboard probably just became hidden
                contentLayoutParams.height = fullHeight;
            }
            contentView.requestLayout();
            visibleHeightPrev = visibleHeight;
        }
    }

    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // Stored for the resize above, which adds it back on KitKat and newer.
        statusBarOffset = r.top;
        return (r.bottom - r.top);
    }

}
