/*
 * A GestureDetector whose constructor passes the context and listener straight to the platform
 * class. The nested SimpleOnGestureListener adds nothing, so its subclasses get the platform's
 * empty default callbacks.
 */
package com.quavivia.yingstock.business.quote.views;

import android.content.Context;
import android.view.GestureDetector;

/**
 * 图表手势识别：触摸监听器继承其 SimpleOnGestureListener，并把事件交给它识别单击、双击和长按
 */
public class MyGestureDetector extends GestureDetector {

    public MyGestureDetector(Context context, OnGestureListener listener) {
        super(context, listener);
    }

    public static class SimpleOnGestureListener extends GestureDetector.SimpleOnGestureListener {
    }
}
