package com.libs.core.common.view.simple;

import android.content.Context;
import android.util.AttributeSet;

import android.webkit.WebView;

public class ObservableWebView extends WebView {

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
