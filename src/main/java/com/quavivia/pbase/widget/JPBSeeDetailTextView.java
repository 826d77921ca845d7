package com.quavivia.pbase.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JPBSeeDetailTextView extends AppCompatTextView {

    public JPBSeeDetailTextView(Context context) {
        super(context);
    }

    public JPBSeeDetailTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
