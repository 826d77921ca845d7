/*
 * Installs a TouchAlphaListener as the view's touch listener, replacing any earlier one;
 * addClickEffect is an alias.
 */
package com.libs.core.common.utils;

import android.view.View;

import com.libs.core.common.touch.TouchAlphaListener;

/**
 * 点击效果：按下时半透明
 */
public class ViewClickUtils {

    public static void applyClickEffect(View view) {
        view.setOnTouchListener(new TouchAlphaListener());
    }

    public static void addClickEffect(View view) {
        applyClickEffect(view);
    }
}
