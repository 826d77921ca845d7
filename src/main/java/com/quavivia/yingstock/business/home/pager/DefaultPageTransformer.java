/*
 * Default delegate for these transformers: it sets every page's horizontal scale to 0.999 whatever
 * its position, and IDENTITY is the shared instance.
 */
package com.quavivia.yingstock.business.home.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager.PageTransformer;

public class DefaultPageTransformer implements PageTransformer {
    public static final PageTransformer IDENTITY = new DefaultPageTransformer();

    @Override
    public void transformPage(View page, float position) {
        // near-identity horizontal scale, applied to every page
        page.setScaleX(0.999f);
    }
}
