package com.quavivia.pbase.component;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class JPBCommonTopBarComponent extends FrameLayout {

    public JPBCommonTopBarComponent(Context context) {
        super(context);
    }

    public JPBCommonTopBarComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
