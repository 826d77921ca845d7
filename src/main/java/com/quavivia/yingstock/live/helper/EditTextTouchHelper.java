/*
 * Hides the soft keyboard when a touch lands outside a given EditText, comparing the touch
 * position with the view's rectangle built from its window location and size. Any other view, or
 * null, is ignored, and exceptions are printed rather than thrown.
 */
package com.quavivia.yingstock.live.helper;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditTextTouchHelper {

    public static void hideKeyboardIfOutside(MotionEvent event, View view, Activity activity) {
        try {
            if (view != null && view instanceof EditText) {
                int[] outLocation = new int[2];
                outLocation[0] = 0;
                outLocation[1] = 0;
                view.getLocationInWindow(outLocation);
                int left = outLocation[0];
                int top = outLocation[1];
                int right = left + view.getWidth();
                int bottom = top + view.getHeight();
                if (event.getRawX() < left || event.getRawX() > right
                        || event.getY() < top || event.getRawY() > bottom) {

                    IBinder token = view.getWindowToken();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS; the token ties the request to
                    // the window holding the EditText.
                    imm.hideSoftInputFromWindow(token, 2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
