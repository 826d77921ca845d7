/*
 * AppCompatTextView subclass that adds nothing beyond its two constructors, so it behaves exactly
 * like its parent.
 */
package com.quavivia.pbase.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JPBIconFontTextView extends AppCompatTextView {

    public JPBIconFontTextView(Context context) {
        super(context);
    }

    public JPBIconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
