/*
 * Fades pages by scroll position. The centred page is fully opaque, opacity falls linearly to the
 * configured alpha at one page away, and it stays at that alpha beyond. The constructors choose
 * the alpha (default 0.5) and the delegate that the base class runs first.
 */
package com.quavivia.yingstock.business.home.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager.PageTransformer;

public class FadePageTransformer extends BasePageTransformer {

    private static final float DEFAULT_ALPHA = 0.5f;

    private float alpha = DEFAULT_ALPHA;

    public FadePageTransformer() {
    }

    public FadePageTransformer(float alpha, PageTransformer pageTransformer) {
        this.alpha = alpha;
        this.delegate = pageTransformer;
    }

    public FadePageTransformer(float alpha) {
        this(alpha, DefaultPageTransformer.IDENTITY);
    }

    public FadePageTransformer(PageTransformer pageTransformer) {
        this(DEFAULT_ALPHA, pageTransformer);
    }


    @Override
    public void applyTransform(View page, float position) {

        page.setScaleX(0.999f);// near-identity horizontal scale, applied to every page

        if (position < -1) {    // [-Infinity,-1)
            page.setAlpha(alpha);

        } else if (position <= 1) { // [-1,1]
            if (position < 0) {
                // With alpha 0.5, position -0.5 gives 0.5 + 0.5 × 0.5 = 0.75; position -1 gives
                // 0.5 and position 0 gives 1.
                page.setAlpha(alpha + (1 - alpha) * (position + 1));
            } else {
                // This is the mirror case: with alpha 0.5, position 0.25 gives 0.5 + 0.5 × 0.75 =
                // 0.875.
                page.setAlpha(alpha + (1 - alpha) * (1 - position));
            }
        } else { // (1,+Infinity]
            page.setAlpha(alpha);
        }
    }
}
