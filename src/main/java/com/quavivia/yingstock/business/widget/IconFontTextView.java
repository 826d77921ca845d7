/*
 * An AppCompatTextView with no behaviour of its own. Each constructor passes its arguments
 * unchanged to the parent, and this class sets no typeface or text.
 */
package com.quavivia.yingstock.business.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 图标字体文字控件: 文字为图标字符串资源
 */
public class IconFontTextView extends AppCompatTextView {

    public IconFontTextView(Context context) {
        super(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
