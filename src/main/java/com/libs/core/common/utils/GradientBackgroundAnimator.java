/*
 * Tints a view with a translucent rise or fall color that fades to transparent over DURATION
 * milliseconds. At the end it restores the given background resource.
 */
package com.libs.core.common.utils;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

/**
 * 行情刷新时的背景闪烁：上涨闪红、下跌闪绿，渐隐后恢复 backgroundRes 背景；不变时不闪
 */
public class GradientBackgroundAnimator {

    private static final long DURATION = 600;

    public static void animateBackground(final View view, final int backgroundRes, double change) {
        // A null view or a zero change returns without touching the background. NaN is not equal
        // to 0, so it passes this check and flashes the fall color.
        if (view == null || change == 0) {
            return;
        }
        int flash = change > 0 ? Color.parseColor("#33F04848") : Color.parseColor("#331DB465");
        // ArgbEvaluator blends every channel, alpha included, so the tint fades out smoothly
        // toward transparent.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), flash, Color.TRANSPARENT);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Also runs when the animator is cancelled, because cancel leads to
                // onAnimationEnd, so the original background is restored either way.
                view.setBackgroundResource(backgroundRes);
            }
        });
        animator.start();
    }
}
