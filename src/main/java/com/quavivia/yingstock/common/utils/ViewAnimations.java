/*
 * Expands and collapses a view by animating its layout height, and rotates views. Every animation
 * runs once with an accelerating interpolator, for 300 ms unless a duration is given.
 */
package com.quavivia.yingstock.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

public class ViewAnimations {

    /***
     * 展开模块
     */
    public static void expand(final View view, int targetH) {
        // The view is made visible first so that growth from height 0 is drawn.
        view.setVisibility(View.VISIBLE);
        heightAnimator(view, 0, targetH).start();
    }

    /***
     * 折叠展开模块
     */
    public static void collapse(final View view) {
        // Starts from the current laid-out height. A view not yet laid out has height 0, so it
        // animates 0 to 0 and is then hidden.
        ValueAnimator animator =heightAnimator(view,view.getHeight(),0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is set at the end so the collapsed view takes no space in layout.
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * Returned unstarted so callers can add listeners, as collapse does. The view must already
     * have layout params.
     */
    public static ValueAnimator heightAnimator(final View view, int start, int target){
        ValueAnimator animator = ValueAnimator.ofInt(start, target);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame's integer is written to the height, for example 0 to 300 steps the
                // height from 0 up to 300 px over 300 ms.
                int value = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        animator.setDuration(300);
        animator.setRepeatCount(0);
        animator.setInterpolator(new AccelerateInterpolator());
        return animator;
    }

    /**
     * 旋转动画
     */
    public static void rotate(View view, float rotateVal, float endRotVal) {
        // Animates the rotation property in degrees, for example 0 to 180 turns the view half a
        // turn.
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(view, "rotation", new float[]{rotateVal, endRotVal});
        rotateAnim.setInterpolator(new AccelerateInterpolator());
        rotateAnim.setDuration(300);
        rotateAnim.setRepeatCount(0);
        rotateAnim.start();
    }

    /**
     * Same as rotate, but with a duration in milliseconds chosen by the caller.
     */
    public static void rotateWithDuration(View view, float rotateVal, float endRotVal, long duration){
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(view, "rotation", new float[]{rotateVal, endRotVal});
        rotateAnim.setInterpolator(new AccelerateInterpolator());
        rotateAnim.setDuration(duration);
        rotateAnim.setRepeatCount(0);
        rotateAnim.start();
    }
}
