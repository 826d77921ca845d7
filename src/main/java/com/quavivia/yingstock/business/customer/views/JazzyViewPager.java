/*
 * Keeps a map from each page position to the object its adapter created there, filled through
 * setObjectForPosition. findViewFromObject turns a position back into the matching child view by
 * asking the adapter.
 */
package com.quavivia.yingstock.business.customer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager that remembers which object its adapter shows at each position.
 */
public class JazzyViewPager extends ViewPager {

    private final Map<Integer, Object> objects = new HashMap<>();

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(Object obj, int position) {
        // A later call for the same position replaces the earlier object, and nothing removes
        // entries.
        objects.put(position, obj);
    }

    public View findViewFromObject(int position) {
        Object o = objects.get(position);
        if (o == null || getAdapter() == null) {
            return null;
        }
        // Only the current children are searched, so a page whose view has been removed returns
        // null even when an object is recorded for it.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (getAdapter().isViewFromObject(v, o)) {
                return v;
            }
        }
        return null;
    }
}
