package com.quavivia.pbase.component;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class JPBEmptyViewComponent extends FrameLayout {

    public JPBEmptyViewComponent(Context context) {
        super(context);
    }

    public JPBEmptyViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
