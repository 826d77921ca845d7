package com.libs.core.common.view.simple;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ListView;

public class FillListView extends ListView {

    public FillListView(Context context) {
        super(context);
    }

    public FillListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
