/*
 * Top bar built entirely in code: a FrameLayout with one "<" text view at its start edge,
 * vertically centred. Taps on it are forwarded to the registered listener. The bar starts in
 * dark-text mode.
 */
package com.quavivia.pbase.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 顶部栏：左侧返回按钮，点击回调 onBackClick
 */
public class JPBCommonTopBarComponent extends FrameLayout {

    public interface OnTopBarClickListener {
        void onBackClick();
    }

    private final TextView backView;
    /**
     * Checked at tap time, so the listener may be set or replaced at any point after construction.
     * While it is null, taps do nothing.
     */
    private OnTopBarClickListener listener;

    public JPBCommonTopBarComponent(Context context) {
        this(context, null);
    }

    public JPBCommonTopBarComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        backView = new TextView(context);
        backView.setText("<");
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        backView.setGravity(Gravity.CENTER);
        // 48dp converted to pixels. Example: density 3.0 gives a 144 px square.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        addView(backView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackClick();
                }
            }
        });
        // Defaults to dark text, meant for light backgrounds.
        setTextMode(true);
    }

    public void setOnTopBarClickListener(OnTopBarClickListener listener) {
        this.listener = listener;
    }

    /**
     * darkText 为 true 时返回按钮为深色（浅色背景上），否则为白色; 与 StatusBarUtil.setStatusBarMode 的 darkText 同义
     */
    public void setTextMode(boolean darkText) {
        // Dark mode uses gray #333333. Light mode uses white for dark backgrounds.
        backView.setTextColor(darkText ? Color.parseColor("#333333") : Color.WHITE);
    }
}
