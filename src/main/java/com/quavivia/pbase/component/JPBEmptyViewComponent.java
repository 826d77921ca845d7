/*
 * Empty-state placeholder: a FrameLayout with one gray text label carrying a fixed "no data"
 * message, centred in the view. Everything is built in code, so attrs only reach FrameLayout.
 */
package com.quavivia.pbase.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 空数据提示
 */
public class JPBEmptyViewComponent extends FrameLayout {

    public JPBEmptyViewComponent(Context context) {
        this(context, null);
    }

    public JPBEmptyViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView text = new TextView(context);
        text.setText("暂无数据");
        text.setTextColor(Color.parseColor("#999999"));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
