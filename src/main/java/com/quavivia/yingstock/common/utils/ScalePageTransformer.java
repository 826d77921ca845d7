package com.quavivia.yingstock.common.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks and fades pages by distance from the center: position 0 gives scale 1.0 and alpha 1.0;
 * positions beyond ±1 get scale 0.8 and alpha 0.3.
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.8f;

    private static final float MAX_ALPHA = 1.0f;
    private static final float MIN_ALPHA = 0.3f;

    /**
     * Inside [-1,1] scale and alpha fall linearly with |position|. For example, position 0.5 gives
     * scale 0.8 + 0.5 * 0.2 = 0.9 and alpha 0.3 + 0.5 * 0.7 = 0.65.
     */
    @Override
    public void transformPage(View view, float position) {
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
            view.setAlpha(MIN_ALPHA);
        } else if (position <= 1) { // [-1,1]

            // Modify the default slide transition to shrink the page as well
            final float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            final float alphaFactor = MIN_ALPHA + (1 - Math.abs(position)) * (MAX_ALPHA - MIN_ALPHA);
            view.setScaleX(scaleFactor);
            view.setAlpha(alphaFactor);

            // 根据缩放比例向中间方向平移
            if (position > 0) {
                // Nudges side pages toward the center by 2 * scale px. At exactly 0 the
                // translation is not touched.
                view.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor * 2);
            }

            view.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
            view.setAlpha(MIN_ALPHA);
        }
    }


}
