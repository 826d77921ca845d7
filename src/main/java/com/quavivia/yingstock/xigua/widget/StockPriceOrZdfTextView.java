/*
 * AppCompatTextView subclass with no behaviour of its own: each of its three constructors passes
 * straight to the matching super constructor.
 */
package com.quavivia.yingstock.xigua.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示股价或涨跌幅的文字控件
 */
public class StockPriceOrZdfTextView extends AppCompatTextView {

    public StockPriceOrZdfTextView(Context context) {
        super(context);
    }

    public StockPriceOrZdfTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StockPriceOrZdfTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
