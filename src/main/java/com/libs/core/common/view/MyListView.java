/*
 * A FillListView with only constructors added; the height-expanding measure is inherited.
 */
package com.libs.core.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.libs.core.common.view.simple.FillListView;

/**
 * 高度随内容展开的 ListView
 */
public class MyListView extends FillListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
