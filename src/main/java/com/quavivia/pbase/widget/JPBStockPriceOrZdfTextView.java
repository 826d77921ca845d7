/*
 * AppCompatTextView subclass that adds nothing beyond its two constructors, so it behaves exactly
 * like its parent.
 */
package com.quavivia.pbase.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JPBStockPriceOrZdfTextView extends AppCompatTextView {

    public JPBStockPriceOrZdfTextView(Context context) {
        super(context);
    }

    public JPBStockPriceOrZdfTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
