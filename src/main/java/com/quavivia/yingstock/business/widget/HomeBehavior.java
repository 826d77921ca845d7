/*
 * Scrolling-view behaviour for a CoordinatorLayout child whose touch interception only passes
 * straight to AppBarLayout.ScrollingViewBehavior, so it acts like its parent class.
 */
package com.quavivia.yingstock.business.widget;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class HomeBehavior extends AppBarLayout.ScrollingViewBehavior {

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return super.onInterceptTouchEvent(parent, child, ev);
    }
}
