/*
 * Page-transformer template. transformPage runs the delegate first (identity by default) and then
 * the subclass's applyTransform, so the subclass wins wherever both set the same property. A null
 * delegate is skipped.
 */
package com.quavivia.yingstock.business.home.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager.PageTransformer;

public abstract class BasePageTransformer implements PageTransformer {
    public static final float DEFAULT_FRACTION = 0.5f;
    protected PageTransformer delegate = DefaultPageTransformer.IDENTITY;

    @Override
    public void transformPage(View page, float position) {
        if (delegate != null)
            delegate.transformPage(page, position);

        applyTransform(page, position);
    }


    protected abstract void applyTransform(View page, float position);
}
