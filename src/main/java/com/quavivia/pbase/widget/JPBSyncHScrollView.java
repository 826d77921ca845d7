package com.quavivia.pbase.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.HorizontalScrollView;

public class JPBSyncHScrollView extends HorizontalScrollView {

    public JPBSyncHScrollView(Context context) {
        super(context);
    }

    public JPBSyncHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
