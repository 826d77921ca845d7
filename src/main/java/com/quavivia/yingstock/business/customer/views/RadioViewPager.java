/*
 * ViewPager that changes the child drawing order so the child whose index equals the current item
 * is drawn last, on top of the others.
 */
package com.quavivia.yingstock.business.customer.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RadioViewPager extends ViewPager{

    public RadioViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    public RadioViewPager(Context context) {
        super(context);
        setChildrenDrawingOrderEnabled(true);
    }
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int currentItem = getCurrentItem();  //当前item
        // With 5 children and current item 2, slots 2, 3 and 4 draw children 4, 3 and 2, and slots
        // 0 and 1 keep the default order.
        if (i >= currentItem) {
            int result = childCount - 1 - i + currentItem;
            return result;
        } else {
            return super.getChildDrawingOrder(childCount, i);
        }
    }
}
