/*
 * An empty FrameLayout subclass that only exposes the three standard view constructors, so it can
 * be built from code or inflated from XML with or without a style attribute.
 */
package com.quavivia.yingstock.xigua.component.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 通用视频组件
 */
public class CommonVideoComponent extends FrameLayout {
    public CommonVideoComponent(Context context) {
        super(context);
    }

    public CommonVideoComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonVideoComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
