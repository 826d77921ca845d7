/*
 * LinearLayout that infers the soft keyboard from its own measured height. The tallest height spec
 * seen so far is the reference, and a drop to 80% of it or less counts as the keyboard showing.
 * The listener is told only when that shown/hidden state flips.
 */
package com.quavivia.yingstock.business.customer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SoftKeyboardListenLinearLayout extends LinearLayout {

    private static final float DETECT_ON_SIZE_PERCENT = 0.8f;
    private boolean isKeyboardShown = false;
    /**
     * Only grows, so a later taller measure raises the reference for all following checks.
     */
    private float layoutMaxH = 0;

    public interface SoftKeyboardListener {
        void onSoftKeyboardShow();
        void onSoftKeyboardHide();
    }

    public SoftKeyboardListenLinearLayout(Context context) {
        super(context);
    }

    public SoftKeyboardListenLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftKeyboardListenLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int currentH = View.MeasureSpec.getSize(heightMeasureSpec);
        if (currentH > layoutMaxH) {
            layoutMaxH = currentH ;
        }
        if (layoutMaxH != 0) {
            // 当layout的currentH小于0.8倍的maxH时认定为键盘弹出了
            float currentPercent = currentH / layoutMaxH;
            // With a 2000 px reference, a 1500 px measure gives 0.75 and reports shown; back at
            // 1700 px (0.85) it reports hidden.
            if (!isKeyboardShown && currentPercent <= DETECT_ON_SIZE_PERCENT) {
                isKeyboardShown = true;
                if (listener != null)
                    listener.onSoftKeyboardShow();
            } else if (isKeyboardShown && currentPercent > DETECT_ON_SIZE_PERCENT) { // 否则表示隐藏了
                isKeyboardShown = false;
                if (listener != null)
                    listener.onSoftKeyboardHide();
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private SoftKeyboardListener listener;
    public void setSoftKeyboardListener(SoftKeyboardListener listener){
        this.listener = listener;
    }
}
