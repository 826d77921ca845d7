/*
 * RecyclerView that sends each touch event through a RecyclerTouchHelper, so a vertical drag
 * started inside it is left to the parent while horizontal drags stay with the list.
 */
package com.quavivia.yingstock.xigua.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class XGHorizontalRecyclerView extends RecyclerView {

    RecyclerTouchHelper touchHelper = RecyclerTouchHelper.create();

    public XGHorizontalRecyclerView(@NonNull Context context) {
        super(context);
    }

    public XGHorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int touchEvent = touchHelper.dispatchTouch(this, e);
        boolean ret = false;

        // On MODE_IGNORE the event is not passed to RecyclerView and false is returned, so this
        // view does not handle it.
        if (touchEvent != RecyclerTouchHelper.MODE_IGNORE) {
            ret = super.dispatchTouchEvent(e);
        }
        return ret;
    }
}
