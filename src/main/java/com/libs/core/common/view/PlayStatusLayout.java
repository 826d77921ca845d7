package com.libs.core.common.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class PlayStatusLayout extends FrameLayout {

    public PlayStatusLayout(Context context) {
        super(context);
    }

    public PlayStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
