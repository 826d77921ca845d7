/*
 * A single-line TextView whose text keeps scrolling as a marquee without needing focus.
 */
package com.libs.core.common.view.simple;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行跑马灯文字，不需要获得焦点也一直滚动
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without limit.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * TextView runs a marquee only while focused, so reporting true keeps it moving; any caller of
     * isFocused also sees true.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
