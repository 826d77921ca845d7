// Stand-in for SmartRefreshLayout's horizontal module (refresh-layout-horizontal, not on Maven Central): a footer built on the served 2.x SimpleComponent.
package com.scwang.smart.refresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class HorizontalFooter extends SimpleComponent implements RefreshFooter {

    public HorizontalFooter(View wrapped) {
        super(wrapped);
    }

    public HorizontalFooter(Context context) {
        this(context, null);
    }

    public HorizontalFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
