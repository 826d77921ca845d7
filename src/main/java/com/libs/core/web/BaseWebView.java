/*
 * WebView subclass that forwards every scroll change to one optional listener. Each constructor
 * passes its context through getFixedContext before reaching WebView, so on Android 5.x the view
 * is built on a context derived from an empty Configuration.
 */
package com.libs.core.web;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * @Description: 基础WEBVIEW
 */
public class BaseWebView extends WebView {

    /**
     * Single listener slot: setting a new listener replaces the old one, and null turns forwarding
     * off.
     */
    private ScrollChangeListener mScrollListener;

    public BaseWebView(Context context) {
        super(getFixedContext(context));
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * Only API 21 and 22 (LOLLIPOP up to, but not including, M) get the configuration context.
     * Every other version uses the given context unchanged.
     */
    private static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return context.createConfigurationContext(new Configuration());

        return context;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent runs first, so WebView's own scroll handling is finished before the listener
        // sees the offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            mScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeCallBack(ScrollChangeListener listener) {
        this.mScrollListener = listener;
    }

    /**
     * Receives the new and old horizontal and vertical scroll offsets, in the same order as
     * View.onScrollChanged.
     */
    public interface ScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
