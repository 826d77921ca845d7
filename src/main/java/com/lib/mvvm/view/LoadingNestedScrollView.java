/*
 * NestedScrollView subclass that only forwards the three standard view constructors, so it behaves
 * like NestedScrollView and can be inflated from XML under its own name.
 */
package com.lib.mvvm.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 状态页的根布局，内容不足一屏时也可嵌套滚动
 */
public class LoadingNestedScrollView extends NestedScrollView {

    public LoadingNestedScrollView(Context context) {
        super(context);
    }

    public LoadingNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
