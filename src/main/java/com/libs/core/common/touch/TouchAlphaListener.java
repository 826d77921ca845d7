/*
 * Dims a touched view to 40% opacity on press and restores full opacity on release, cancel or
 * outside touch. Returning false leaves click handling to the view.
 */
package com.libs.core.common.touch;

import android.view.MotionEvent;
import android.view.View;

public class TouchAlphaListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.4f);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            view.setAlpha(1f);
        }
        return false;
    }
}
